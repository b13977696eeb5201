/*
 * Lists seven kinds of stored value, with separate constants for booleans that default to false
 * and booleans that default to true.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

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

    /**
     * Built once from values(), so getEntries returns the same list on every call instead of a new
     * array.
     */
    @NotNull
    private static final EnumEntries<StorableType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StorableType> getEntries() {
        return $ENTRIES;
    }
}
