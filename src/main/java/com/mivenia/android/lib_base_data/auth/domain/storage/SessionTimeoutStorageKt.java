/*
 * Defines three string constants, each equal to its own name: one public constant for session
 * shared preferences, and two private ones for the timeout and the last interaction.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;

public final class SessionTimeoutStorageKt {
    @NotNull
    public static final String TRACKVIA_SESSION_SHARED_PREFERENCES = "TRACKVIA_SESSION_SHARED_PREFERENCES";
    @NotNull
    private static final String SESSION_TIMEOUT_IN_MILL_SEC = "SESSION_TIMEOUT_IN_MILL_SEC";
    @NotNull
    private static final String LAST_USER_INTERACTION = "LAST_USER_INTERACTION";
}
