/*
 * Fixed set of three trial-creation messages, each pairing a web callback name with an interceptor
 * name and exposing both through getters.
 */
package com.mivenia.android.ui.signup.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TrialMessages {
   Submit("trialCreateSubmit", "SubmitInterceptor"),
   Success("trialCreateSuccess", "SuccessInterceptor"),
   Error("trialCreateError", "ErrorInterceptor");

   @NotNull
   private final String interceptorName;
   @NotNull
   private final String webCallBack;

   /**
    * Built once in the static initializer from values(), after all constants exist, and handed out
    * by getEntries.
    */
   private static final EnumEntries<TrialMessages> entries;

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }

   /**
    * The first constructor argument is the web callback and the second is the interceptor, so for
    * Submit the web callback is "trialCreateSubmit".
    */
   private TrialMessages(String webCallBack, String interceptorName) {
      this.webCallBack = webCallBack;
      this.interceptorName = interceptorName;
   }

   @NotNull
   public static EnumEntries<TrialMessages> getEntries() {
      return entries;
   }

   @NotNull
   public final String getInterceptorName() {
      return this.interceptorName;
   }

   @NotNull
   public final String getWebCallBack() {
      return this.webCallBack;
   }
}
