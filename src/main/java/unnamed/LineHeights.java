/*
 * Defines three named line-height values, tight 1.25, normal 1.5 and loose 1.75, in one static
 * list shared through INSTANCE. getAllLineHeights returns that list as is. toMap copies it on each
 * call into a new insertion-ordered map from name to boxed Float.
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

public final class LineHeights {
    @NotNull
    public static final LineHeights INSTANCE = new LineHeights();
    @NotNull
    private static final List<NamedLineHeight> allLineHeights = CollectionsKt.listOf(
            new NamedLineHeight("tight", 1.25F),
            new NamedLineHeight("normal", 1.5F),
            new NamedLineHeight("loose", 1.75F)
    );

    private LineHeights() {}

    @NotNull
    public final List<NamedLineHeight> getAllLineHeights() {
        return allLineHeights;
    }

    @NotNull
    public final Map<String, Float> toMap() {
        Iterable heights = allLineHeights;
        // Three entries give (int)(3 / 0.75 + 1) = 5, which coerceAtLeast raises to 16.
        Map map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(heights, 10)), 16));

        for (Object element : heights) {
            NamedLineHeight height = (NamedLineHeight) element;
            Pair pair = TuplesKt.to(height.getName(), height.getValue());
            map.put(pair.getFirst(), pair.getSecond());
        }

        return map;
    }

}
