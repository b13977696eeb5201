package com.mivenia.android.lib_base_ui.util

import android.content.Context

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.SharedPrefsWrapper
import com.mivenia.android.lib_base_data.security.SecurityUtils

import tozny.crypto.android.AesCbcWithIntegrity

/**
 * Utility function to verify and migrate the current customer's secured auth/account data from the
 * legacy "secure" shared preferences into the [SessionCoordinatorManager]
 */
fun verifyAndMigratePreviousUserData(context: Context) {
    // Any exception, such as a decryption or number-parsing failure, is only logged. The legacy
    // session is then not finished, and values already written to the coordinators stay set.
    try {
        val sharedPrefsWrapper = SharedPrefsWrapper(context, "secure")

        // return if user email is no longer persisted
        val accountEmail = sharedPrefsWrapper.accountEmail
        // With no stored email, there is nothing to migrate.
        if (accountEmail == null) {
            return
        }

        var secretKeys: AesCbcWithIntegrity.SecretKeys? = null
        var userEmail: String? = null

        val uuid = sharedPrefsWrapper.uuid
        // Without a UUID, both secretKeys and userEmail stay null.
        if (uuid != null) {
            // decrypt the account email using the UUID key
            userEmail = SecurityUtils.decrypt(SecurityUtils.generateUUIDInvariantKey(uuid, context, null), accountEmail)
            // The user key is derived from the decrypted email, so the email must be decrypted
            // first.
            secretKeys = SecurityUtils.generateUserInvariantKey(userEmail, context, null)
        }

        val superSandboxUserEmail = sharedPrefsWrapper.superSandboxUserEmail
        val superSandboxUserRefreshToken = sharedPrefsWrapper.superSandboxUserRefreshToken

        // decrypt super sandbox user email and refresh token
        val uuid2 = sharedPrefsWrapper.sandboxUuid
        var sbEmail: String? = null
        var sbRefreshToken: String? = null
        // Sandbox values use their own UUID key, and each one is decrypted only if it is stored.
        if (uuid2 != null) {
            val secretKey2 = SecurityUtils.generateUUIDInvariantKey(uuid2, context, null)
            if (superSandboxUserEmail != null) {
                sbEmail = SecurityUtils.decrypt(secretKey2, superSandboxUserEmail)
            }

            if (superSandboxUserRefreshToken != null) {
                sbRefreshToken = SecurityUtils.decrypt(secretKey2, superSandboxUserRefreshToken)
            }
        }

        val encAccountId = sharedPrefsWrapper.accountId
        val encAccessToken = sharedPrefsWrapper.accessToken
        val encRefreshToken = sharedPrefsWrapper.refreshToken
        val encPrimaryAccountId = sharedPrefsWrapper.primaryAccountId
        val encUserId = sharedPrefsWrapper.userId

        // All five values are required. If any is missing, the function returns before anything
        // reaches the coordinators and leaves the legacy session unfinished.
        if (encAccountId == null || encAccessToken == null || encRefreshToken == null || encPrimaryAccountId == null ||
                encUserId == null) {
            return
        }

        // decrypt each value, convert the ids to Long and store them one after another
        val accountId = SecurityUtils.decrypt(secretKeys, encAccountId).toLong()
        SessionCoordinatorManager.instance.accountCoordinator.setAccountId(accountId)
        val accessToken = SecurityUtils.decrypt(secretKeys, encAccessToken)
        SessionCoordinatorManager.instance.authCoordinator.accessToken = accessToken
        val refreshToken = SecurityUtils.decrypt(secretKeys, encRefreshToken)
        SessionCoordinatorManager.instance.authCoordinator.refreshToken = refreshToken
        val primaryAccountId = SecurityUtils.decrypt(secretKeys, encPrimaryAccountId).toLong()
        SessionCoordinatorManager.instance.accountCoordinator.setPrimaryAccountId(primaryAccountId)
        val userId = SecurityUtils.decrypt(secretKeys, encUserId).toLong()
        SessionCoordinatorManager.instance.userCoordinator.userId = userId

        // Sandbox credentials are copied only for a sandbox account. Otherwise they are never
        // moved across.
        if (SessionCoordinatorManager.instance.accountCoordinator.isInSandboxAccount()) {
            SessionCoordinatorManager.instance.authCoordinator.superSandboxUserRefreshToken = sbRefreshToken
            SessionCoordinatorManager.instance.accountCoordinator.setSuperSandboxUserEmail(sbEmail)
        }
        // This is null when no UUID was stored.
        SessionCoordinatorManager.instance.accountCoordinator.setUserEmail(userEmail)

        SessionCoordinatorManager.instance.userCoordinator.features = sharedPrefsWrapper.userFeatures

        // hashed password was an optional field, so we'll only migrate it if it exists
        sharedPrefsWrapper.hashedPassword?.let { hashedPassword ->
            SessionCoordinatorManager.instance.userCoordinator.hashedPassword = hashedPassword
        }

        // once data has been migrated, finish the legacy session
        sharedPrefsWrapper.finishSession()

    } catch (e: Exception) {
        e.printStackTrace()
    }

}
