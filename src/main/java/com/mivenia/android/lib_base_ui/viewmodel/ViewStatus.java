/*
 * Four states for a view's load cycle: success, error, loading and none.
 */
package com.mivenia.android.lib_base_ui.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewStatus {
   SUCCESS,
   ERROR,
   LOADING,
   NONE;

   private static final EnumEntries $ENTRIES;

   private ViewStatus() {
   }

   @NotNull
   public static EnumEntries<com.mivenia.android.lib_base_ui.viewmodel.ViewStatus> getEntries() {
      return $ENTRIES;
   }

   static {
      // Built once from values(), so getEntries returns the same list on every call.
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
