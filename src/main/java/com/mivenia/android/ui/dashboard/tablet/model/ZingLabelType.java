/*
 * Lists three chart label kinds: X axis, Y axis and title. getEntries returns a Kotlin EnumEntries
 * list built once from values() when the enum class is initialized.
 */
package com.mivenia.android.ui.dashboard.tablet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ZingLabelType {
   XAxis,
   YAxis,
   Title;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ZingLabelType> getEntries() {
      return $ENTRIES;
   }
}
