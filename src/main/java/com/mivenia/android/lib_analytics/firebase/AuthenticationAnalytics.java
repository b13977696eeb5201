package com.mivenia.android.lib_analytics.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each key is a literal equal to its constant's name. Renaming a constant therefore does not
 * change the key it returns, and changing a key does not rename the constant.
 */
public enum AuthenticationAnalytics implements AnalyticsType {
    /**
     * Signin screen displays.
     */
    SIGNIN_DISPLAY("SIGNIN_DISPLAY"),

    /**
     * Signin with email address
     */
    SIGNIN_EMAIL("SIGNIN_EMAIL"),

    /**
     * Signin with SSO
     */
    SIGNIN_SSO("SIGNIN_SSO"),

    /**
     * The app is locked by session timeout.
     */
    SESSIONTIMEOUT_DISPLAY("SESSIONTIMEOUT_DISPLAY"),

    /**
     * Launch biometric/PIN test authentication for unlocking.
     */
    SESSIONTIMEOUT_BIOMETRIC("SESSIONTIMEOUT_BIOMETRIC"),

    /**
     * Logout from locked screen by session timeout.
     */
    SESSIONTIMEOUT_LOGOUT("SESSIONTIMEOUT_LOGOUT"),

    /**
     * Successfully unlocked after session timeout
     */
    SESSIONTIMEOUT_UNLOCK("SESSIONTIMEOUT_UNLOCK"),

    /**
     * Open environment change screen
     */
    SIGNIN_CHANGEENV_OPEN("SIGNIN_CHANGEENV_OPEN"),

    /**
     * Successful login
     */
    LOGIN_SUCCESS("LOGIN_SUCCESS"),

    /**
    * Refresh token has expired
    */
    REFRESH_TOKEN_EXPIRATION("REFRESH_TOKEN_EXPIRATION"),

    /**
     * Login error
     */
    LOGIN_ERROR("LOGIN_ERROR"),

    /**
     * Updating environment
     */
    SIGNIN_CHANGEENV_UPDATE("SIGNIN_CHANGEENV_UPDATE");

    /**
     * Built once from values() when the class loads, in declaration order. Inserting a constant in
     * the middle shifts the position of every constant after it.
     */
    private static final EnumEntries<AuthenticationAnalytics> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsKey;

    AuthenticationAnalytics(  @NotNull String analyticsKey ) {
        this.analyticsKey = analyticsKey;
    }

    @NotNull
    public static EnumEntries<AuthenticationAnalytics> getEntries() {
        // Returns the same list instance on every call.
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }
}
