package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

/**
 * Private, so only this class can read the 600 ms search delay.
 */
public final class MultiSelectFragmentKt {
  /**
   * holds the number of ms before a new search is performed
   */
  private static final long MULTI_SELECT_SEARCH_DELAY_MS = 600L;
}
