/*
 * Holds the title and description text for the tap-and-hold grid help entry as compile-time string
 * constants.
 */
package com.mivenia.android.ui.navigation.helpHub.util;

import org.jetbrains.annotations.NotNull;

public final class HelpHubConstantsKt {
  @NotNull
  public static final String TAP_AND_HOLD_TITLE = "View Text in Grid";

  @NotNull
  public static final String TAP_AND_HOLD_DESCRIPTION = "Simple tap and hold interaction for expanding text in a grid";
}
