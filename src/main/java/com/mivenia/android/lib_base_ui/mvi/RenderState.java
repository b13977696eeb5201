package com.mivenia.android.lib_base_ui.mvi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Tells the viewmodel whether to pass the viewstate to the view's render function or not.
 *
 */
public enum RenderState {
    UpdateWithRender,
    UpdateWithoutRender;

    @NotNull
    public static EnumEntries<RenderState> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so getEntries() returns one shared list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(RenderState.values());
}
