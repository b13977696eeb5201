/*
 * Default grid placement and size constants for dashboard elements, with separate widths and
 * heights for form and view elements, and the type strings that name each kind.
 */
package com.mivenia.android.lib_base_data.faststart;

import org.jetbrains.annotations.NotNull;

public final class DashboardRequestBodyKt {
   public static final int DASH_DEFAULT_COLUMN = 1;
   public static final int DASH_DEFAULT_ROW_1 = 1;
   public static final int DASH_DEFAULT_ROW_2 = 5;
   public static final int DASH_DEFAULT_SIZE_X_FORM = 6;
   /**
    * Views default to 12 wide, twice the 6 of a form, while both default to 3 high.
    */
   public static final int DASH_DEFAULT_SIZE_X_VIEW = 12;
   public static final int DASH_DEFAULT_SIZE_Y_FORM = 3;
   public static final int DASH_DEFAULT_SIZE_Y_VIEW = 3;
   @NotNull
   public static final String DASH_ELEMENT_TYPE_FORM = "form";
   @NotNull
   public static final String DASH_ELEMENT_TYPE_VIEW = "view";
}
