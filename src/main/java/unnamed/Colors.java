/*
 * Keeps the palette of named colors as one shared, ordered list and offers it either as that list
 * or as a map from name to color string. Role-based entries (background, text, border, action)
 * come first, followed by the base color scales. Several role entries reuse a base value; for
 * example, text_default and base_gray_800 both hold #ff403b3b. toMap walks getAllColors in order,
 * so the map and the list stay aligned, and the strings are passed through unchanged without being
 * parsed.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class Colors {
    /**
     * There are 133 entries, each a name plus a string of '#' and eight hex digits, all starting
     * with ff. The names are distinct, so toMap loses no entry, but values repeat freely:
     * #ff0064e5 serves background_action, text_action, action_default and base_blue_500. The
     * scales are uneven: blue has no 300 step, gray has an extra 10 step, and the hues from pink
     * to banana have only 50 and 500. A color added here appears in both views at its position in
     * the list.
     */
    @NotNull
    private static final List<NamedColor> allColors = CollectionsKt.listOf(new NamedColor[]{new NamedColor("background_primary", "#ffffffff"), new NamedColor("background_secondary", "#fff9f9f9"), new NamedColor("background_action", "#ff0064e5"), new NamedColor("background_success", "#ffeff8ed"), new NamedColor("background_error", "#fffcedee"), new NamedColor("background_warning", "#fffffaeb"), new NamedColor("background_disabled", "#ffdbdbdb"), new NamedColor("background_brand", "#fff1f6fe"), new NamedColor("text_onaction", "#ffffffff"), new NamedColor("text_default", "#ff403b3b"), new NamedColor("text_secondary", "#ff767676"), new NamedColor("text_disabled", "#ffa3a3a3"), new NamedColor("text_success", "#ff2a8917"), new NamedColor("text_error", "#ffdd000f"), new NamedColor("text_warning", "#ffbf9300"), new NamedColor("text_action", "#ff0064e5"), new NamedColor("border_default", "#ffdbdbdb"), new NamedColor("border_highlight", "#ffa3a3a3"), new NamedColor("border_success", "#ff2a8917"), new NamedColor("border_error", "#ffdd000f"), new NamedColor("border_warning", "#ffbf9300"), new NamedColor("action_default", "#ff0064e5"), new NamedColor("action_active", "#ff004399"), new NamedColor("action_hover", "#ff0053bf"), new NamedColor("base_blue_50", "#fff1f6fe"), new NamedColor("base_blue_100", "#ffcce0fa"), new NamedColor("base_blue_200", "#ff95bef4"), new NamedColor("base_blue_400", "#ff2f80e9"), new NamedColor("base_blue_500", "#ff0064e5"), new NamedColor("base_blue_600", "#ff0053bf"), new NamedColor("base_blue_700", "#ff004399"), new NamedColor("base_blue_800", "#ff003273"), new NamedColor("base_blue_900", "#ff00214c"), new NamedColor("base_white", "#ffffffff"), new NamedColor("base_gray_10", "#fffcfcfc"), new NamedColor("base_gray_50", "#fff9f9f9"), new NamedColor("base_gray_100", "#fff0f0f0"), new NamedColor("base_gray_200", "#ffdbdbdb"), new NamedColor("base_gray_300", "#ffbfbfbf"), new NamedColor("base_gray_400", "#ffa3a3a3"), new NamedColor("base_gray_500", "#ff8b8b8b"), new NamedColor("base_gray_600", "#ff767676"), new NamedColor("base_gray_700", "#ff5e5e5e"), new NamedColor("base_gray_800", "#ff403b3b"), new NamedColor("base_gray_900", "#ff1a1a1a"), new NamedColor("base_red_50", "#fffcedee"), new NamedColor("base_red_100", "#fff5c1c4"), new NamedColor("base_red_200", "#ffef9a9e"), new NamedColor("base_red_300", "#ffe76f75"), new NamedColor("base_red_400", "#ffe0444c"), new NamedColor("base_red_500", "#ffdd000f"), new NamedColor("base_red_600", "#ffb61921"), new NamedColor("base_red_700", "#ff91141b"), new NamedColor("base_red_800", "#ff6d0f14"), new NamedColor("base_red_900", "#ff490a0d"), new NamedColor("base_green_50", "#ffeff8ed"), new NamedColor("base_green_100", "#ffc7e6c1"), new NamedColor("base_green_200", "#ffa3d699"), new NamedColor("base_green_300", "#ff7bc46e"), new NamedColor("base_green_400", "#ff56b743"), new NamedColor("base_green_500", "#ff32a41c"), new NamedColor("base_green_600", "#ff2a8917"), new NamedColor("base_green_700", "#ff216d13"), new NamedColor("base_green_800", "#ff19520e"), new NamedColor("base_green_900", "#ff113709"), new NamedColor("base_yellow_50", "#fffffaeb"), new NamedColor("base_yellow_100", "#fffff2c7"), new NamedColor("base_yellow_200", "#ffffe9a3"), new NamedColor("base_yellow_300", "#ffffdf75"), new NamedColor("base_yellow_400", "#ffffd752"), new NamedColor("base_yellow_500", "#ffffcb20"), new NamedColor("base_yellow_600", "#ffefb700"), new NamedColor("base_yellow_700", "#ffbf9300"), new NamedColor("base_yellow_800", "#ff906e00"), new NamedColor("base_yellow_900", "#ff604900"), new NamedColor("base_lightblue_50", "#fff3f8fb"), new NamedColor("base_lightblue_100", "#ffe8f1f8"), new NamedColor("base_lightblue_200", "#ffcde0ee"), new NamedColor("base_lightblue_300", "#ffb6d2e7"), new NamedColor("base_lightblue_400", "#ff9bc1de"), new NamedColor("base_lightblue_500", "#ff7baed4"), new NamedColor("base_lightblue_600", "#ff488fc4"), new NamedColor("base_lightblue_700", "#ff316c98"), new NamedColor("base_lightblue_800", "#ff214865"), new NamedColor("base_lightblue_900", "#ff102433"), new NamedColor("base_seafoam_50", "#ffecf5f0"), new NamedColor("base_seafoam_100", "#ffd8ece1"), new NamedColor("base_seafoam_200", "#ffc5e2d3"), new NamedColor("base_seafoam_300", "#ffb1d8c4"), new NamedColor("base_seafoam_400", "#ff9ecfb6"), new NamedColor("base_seafoam_500", "#ff8ac5a8"), new NamedColor("base_seafoam_600", "#ff73a48c"), new NamedColor("base_seafoam_700", "#ff5c8370"), new NamedColor("base_seafoam_800", "#ff456354"), new NamedColor("base_seafoam_900", "#ff2e4238"), new NamedColor("base_evergreen_50", "#ffe6edef"), new NamedColor("base_evergreen_100", "#ffc0d2d8"), new NamedColor("base_evergreen_200", "#ff97b6be"), new NamedColor("base_evergreen_300", "#ff729ba7"), new NamedColor("base_evergreen_400", "#ff497e8e"), new NamedColor("base_evergreen_500", "#ff246477"), new NamedColor("base_evergreen_600", "#ff1d505f"), new NamedColor("base_evergreen_700", "#ff163c47"), new NamedColor("base_evergreen_800", "#ff0e2830"), new NamedColor("base_evergreen_900", "#ff071418"), new NamedColor("base_purple_50", "#fff5f6f9"), new NamedColor("base_purple_100", "#ffd9dbe8"), new NamedColor("base_purple_200", "#ffb5bbd3"), new NamedColor("base_purple_300", "#ff8b94bb"), new NamedColor("base_purple_400", "#ff6c76a7"), new NamedColor("base_purple_500", "#ff414e8e"), new NamedColor("base_purple_600", "#ff364176"), new NamedColor("base_purple_700", "#ff2b345f"), new NamedColor("base_purple_800", "#ff212747"), new NamedColor("base_purple_900", "#ff161a2f"), new NamedColor("base_pink_50", "#fffcedf9"), new NamedColor("base_pink_500", "#ffea3abd"), new NamedColor("base_raspberry_50", "#fffceef2"), new NamedColor("base_raspberry_500", "#ffe54263"), new NamedColor("base_tangerine_50", "#fffcf1eb"), new NamedColor("base_tangerine_500", "#ffee7740"), new NamedColor("base_lime_50", "#ffecfae3"), new NamedColor("base_lime_500", "#ff60c54c"), new NamedColor("base_grape_50", "#fff5f1fd"), new NamedColor("base_grape_500", "#ff8151f6"), new NamedColor("base_blueberry_50", "#ffe8effd"), new NamedColor("base_blueberry_500", "#ff4280f1"), new NamedColor("base_sky_50", "#ffeaf7fd"), new NamedColor("base_sky_500", "#ff57bdf9"), new NamedColor("base_aqua_50", "#ffe5f9f4"), new NamedColor("base_aqua_500", "#ff66d6d1"), new NamedColor("base_banana_50", "#fffdf4dd"), new NamedColor("base_banana_500", "#fff2b63f")});
    /**
     * This is the single instance, and the private constructor prevents others. All data lives in
     * the static list, so every call on it reads the same entries.
     */
    @NotNull
    public static final Colors INSTANCE = new Colors();

    /**
     * Returns the shared field itself rather than a new list, so every caller gets the same object
     * in the same order.
     */
    @NotNull
    public final List<NamedColor> getAllColors() {
        return allColors;
    }

    @NotNull
    public final Map<String, String> toMap() {
        Iterable<NamedColor> colors = this.getAllColors();
        // collectionSizeOrDefault yields 133 here because the list is a Collection; 10 is only the
        // fallback for a plain Iterable. mapCapacity scales 133 up so that all entries fit without
        // rehashing, and coerceAtLeast raises the result to 16 only for short lists, which is not
        // the case here.
        Map<String, String> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(colors, 10)), 16));
        Iterator<NamedColor> iterator = colors.iterator();

        // Each color becomes one entry in list order, and LinkedHashMap keeps that order, so
        // iterating the map yields background_primary first and base_banana_500 last.
        while(iterator.hasNext()) {
            NamedColor color = iterator.next();
            // The Pair is built and split at once and adds no behavior. If a name ever repeated,
            // put would keep its first position but store the later value.
            Pair<String, String> pair = TuplesKt.to(color.getName(), color.getValue());
            destination.put(pair.getFirst(), pair.getSecond());
        }

        // A new map is built on every call, so changes to the returned map reach neither the list
        // nor other callers.
        return destination;
    }

    private Colors() {
    }
}
