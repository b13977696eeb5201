package com.mivenia.android.ui.dashboard.tablet.shortcutDialog;

import org.jetbrains.annotations.NotNull;

public final class ShortcutDialogFragmentKt {
   /**
    * Tag text for the shortcut dialog; lookups must use this exact string.
    */
   @NotNull
   public static final String SHORTCUT_DIALOG_FRAGMENT_TAG = "SHORTCUT_DIALOG_FRAGMENT_TAG";
}
