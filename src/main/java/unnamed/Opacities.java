/*
 * Lists eleven named opacity values from 0.0 to 1.0 in steps of 0.1. Each is keyed by its
 * spelled-out percentage, such as fifty for 0.5 and oneHundred for 1.0. getAllOpacities returns
 * the shared static list. toMap copies that list on each call into a new insertion-ordered map
 * from name to boxed Float, running from zero up to oneHundred.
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

public final class Opacities {
    @NotNull
    public static final Opacities INSTANCE = new Opacities();
    @NotNull
    private static final List<NamedOpacity> allOpacities = CollectionsKt.listOf(
            new NamedOpacity("zero", 0.0F),
            new NamedOpacity("ten", 0.1F),
            new NamedOpacity("twenty", 0.2F),
            new NamedOpacity("thirty", 0.3F),
            new NamedOpacity("forty", 0.4F),
            new NamedOpacity("fifty", 0.5F),
            new NamedOpacity("sixty", 0.6F),
            new NamedOpacity("seventy", 0.7F),
            new NamedOpacity("eighty", 0.8F),
            new NamedOpacity("ninety", 0.9F),
            new NamedOpacity("oneHundred", 1.0F)
    );

    private Opacities() {}

    @NotNull
    public final List<NamedOpacity> getAllOpacities() {
        return allOpacities;
    }

    @NotNull
    public final Map<String, Float> toMap() {
        Iterable opacities = allOpacities;
        // Eleven entries give (int)(11 / 0.75 + 1) = 15, so coerceAtLeast lifts the capacity to
        // 16.
        Map map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(opacities, 10)), 16));

        for (Object element : opacities) {
            NamedOpacity opacity = (NamedOpacity) element;
            Pair pair = TuplesKt.to(opacity.getName(), opacity.getValue());
            map.put(pair.getFirst(), pair.getSecond());
        }

        return map;
    }

}
