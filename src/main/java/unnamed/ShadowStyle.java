/*
 * Two shadow kinds, dropShadow and innerShadow. getEntries returns the Kotlin EnumEntries list,
 * built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShadowStyle {
    dropShadow,
    innerShadow;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ShadowStyle> getEntries() {
        return $ENTRIES;
    }
}
