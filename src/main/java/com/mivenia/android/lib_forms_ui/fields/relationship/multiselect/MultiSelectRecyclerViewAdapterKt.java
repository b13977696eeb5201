package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

/**
 * Value 1 identifies this row kind and must differ from any other view type the same adapter
 * returns.
 */
public final class MultiSelectRecyclerViewAdapterKt {
  /**
   * used as viewholder type for the multi select view holder
   */
  public static final int MULTI_SELECT_RECORD_VIEW_HOLDER_TYPE = 1;
}
