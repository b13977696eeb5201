/*
 * Collects private preference key names for the auth fields, a token map key, and a public shared
 * preferences file name. Only the file name is public, and the other keys are visible only inside
 * this class.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;

public final class AuthStorageKt {
    @NotNull
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    @NotNull
    private static final String ACCESS_TOKEN_EXPIRATION = "ACCESS_TOKEN_EXPIRATION";
    @NotNull
    private static final String API_VERSION = "API_VERSION";
    @NotNull
    private static final String MAX_CLIENT_VERSION = "MAX_CLIENT_VERSION";
    @NotNull
    private static final String MIN_CLIENT_VERSION = "MIN_CLIENT_VERSION";
    /**
     * The stored key text differs from this constant's name, and changing the string changes which
     * stored entry the key addresses.
     */
    @NotNull
    private static final String REFRESH_TOKEN = "REFRESH_ACCESS_TOKEN";
    @NotNull
    private static final String REFRESH_TOKEN_EXPIRATION = "REFRESH_TOKEN_EXPIRATION";
    @NotNull
    private static final String SHARED_PREFS_UUID = "SHARED_PREFS_UUID";
    @NotNull
    private static final String SHARED_PREFS_VERSION_KEY = "SHARED_PREFS_VERSION";
    @NotNull
    private static final String TOKEN_MAP = "TOKEN_MAP";
    @NotNull
    public static final String TRACKVIA_AUTH_SHARED_PREFERENCES = "TRACKVIA_AUTH_SHARED_PREFERENCES";
}
