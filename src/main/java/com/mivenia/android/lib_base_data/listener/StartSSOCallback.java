package com.mivenia.android.lib_base_data.listener;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for the result of starting SSO.
 */
public interface StartSSOCallback {
    void startSSOsuccess(@Nullable String url);

    /**
     * Unlike the finish callback, failure here carries a nullable Throwable, not a string.
     */
    void startSSOfailure(@Nullable Throwable error);
}
