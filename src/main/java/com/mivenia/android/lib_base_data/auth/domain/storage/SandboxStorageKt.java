/*
 * Holds three private string constants, each equal to its own name, for the sandbox UUID, the
 * super sandbox user email and the refresh token.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;

public final class SandboxStorageKt {
    @NotNull
    private static final String SHARED_PREFS_UUID_SANDBOX = "SHARED_PREFS_UUID_SANDBOX";
    @NotNull
    private static final String SUPER_SANDBOX_USER_EMAIL = "SUPER_SANDBOX_USER_EMAIL";
    @NotNull
    private static final String SUPER_SANDBOX_USER_REFRESH_TOKEN = "SUPER_SANDBOX_USER_REFRESH_TOKEN";
}
