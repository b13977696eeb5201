/*
 * Lists help hub sections, each carrying a string key. Only GRIDS exists, keyed "Grids", and
 * getEntries returns the cached EnumEntries built from values().
 */
package com.mivenia.android.ui.navigation.helpHub.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HelpHubKey {
  GRIDS("Grids");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull private final String key;

  HelpHubKey(String key) {
    this.key = key;
  }

  @NotNull
  public static EnumEntries<HelpHubKey> getEntries() {
    return $ENTRIES;
  }

  @NotNull
  public final String getKey() {
    return key;
  }
}
