/*
 * Holds two public string constants whose values name an edit-permission flag and a set of
 * originally checked items.
 */
package com.mivenia.android.lib_forms_ui.fields;

import org.jetbrains.annotations.NotNull;

public final class CheckboxDialogFragmentKt {
   @NotNull
   public static final String CAN_HUMAN_EDIT = "canHumanEdit";
   @NotNull
   public static final String ORIGINAL_CHECKED_ITEMS = "originalCheckedItems";
}
