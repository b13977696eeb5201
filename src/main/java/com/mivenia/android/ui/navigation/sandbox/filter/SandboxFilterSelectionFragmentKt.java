/*
 * Holds one string constant, whose value equals its own name, for use as a result key.
 */
package com.mivenia.android.ui.navigation.sandbox.filter;

import org.jetbrains.annotations.NotNull;

public final class SandboxFilterSelectionFragmentKt {
   @NotNull
   public static final String SANDBOX_FILTER_SELECTION_RESULT_KEY = "SANDBOX_FILTER_SELECTION_RESULT_KEY";
}
