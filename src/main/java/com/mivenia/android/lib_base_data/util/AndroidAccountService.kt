/*
 * A bound Android service that hands the system the binder of an account authenticator. onCreate
 * builds the inner Authenticator and onBind returns its binder, so binding depends on onCreate
 * having run. The authenticator returns null from addAccount and confirmCredentials and throws
 * UnsupportedOperationException from every other operation. The companion builds Account objects
 * that always use the same fixed name.
 */
package com.mivenia.android.lib_base_data.util

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * Service to handle Account authentication. It instantiates the authenticator
 * and returns its IBinder.
 */
public class AndroidAccountService  public constructor(): Service() {
    /**
     * Null until onCreate assigns it.
     */
    private var mAuthenticator: AndroidAccountService.Authenticator? = null
    override fun onCreate() {
        mAuthenticator = Authenticator(this)
    }

    override fun onDestroy() {}

    override fun onBind(intent: Intent): IBinder? {
        // The !! throws if this runs before onCreate; Android calls onCreate before onBind in a
        // service's lifecycle.
        return mAuthenticator!!.iBinder
    }

    /**
     * An inner class, so each instance keeps a reference to its enclosing service; the context is
     * handed to AbstractAccountAuthenticator.
     */
    public inner class Authenticator  constructor(context: Context?) :
        AbstractAccountAuthenticator(context) {


        public override fun addAccount(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            accountType: String,
            authTokenType: String,
            requiredFeatures: Array<String>,
            bundle: Bundle
        ): Bundle? {
            // Returns no result bundle, and no account is created here.
            return null
        }

        public override fun confirmCredentials(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            account: Account,
            bundle: Bundle
        ): Bundle? {
            // Likewise returns no bundle and checks no credentials.
            return null
        }

        public override fun getAuthTokenLabel(authTokenType: String): String {
            // From here on every operation throws, so callers of these methods get
            // UnsupportedOperationException instead of a result.
            throw UnsupportedOperationException()
        }

        public override fun getAuthToken(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            bundle: Bundle
        ): Bundle {
            throw UnsupportedOperationException()
        }

        public override fun editProperties(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            accountType: String
        ): Bundle {
            throw UnsupportedOperationException()
        }

        public override fun updateCredentials(
            accountAuthenticatorResponse: AccountAuthenticatorResponse, account: Account,
            authTokenType: String,
            bundle: Bundle
        ): Bundle {
            throw UnsupportedOperationException()
        }

        public override fun hasFeatures(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            account: Account, features: Array<String>
        ): Bundle {
            throw UnsupportedOperationException()
        }
    }

    public companion object {
        /**
         * The name given to every Account built by GetAccount.
         */
        const val ACCOUNT_NAME = "Account"

        private const val TAG = "GenericAccountService"

        /**
         * The account name is always ACCOUNT_NAME. The accountType argument becomes the account
         * type, as Account(name, type) takes it.
         */
        fun GetAccount(accountType: String): Account {
            return Account(ACCOUNT_NAME, accountType)

        }
    }
}
