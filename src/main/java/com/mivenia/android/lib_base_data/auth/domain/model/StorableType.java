/*
 * Enumerates seven storable value kinds and exposes them through a Kotlin EnumEntries list that is
 * built once from values() and cached in a static field.
 */
package com.mivenia.android.lib_base_data.auth.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StorableType {
    String,
    Int,
    Float,
    BooleanDefaultFalse,
    BooleanDefaultTrue,
    Long,
    StringSet;

    private static final EnumEntries<StorableType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StorableType> getEntries() {
        return $ENTRIES;
    }
}
