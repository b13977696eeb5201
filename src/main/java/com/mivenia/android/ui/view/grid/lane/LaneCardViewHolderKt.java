package com.mivenia.android.ui.view.grid.lane;

/**
 * Holds the cap on how many fields a card description shows.
 */
public final class LaneCardViewHolderKt {
  /**
   * Max number of fields selected for description display
   */
  private static final int MAX_DESCRIPTION_DISPLAY_FIELDS = 3;
}
