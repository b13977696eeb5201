/*
 * Holds two public string constants naming dashboard element view kinds: one for an empty element
 * and one for sync status.
 */
package com.mivenia.android.ui.dashboard.tablet.adapter;

import org.jetbrains.annotations.NotNull;

public final class DashboardFragmentRecyclerViewAdapterKt {
   @NotNull
   public static final String EMPTY_DASHBOARD_ELEMENT_VIEW = "EMPTY_DASHBOARD_ELEMENT_VIEW";
   @NotNull
   public static final String SYNC_STATUS_DASHBOARD_ELEMENT_VIEW = "SYNC_STATUS_DASHBOARD_ELEMENT_VIEW";
}
