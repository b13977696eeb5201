/*
 * Holds preference key names for the account fields plus a public shared preferences file name.
 * The four field keys are private, so only code inside this class can refer to them.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage;

import org.jetbrains.annotations.NotNull;

public final class AccountStorageKt {
    @NotNull
    private static final String ACCOUNT_DISPLAY_NAME = "ACCOUNT_DISPLAY_NAME";
    @NotNull
    private static final String ACCOUNT_EMAIL = "ACCOUNT_EMAIL";
    @NotNull
    private static final String ACCOUNT_ID = "ACCOUNT_ID";
    @NotNull
    private static final String PRIMARY_ACCOUNT_ID = "PRIMARY_ACCOUNT_ID";
    @NotNull
    public static final String TRACKVIA_ACCOUNT_SHARED_PREFERENCES = "TRACKVIA_ACCOUNT_SHARED_PREFERENCES";
}
