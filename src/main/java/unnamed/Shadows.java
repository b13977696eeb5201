/*
 * Defines five named shadows, xsmall through xlarge, each wrapping a Shadow built from four
 * floats, a hex colour string and a ShadowStyle. getAllShadows returns the shared static list.
 * toMap copies it on each call into a new LinkedHashMap from name to each entry's getShadow()
 * value, in list order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class Shadows {
    @NotNull
    public static final Shadows INSTANCE = new Shadows();
    /**
     * All five entries use dropShadow, and each has zero for its first and fourth numbers. The
     * colours are #RRGGBB strings that are not parsed here.
     */
    @NotNull
    private static final List<NamedShadow> allShadows = CollectionsKt.listOf(
            new NamedShadow("xsmall", new Shadow(0.0F, 1.0F, 7.0F, 0.0F, "#F9F9F9", ShadowStyle.dropShadow)),
            new NamedShadow("small", new Shadow(0.0F, 1.0F, 6.0F, 0.0F, "#F0F0F0", ShadowStyle.dropShadow)),
            new NamedShadow("medium", new Shadow(0.0F, 1.0F, 10.0F, 0.0F, "#F0F0F0", ShadowStyle.dropShadow)),
            new NamedShadow("large", new Shadow(0.0F, 2.0F, 12.0F, 0.0F, "#DBDBDB", ShadowStyle.dropShadow)),
            new NamedShadow("xlarge", new Shadow(0.0F, 2.0F, 16.0F, 0.0F, "#DBDBDB", ShadowStyle.dropShadow))
    );

    private Shadows() {}

    @NotNull
    public final List<NamedShadow> getAllShadows() {
        return allShadows;
    }

    @NotNull
    public final Map<String, Shadow> toMap() {
        Iterable shadows = allShadows;
        // Five entries give (int)(5 / 0.75 + 1) = 7, which coerceAtLeast raises to 16.
        Map map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(shadows, 10)), 16));

        for (Object element : shadows) {
            NamedShadow shadow = (NamedShadow) element;
            Pair pair = TuplesKt.to(shadow.getName(), shadow.getShadow());
            map.put(pair.getFirst(), pair.getSecond());
        }

        return map;
    }

}
