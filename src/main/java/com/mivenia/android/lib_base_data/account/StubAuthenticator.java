/*
 * Account authenticator that performs no real work. Adding an account or confirming credentials
 * returns a null Bundle, and every other operation throws UnsupportedOperationException, so no
 * token, label, feature check, property edit or credential update is ever served.
 */
package com.mivenia.android.lib_base_data.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * Minimal {@link AbstractAccountAuthenticator} that lets us create a local {@link android.accounts.Account}
 */
public class StubAuthenticator extends AbstractAccountAuthenticator {

    /**
     * The context goes only to the base class; this class keeps no state of its own.
     */
    public StubAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // All arguments are ignored and nothing is created here; the null Bundle is returned to
        // the framework as it is.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        // Like addAccount, this ignores its inputs and never checks any credential.
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Throws for any input, so a caller reaching this through the account framework gets an
        // exception instead of a Bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }
}
