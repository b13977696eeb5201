/*
 * Declares the private string constant that names the multi-select fragment state key.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

import org.jetbrains.annotations.NotNull;

public final class MultiSelectFragmentViewModelKt {
  @NotNull
  private static final String MULTI_SELECT_FRAGMENT_STATE = "multiSelectFragmentState";
}
