/*
 * Builds one fixed, ordered table of named spacings when the class loads, and exposes it both as a
 * list and as a name-to-spacing map. The static initializer parses each entry's text with
 * Spacing.Companion.parse, and toMap walks that list in order. Several names share the same text,
 * e.g. "one" and "xsmall" both parse "2".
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

public final class Spacings {
   @NotNull
   public static final Spacings INSTANCE = new Spacings();
   @NotNull
   private static final List<NamedSpacing> allSpacings;

   @NotNull
   public final Map<String, Spacing> toMap() {
      Iterable<NamedSpacing> spacings = allSpacings;
      // Sizes the map from the list length, with load-factor headroom and a floor of 16, so all
      // entries fit without resizing.
      int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(spacings, 10)), 16);
      LinkedHashMap destination = new LinkedHashMap(capacity);

      for (NamedSpacing it : spacings) {
         Pair pair = TuplesKt.to(it.getName(), it.getSpacing());
         // A repeated name would overwrite the earlier value, but all 24 names are distinct, so
         // the map keeps 24 entries in list order.
         destination.put(pair.getFirst(), pair.getSecond());
      }

      return (Map)destination;
   }

   private Spacings() {
   }

   @NotNull
   public final List<NamedSpacing> getAllSpacings() {
      // Returns the shared list built at class load, so every caller sees the same instance.
      return allSpacings;
   }

   static {
      Spacing.Companion companion = Spacing.Companion;
      // The selectable entries parse three space-separated numbers, while the others parse one.
      allSpacings = CollectionsKt.listOf(new NamedSpacing[]{new NamedSpacing("zero", companion.parse("0")), new NamedSpacing("one", companion.parse("2")), new NamedSpacing("two", companion.parse("4")), new NamedSpacing("three", companion.parse("8")), new NamedSpacing("four", companion.parse("12")), new NamedSpacing("five", companion.parse("16")), new NamedSpacing("six", companion.parse("20")), new NamedSpacing("seven", companion.parse("24")), new NamedSpacing("eight", companion.parse("32")), new NamedSpacing("nine", companion.parse("40")), new NamedSpacing("ten", companion.parse("48")), new NamedSpacing("eleven", companion.parse("56")), new NamedSpacing("twelve", companion.parse("64")), new NamedSpacing("thirteen", companion.parse("72")), new NamedSpacing("fourteen", companion.parse("96")), new NamedSpacing("fifteen", companion.parse("128")), new NamedSpacing("selectable_small", companion.parse("8 16 8")), new NamedSpacing("selectable_medium", companion.parse("16 16 16")), new NamedSpacing("selectable_large", companion.parse("16 20 16")), new NamedSpacing("xsmall", companion.parse("2")), new NamedSpacing("small", companion.parse("4")), new NamedSpacing("medium", companion.parse("8")), new NamedSpacing("large", companion.parse("16")), new NamedSpacing("xlarge", companion.parse("24"))});
   }
}
