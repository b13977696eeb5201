package com.mivenia.android.lib_forms_ui.fields;

/**
 * Implemented by fields that can show an icon next to the field
 * signalling a default value to the user.
 */
public interface HasDefaultValueIcon {

  /**
   * True shows the default-value icon; false hides it.
   */
  void setDefaultValueIconVisibility(boolean enabled);

}
