/*
 * Defines string constants, each equal to its own name: a public one for user shared preferences,
 * and seven private ones named for username, user ID, admin flag, assumed role ID and type, hashed
 * password and features.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;

public final class UserStorageKt {
    @NotNull
    public static final String TRACKVIA_USER_SHARED_PREFERENCES = "TRACKVIA_USER_SHARED_PREFERENCES";
    @NotNull
    private static final String ACCOUNT_USERNAME = "ACCOUNT_USERNAME";
    @NotNull
    private static final String USER_ID = "USER_ID";
    @NotNull
    private static final String IS_ADMIN = "IS_ADMIN";
    @NotNull
    private static final String ASSUMED_ROLE_ID = "ASSUMED_ROLE_ID";
    @NotNull
    private static final String ASSUMED_ROLE_TYPE = "ASSUMED_ROLE_TYPE";
    @NotNull
    private static final String HASHED_PASSWORD = "HASHED_PASSWORD";
    @NotNull
    private static final String USER_FEATURES = "USER_FEATURES";
}
