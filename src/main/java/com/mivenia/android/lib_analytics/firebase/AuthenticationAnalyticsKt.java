/*
 * Holds private string constants whose values match the literal keys written into the
 * AuthenticationAnalytics constants.
 */
package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

public final class AuthenticationAnalyticsKt {

    /**
     * AuthenticationAnalytics passes its own string literals rather than reading these fields, so
     * editing a value here leaves AuthenticationAnalytics.getAnalyticsKey unchanged; keep both
     * files in step by hand.
     */
    @NotNull
    private static final String SIGNIN_DISPLAY_KEY = "SIGNIN_DISPLAY";

    @NotNull
    private static final String SIGNIN_EMAIL_KEY = "SIGNIN_EMAIL";

    @NotNull
    private static final String SIGNIN_SSO_KEY = "SIGNIN_SSO";

    @NotNull
    private static final String SESSIONTIMEOUT_DISPLAY_KEY = "SESSIONTIMEOUT_DISPLAY";

    @NotNull
    private static final String SESSIONTIMEOUT_BIOMETRIC_KEY = "SESSIONTIMEOUT_BIOMETRIC";

    @NotNull
    private static final String SESSIONTIMEOUT_LOGOUT_KEY = "SESSIONTIMEOUT_LOGOUT";

    @NotNull
    private static final String SESSIONTIMEOUT_UNLOCK_KEY = "SESSIONTIMEOUT_UNLOCK";

    @NotNull
    private static final String SIGNIN_CHANGEENV_OPEN_KEY = "SIGNIN_CHANGEENV_OPEN";

    @NotNull
    private static final String LOGIN_SUCCESS_KEY = "LOGIN_SUCCESS";

    /**
     * Each value equals its field name without the _KEY suffix, for example
     * REFRESH_TOKEN_EXPIRATION_KEY holds REFRESH_TOKEN_EXPIRATION.
     */
    @NotNull
    private static final String REFRESH_TOKEN_EXPIRATION_KEY = "REFRESH_TOKEN_EXPIRATION";

    @NotNull
    private static final String LOGIN_ERROR_KEY = "LOGIN_ERROR";

    @NotNull
    private static final String SIGNIN_CHANGEENV_UPDATE_KEY = "SIGNIN_CHANGEENV_UPDATE";
}
