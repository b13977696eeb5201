/*
 * Holds three named border widths (none 0, subtle 1, default 2) behind one shared instance. It
 * exposes them as the shared list and as a name-to-value map built from that list in its order.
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

public final class BorderWidths {
    @NotNull
    private static final List<NamedBorderWidth> allBorderWidths = CollectionsKt.listOf(new NamedBorderWidth[]{new NamedBorderWidth("none", 0), new NamedBorderWidth("subtle", 1), new NamedBorderWidth("default", 2)});
    @NotNull
    public static final BorderWidths INSTANCE = new BorderWidths();

    @NotNull
    public final Map<String, Integer> toMap() {
        Iterable<NamedBorderWidth> widths = this.getAllBorderWidths();
        // The capacity is derived from the list size with a floor of 16, so three entries still
        // get 16. LinkedHashMap keeps the listed order when the result is iterated.
        Map<String, Integer> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(widths, 10)), 16));
        Iterator<NamedBorderWidth> iterator = widths.iterator();

        while(iterator.hasNext()) {
            NamedBorderWidth width = iterator.next();
            Pair<String, Integer> pair = TuplesKt.to(width.getName(), width.getValue());
            // A name met twice would keep its first position and take the later value.
            destination.put(pair.getFirst(), pair.getSecond());
        }

        return destination;
    }

    @NotNull
    public final List<NamedBorderWidth> getAllBorderWidths() {
        return allBorderWidths;
    }

    private BorderWidths() {
    }
}
