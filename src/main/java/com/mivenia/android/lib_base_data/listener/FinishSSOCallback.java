package com.mivenia.android.lib_base_data.listener;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for the result of finishing SSO.
 */
public interface FinishSSOCallback {
    /**
     * Both results may be null, so implementations must check before using them.
     */
    void finishSSOsuccess(@Nullable String refreshToken);

    void finishSSOfailure(@Nullable String error);
}
