/*
 * Injectable repository with no fields or behavior; its empty constructor lets Dagger create it
 * without dependencies.
 */
package com.mivenia.android.ui.navigation.helpHub.selection;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

@StabilityInferred(parameters=0)
public final class HelpHubSelectionRepository {
  public static final int $stable = 0;

  @Inject
  public HelpHubSelectionRepository() {}
}
