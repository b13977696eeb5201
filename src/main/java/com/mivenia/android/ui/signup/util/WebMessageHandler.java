/*
 * Callbacks for the trial sign-up web flow: submit, success, and an error message.
 */
package com.mivenia.android.ui.signup.util;

import org.jetbrains.annotations.NotNull;

public interface WebMessageHandler {
   void onTrialSubmit(@NotNull String data);

   void onTrialSuccess(@NotNull String data);

   void handleError(@NotNull String errorMessage);
}
