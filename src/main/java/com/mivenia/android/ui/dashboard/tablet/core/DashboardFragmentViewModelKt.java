/*
 * Holds one private string constant, a key named for the tablet dashboard fragment state.
 */
package com.mivenia.android.ui.dashboard.tablet.core;

import org.jetbrains.annotations.NotNull;

public final class DashboardFragmentViewModelKt {
   @NotNull
   private static final String TABLET_DASHBOARD_FRAGMENT_STATE = "tabletDashboardFragmentState";
}
