package com.mivenia.android.lib_base_ui.interfaces;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * This interface allows clients to "talk" with a host activity.
 */
public interface ActivityInteractor {
  /**
   * Provides a mechanism for a host Activity to pass data to its parent Activity when that parent
   * Activity goes through the {@link android.app.Activity#onBackPressed()} flow.
   */
  interface OnBackPressedDataPass extends ActivityInteractor {
    /**
     * Generate the data to pass to this instances parent Activity.
     * @return The data to pass.
     */
    @NotNull Bundle onBackPressedDataPass();
  }
}
