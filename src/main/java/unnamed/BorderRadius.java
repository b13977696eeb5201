/*
 * Holds a fixed, ordered table of six named corner radii, from none at 0 up to xlarge at 24,
 * behind one shared instance. toMap reads the same static list that getAllBorderRadius returns, so
 * the list view and the map view always agree in content and order.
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

public final class BorderRadius {
    @NotNull
    private static final List<NamedBorderRadius> allBorderRadius = CollectionsKt.listOf(new NamedBorderRadius[]{new NamedBorderRadius("none", 0), new NamedBorderRadius("xsmall", 2), new NamedBorderRadius("small", 4), new NamedBorderRadius("medium", 8), new NamedBorderRadius("large", 16), new NamedBorderRadius("xlarge", 24)});
    @NotNull
    public static final BorderRadius INSTANCE = new BorderRadius();

    @NotNull
    public final Map<String, Integer> toMap() {
        Iterable<NamedBorderRadius> radii = this.getAllBorderRadius();
        // The capacity comes from the list length but is never below 16, so for six entries the
        // floor of 16 applies. LinkedHashMap keeps the list order in the result, so none comes
        // first and xlarge last.
        Map<String, Integer> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(radii, 10)), 16));
        Iterator<NamedBorderRadius> iterator = radii.iterator();

        while(iterator.hasNext()) {
            NamedBorderRadius radius = iterator.next();
            Pair<String, Integer> pair = TuplesKt.to(radius.getName(), radius.getValue());
            // If a name appeared twice, put would keep its first position but take the later
            // value.
            destination.put(pair.getFirst(), pair.getSecond());
        }

        return destination;
    }

    @NotNull
    public final List<NamedBorderRadius> getAllBorderRadius() {
        return allBorderRadius;
    }

    private BorderRadius() {
    }
}
