package com.mivenia.android.lib_base_ui.interfaces;

import android.os.Bundle;

/**
 * Implementations add to the caller's Bundle in place and return nothing.
 */
public interface ISearchableActivity {
  /**
   * Allow search argument details to be appended to an intent.
   * @param args The arguments to append any search details to.
   */
  void appendSearchArgs(Bundle args);
}
