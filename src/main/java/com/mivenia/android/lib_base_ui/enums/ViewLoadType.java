/*
 * Lists the kinds of view that can be loaded. getEntries exposes them as a Kotlin EnumEntries
 * list, built once from values() in declaration order.
 */
package com.mivenia.android.lib_base_ui.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewLoadType {
    Flow,
    Grid,
    Map,
    Chart,
    Scheduler,
    Lanes,
    Forms,
    ParentForm,
    Dashboard;

    @NotNull
    public static EnumEntries<ViewLoadType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ViewLoadType> ENTRIES =
            EnumEntriesKt.enumEntries(values());
}
