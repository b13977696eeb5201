/*
 * Lists the kinds of view a tablet dashboard can show.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TabletDashboardViewType {
    CHART,
    LANE,
    OTHER,
    EMPTY_VIEW,
    SHORTCUT_CONTAINER,
    SYNC_STATUS_MESSAGE,
    VIEW_BUTTON,
    FLOW_BUTTON;

    /**
     * Built once from values(), so every getEntries call returns the same list in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TabletDashboardViewType> getEntries() {
        return $ENTRIES;
    }
}
