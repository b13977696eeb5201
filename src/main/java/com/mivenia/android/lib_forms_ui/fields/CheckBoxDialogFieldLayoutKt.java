/*
 * Holds one private constant limiting record previews to three.
 */
package com.mivenia.android.lib_forms_ui.fields;

public final class CheckBoxDialogFieldLayoutKt {
   private static final int MAX_PREVIEW_RECORDS = 3;
}
