/*
 * Supplies the key strings that DashboardAnalyticsEventType passes to its constants, one per
 * event.
 */
package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

public final class DashboardAnalyticsKt {

   /**
    * These are compile-time String constants, so Java copies their values into every class that
    * reads them; after changing a value, recompile DashboardAnalyticsEventType and any other
    * reader or they keep the old string.
    */
   @NotNull
   public static final String DASHBOARD_CHART_KEY = "DASHBOARD_CHART";

   @NotNull
   public static final String DASHBOARD_LANES_KEY = "DASHBOARD_LANES";

   @NotNull
   public static final String DASHBOARD_LANES_RECORD_KEY = "DASHBOARD_LANES_RECORD";

   @NotNull
   public static final String DASHBOARD_MAPS_KEY = "DASHBOARD_MAPS";

   @NotNull
   public static final String DASHBOARD_FORMS_KEY = "DASHBOARD_FORMS";

   @NotNull
   public static final String DASHBOARD_GRIDS_KEY = "DASHBOARD_GRIDS";

   @NotNull
   public static final String DASHBOARD_TIMELINE_KEY = "DASHBOARD_TIMELINE";

   @NotNull
   public static final String DASHBOARD_CALENDAR_KEY = "DASHBOARD_CALENDAR";

   @NotNull
   public static final String DASHBOARD_GOTOSEARCH_KEY = "DASHBOARD_GOTOSEARCH";

   /**
    * Values are upper-case, underscore-separated and equal to the matching enum constant names,
    * for example DASHBOARD_LOWCONNECTIVITYTOAST.
    */
   @NotNull
   public static final String DASHBOARD_LOWCONNECTIVITYTOAST_KEY = "DASHBOARD_LOWCONNECTIVITYTOAST";

   @NotNull
   public static final String DASHBOARD_SHORTCUTPANEL_BUTTON_KEY = "DASHBOARD_SHORTCUTPANEL_BUTTON";

   @NotNull
   public static final String DASHBOARD_SHORTCUTPANEL_SEARCHBYTEXT_KEY = "DASHBOARD_SHORTCUTPANEL_SEARCHBYTEXT";

   @NotNull
   public static final String DASHBOARD_SHORTCUTPANEL_SEARCHBYBARCODE_KEY = "DASHBOARD_SHORTCUTPANEL_SEARCHBYBARCODE";

   @NotNull
   public static final String DASHBOARD_SHORTCUTPANEL_FORM_KEY = "DASHBOARD_SHORTCUTPANEL_FORM";

   @NotNull
   public static final String DASHBOARD_SHORTCUTPANEL_VIEW_KEY = "DASHBOARD_SHORTCUTPANEL_VIEW";

   @NotNull
   public static final String DASHBOARD_HAMBURGER_KEY = "DASHBOARD_HAMBURGER";

   /**
    * Adding a key here alone adds no event; a matching constant must also be declared in
    * DashboardAnalyticsEventType.
    */
   @NotNull
   public static final String DASHBOARD_SETTINGS_KEY = "DASHBOARD_SETTINGS";
}
