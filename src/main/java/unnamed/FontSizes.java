/*
 * Holds twelve named font sizes, one through twelve, mapped in ascending order to values from 10
 * to 52, behind one shared instance. It exposes them as the shared list or as a name-to-size map
 * built from that list.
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

public final class FontSizes {
    @NotNull
    private static final List<NamedFontSize> allFontSizes = CollectionsKt.listOf(new NamedFontSize[]{new NamedFontSize("one", 10), new NamedFontSize("two", 12), new NamedFontSize("three", 13), new NamedFontSize("four", 14), new NamedFontSize("five", 16), new NamedFontSize("six", 18), new NamedFontSize("seven", 20), new NamedFontSize("eight", 24), new NamedFontSize("nine", 28), new NamedFontSize("ten", 32), new NamedFontSize("eleven", 44), new NamedFontSize("twelve", 52)});
    @NotNull
    public static final FontSizes INSTANCE = new FontSizes();

    @NotNull
    public final Map<String, Integer> toMap() {
        Iterable<NamedFontSize> sizes = this.getAllFontSizes();
        // The capacity uses the list length with a floor of 16. Twelve entries already scale to at
        // least 16, so the floor changes nothing here, and all entries fit without rehashing.
        Map<String, Integer> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sizes, 10)), 16));
        Iterator<NamedFontSize> iterator = sizes.iterator();

        while(iterator.hasNext()) {
            NamedFontSize size = iterator.next();
            Pair<String, Integer> pair = TuplesKt.to(size.getName(), size.getValue());
            // Entries follow the list order, so the map runs one, two, up to twelve. The steps are
            // uneven: three is 13 and four is 14, while eleven jumps to 44 from ten at 32.
            destination.put(pair.getFirst(), pair.getSecond());
        }

        return destination;
    }

    @NotNull
    public final List<NamedFontSize> getAllFontSizes() {
        return allFontSizes;
    }

    private FontSizes() {
    }
}
