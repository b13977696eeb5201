/*
 * Holds two public string key constants for the list screen, each value equal to its field name.
 */
package com.mivenia.android.ui.faststart.list;

import org.jetbrains.annotations.NotNull;

public final class FastStartListFragmentKt {
    @NotNull
    public static final String FAST_START_LIST_KEY = "FAST_START_LIST_KEY";
    @NotNull
    public static final String FAST_START_LIST_ITEM_KEY = "FAST_START_LIST_ITEM_KEY";
}
