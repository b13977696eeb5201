/*
 * Holds a String.format pattern that puts its first argument in brackets before the second.
 */
package com.mivenia.android.lib_base_data.faststart;

import org.jetbrains.annotations.NotNull;

public final class XViewRequestBodyKt {
   @NotNull
   public static final String FIELD_DISPLAY_NAME_FORMAT = "[%s] %s";
}
