/*
 * Fixed build settings: a production base URL string and a dev-flavor flag that always returns
 * true.
 */
package com.mivenia.android.lib_base_data.util;

import org.jetbrains.annotations.NotNull;

public final class BuildConfigUtilsKt {
   @NotNull
   public static final String getProductionEnvironmentUrl() {
      return "https://app.example/";
   }

   public static final boolean isDevFlavor() {
      return true;
   }
}
