/*
 * Holds the signed-in account, tokens, client version bounds, barcode scanner settings, engine
 * download flags and a feature set as typed properties, each bound to a preference key through
 * delegates from SharedPrefsBase, which also supplies prefs. finishSession clears only the session
 * subset, so the sandbox, barcode, engine and feature values remain. Both migrate methods run only
 * while the stored version differs from SHARED_PREFS_VERSION_VALUE, and
 * migrateSharedPrefsForSecurity sets it, so migrateUserEmailForSecurity must be called first or it
 * does nothing.
 */
package com.mivenia.android.lib_base_data.auth

import android.content.Context
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_data.auth.SharedPrefsWrapperKt.NO_CURRENT_USER
import com.mivenia.android.lib_base_data.auth.SharedPrefsWrapperKt.SHARED_PREFS_VERSION_VALUE
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import tozny.crypto.android.AesCbcWithIntegrity

class SharedPrefsWrapper constructor(context: Context, name: String? = null) : SharedPrefsBase(context, name) {

    var uuid by stringPref("SHARED_PREFS_UUID")
    var sandboxUuid by stringPref("SHARED_PREFS_UUID_SANDBOX")
    var accountId by stringPref("ACCOUNT_ID")
    var accountEmail by stringPref("ACCOUNT_EMAIL")
    var firstAndLastName by stringPref("ACCOUNT_USERNAME")
    var primaryAccountId by stringPref("PRIMARY_ACCOUNT_ID")
    /**
     * The second argument is the default handed to the delegate, so an unset user or role is "-1"
     * rather than null.
     */
    var userId by stringPref("USER_ID", "-1")
    var assumedRoleId by stringPref("ASSUMED_ROLE_ID", "-1")
    /**
     * The role is kept as a UserType ordinal in text, so reordering the UserType constants changes
     * what existing stored values mean.
     */
    var assumedRoleType by stringPref("ASSUMED_ROLE_TYPE", UserType.NONE.ordinal.toString())
    var hashedPassword by stringPref("HASHED_PASSWORD")

    var accessTokenExpiration by stringPref("ACCESS_TOKEN_EXPIRATION")
    var accessToken by stringPref("ACCESS_TOKEN")
    var refreshTokenExpiration by stringPref("REFRESH_TOKEN_EXPIRATION")
    var refreshToken by stringPref("REFRESH_ACCESS_TOKEN")
    var minClientVersion by stringPref("MIN_CLIENT_VERSION")
    var maxClientVersion by stringPref("MAX_CLIENT_VERSION")
    var apiVersion by stringPref("API_VERSION")
    var accountName by stringPref("ACCOUNT_NAME")
    var isAdmin by booleanDefaultFalsePref("IS_ADMIN")

    var barcodeSizeCheck by  booleanDefaultFalsePref("barcode_ebsc")
    var barcodeMinWidth by intPref("barcode_mbw", 50)
    var shouldDelayLoadingBarcodeResult by booleanDefaultTruePref("barcode_dlbr")
    var barcodePreviewSize by stringPref("rcpvs")
    var barcodePictureSize by stringPref("rcpts")
    var barcodeReticleHeight by intPref("barcode_brh", 35)
    var barcodeReticleWidth by intPref("barcode_brw", 80)

    var superSandboxUserEmail by stringPref("SUPER_SANDBOX_USER_EMAIL")
    var superSandboxUserRefreshToken by stringPref("SUPER_SANDBOX_USER_REFRESH_TOKEN")

    var userDownloadedOtakeEngine by booleanDefaultTruePref("UseDownloadedOtakeEngineVersion")
    var restartOtakeEngineDueToChange by booleanDefaultFalsePref("RestartOtakeEngineOnMain")
    var downloadedOtakeEngineVersion by stringPref("DownloadedOtakeEngineVersion")

    var userFeatures by stringSetPref("USER_FEATURES")

    // Session Data
    var version by intPref("SHARED_PREFS_VERSION")
    var lastUserInteraction by longPref("LAST_USER_INTERACTION")
    var sessionTimeoutMillis by longPref("SESSION_TIMEOUT_IN_MILL_SEC")

    /**
     * True when no version is stored or any nonzero version is; only a stored 0 gives false.
     */
    val containsVersion: Boolean
        get() = version == null || version != 0

    val containsSandboxUuid: Boolean
        get() = sandboxUuid != null

    val containsUuid: Boolean
        get() = uuid != null

    val containsAccountId: Boolean
        get() = accountId != null

    val containsPrimaryAccountId: Boolean
        get() = primaryAccountId != null

    val containsAccountEmail: Boolean
        get() = accountEmail != null

    val containsSessionTimeout: Boolean
        get() = sessionTimeoutMillis == null || sessionTimeoutMillis != 0L

    /**
     * Session fields are nulled through their delegates, while name, hashed password, admin flag
     * and role type are left in place.
     */
    fun finishSession() {
        uuid = null
        accountId = null
        assumedRoleId = null
        accountEmail = null
        primaryAccountId = null
        accessToken = null
        refreshToken = null
        accessTokenExpiration = null
        refreshTokenExpiration = null
        minClientVersion = null
        maxClientVersion = null
        apiVersion = null

        // We remove these to end the user session
        val editor = prefs.edit()
        editor.remove("SHARED_PREFS_VERSION")
        editor.remove("LAST_USER_INTERACTION")
        editor.remove("SESSION_TIMEOUT_IN_MILL_SEC")
        editor.remove("USER_ID")
        editor.apply()
    }

    fun migrateSharedPrefsForSecurity(secretKeys: AesCbcWithIntegrity.SecretKeys) {
        // Update the shared prefs version
        if (version == null || version != SHARED_PREFS_VERSION_VALUE) {
            val editor = prefs.edit()
            // Setting the version first means a later call skips the whole block, and also skips
            // the email migration.
            version = SHARED_PREFS_VERSION_VALUE

            // Re-save these through their delegates
            accountId = accountId
            primaryAccountId = primaryAccountId

            // We should move userId to a string, unless it is already stored as one
            if (prefs.all["USER_ID"] !is String) {
                val migrateUserId = prefs.getLong("USER_ID", NO_CURRENT_USER)
                editor.remove("USER_ID")
                editor.apply()
                userId = migrateUserId.toString()
            }
        }
    }

    fun migrateUserEmailForSecurity() {
        val email = accountEmail
        // The email is read once up front, so a null email skips the re-save entirely.
        if ((version == null || version != SHARED_PREFS_VERSION_VALUE) && email != null) { // If the prefs version isn't 1, re-save the email
            try {
                accountEmail = email
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }
}
