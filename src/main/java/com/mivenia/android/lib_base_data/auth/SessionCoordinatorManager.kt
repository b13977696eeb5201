/*
 * Manages the signed-in session on top of four coordinators. setCurrentUser records a user, picks
 * the active account and pushes that account's token map, timeout, features, time zone and
 * crash-report keys into the coordinators; clear and logoutUser undo this. The companion keeps the
 * most recently constructed manager as a static instance, so code outside injection can reach it
 * once one exists. saveCurrentUser and getPasswordWithHash share the manager's monitor. logoutUser
 * runs its body on a private single-thread dispatcher in a fixed order: delete caches, invalidate
 * the server session, clear storage, notify the callback, then wipe WebView cookies and web
 * storage.
 */
package com.mivenia.android.lib_base_data.auth

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebStorage

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.listener.LogoutAction
import com.mivenia.android.lib_base_data.listener.LogoutCallback
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils
import com.mivenia.android.lib_base_data.persistence.model.CachedLoginCredentials
import com.mivenia.android.lib_base_data.persistence.model.UserTimeZone
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_data.security.RealmWrapper
import com.mivenia.android.lib_base_data.util.AppUtils
import com.mivenia.android.lib_base_data.util.FileSystemUtils
import com.mivenia.android.lib_base_data.util.SystemUtils
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface

import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

import timber.log.Timber

class SessionCoordinatorManager @Inject constructor(
    val accountCoordinator: AccountCoordinator,
    val authCoordinator: AuthCoordinator,
    val userCoordinator: UserCoordinator,
    val sessionTimeoutCoordinator: SessionTimeoutCoordinator,
    val notificationManager: XVNotificationManagerInterface,
) {

    companion object {
        val TAG: String = SessionCoordinatorManager::class.java.name
        const val SHARED_PREFS_VERSION_VALUE = 1

        /**
         * Assigned by every construction, so it points at the newest manager; reading it before
         * any manager is built throws, so callers should check isInitialized first.
         */
        lateinit var instance: SessionCoordinatorManager

        val isInitialized: Boolean
            get() = ::instance.isInitialized
    }

    init {
        instance = this
    }

    /**
     * Every logoutUser body runs on this one dedicated thread.
     */
    private val singleThreadDispatcher: ExecutorCoroutineDispatcher = newSingleThreadContext("TVSingleThread")
    var recordSyncUtils: RecordSyncUtils =
            BaseDataInjector.getInstance().appComponent.offlineUtils

    /**
     * A stored account id of 0 means none is selected, so the first account is used; a stored id
     * missing from the user's accounts also falls back to the first account (stored 42 with
     * accounts 7 and 9 gives account 7).
     */
    private fun getAccountFromUser(user: User): XVAccount {
        return if (accountCoordinator.getAccountId() == 0L) {
            user.getFirstAccount()
        } else {
            user.accounts.firstOrNull { accountCoordinator.getAccountId() == it.id } ?:
            user.getFirstAccount()
        }
    }

    @Synchronized
    private fun saveCurrentUser(user: User?) {
        // A null user is ignored; nothing is stored or cleared.
        if (user != null) {
            userCoordinator.currentUser = user
            userCoordinator.firstAndLastName = "${user.firstName} ${user.lastName}"
            accountCoordinator.setUserEmail(user.displayName)
            // The per-user settings and the Crashlytics user id are only set when a non-empty
            // email was stored from displayName.
            if (!TextUtils.isEmpty(accountCoordinator.getUserEmail())) {
                UserSettingsManager.setCurrentUser(accountCoordinator.getUserEmail(), sessionTimeoutCoordinator.context)
                FirebaseCrashlytics.getInstance().setUserId(user.displayName)

            }
            //Do things depending on sandbox/nonpromotable or real account
            val account = getAccountFromUser(user)
            var suppliedAccount: XVAccount? = account
            // For a sandbox the stored account id is reset to the first account and the primary id
            // is left as it was; otherwise the resolved account becomes the primary.
            if (account.isSandboxAccount()) {
                accountCoordinator.setAccountId(user.getFirstAccount().id)
            } else {
                accountCoordinator.setPrimaryAccountId(account.getId())
            }
            // Re-read after the branch: if it differs from the primary id, the matching account is
            // looked up and may be null. Stored id 42 with first account 7 makes the primary 7, so
            // 42 ≠ 7, no account matches, suppliedAccount becomes null and the per-account setup
            // below is skipped.
            val accountId = accountCoordinator.getAccountId()
            if (accountId != 0L && accountId != accountCoordinator.getPrimaryAccountId()) {
                accountCoordinator.setAccountId(accountId)
                val selectedAccount = user.accounts.firstOrNull { it.getId() == accountId }
                if (selectedAccount != null) {
                    // The sandbox name is preferred over the company name for display.
                    accountCoordinator.setAccountDisplayName(if (selectedAccount.sandboxName == null) selectedAccount.companyName else selectedAccount.sandboxName)
                }
                suppliedAccount = selectedAccount
            } else {
                accountCoordinator.setAccountId(account.getId())
                accountCoordinator.setAccountDisplayName(if (account.sandboxName == null) account.companyName else account.sandboxName)
            }
            // Per-account setup runs only with a resolved account; isSuperAdmin must be set before
            // setFirebaseCustomKeys, which reads it.
            if (suppliedAccount != null) {
                authCoordinator.saveToTokenMap(suppliedAccount.id)
                sessionTimeoutCoordinator.setSessionTimeout(suppliedAccount)
                userCoordinator.persistFeatures(suppliedAccount.accountFeatures)
                val userTimeZone = user.timeZone
                UserSettingsManager.setUserTimeZone(TimeZone.getTimeZone(userTimeZone.name), sessionTimeoutCoordinator.context)
                // Changes the process-wide default time zone, so every later date formatting in
                // the app uses the user's zone.
                TimeZone.setDefault(user.getAndroidTimeZone())
                userCoordinator.isSuperAdmin = suppliedAccount.isSuperAdmin()
                userCoordinator.userId = user.id
                setFirebaseCustomKeys(userTimeZone, suppliedAccount)
            }
            if (accountCoordinator.getUserEmail() != null) {
                // The stored version is stamped only when an email is present and the version is
                // missing or different.
                if (authCoordinator.version == null || authCoordinator.version != SHARED_PREFS_VERSION_VALUE) {
                    authCoordinator.version = SHARED_PREFS_VERSION_VALUE
                }
            }
        }
    }

    /**
     * Reads account ids and the display name back from accountCoordinator, so it must run after
     * saveCurrentUser has set them; a null display name is reported as "" and the three version
     * keys are only set when non-null.
     */
    private fun setFirebaseCustomKeys(userTimeZone: UserTimeZone, suppliedAccount: XVAccount) {
        //Crashlytics Set Custom Keys
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("Timezone", userTimeZone.name)
        crashlytics.setCustomKey("Admin", userCoordinator.isSuperAdmin)
        crashlytics.setCustomKey("ACCOUNT_ID", accountCoordinator.getAccountId())
        crashlytics.setCustomKey(
            "PRIMARY_ACCOUNT_ID",
            accountCoordinator.getPrimaryAccountId()
        )
        crashlytics.setCustomKey(
            "ACCOUNT_NAME",
            if (accountCoordinator.getAccountDisplayName() == null) "" else accountCoordinator.getAccountDisplayName()!!
        )
        crashlytics.setCustomKey("Features", TextUtils.join(",", suppliedAccount.accountFeatures))

        authCoordinator.apiVersion?.let {
            crashlytics.setCustomKey("API_VERSION", it)
        }

        authCoordinator.minClientVersion?.let {
            crashlytics.setCustomKey("MIN_CLIENT_VERSION", it)
        }

        authCoordinator.maxClientVersion?.let {
            crashlytics.setCustomKey("MAX_CLIENT_VERSION", it)
        }
    }

    /**
     * Bracketed by increment and decrement of an idling resource so tests wait while clearing. The
     * Realm is destroyed first because isLoggedIn and getAccountId read coordinator state that the
     * clearStorage calls wipe. If that fails, all app user data is erased instead on KitKat and
     * later. persistAdmin reaches only the auth and user coordinators.
     */
    @JvmOverloads
    fun clear(persistAdmin: Boolean = false) {

        BaseDataInjector.getInstance().appComponent.idlingResourceManager.incrementIdlingResource("SessionManager.clear")

        try {
            RealmWrapper.destroyRealm(isLoggedIn, getAccountId())
        } catch (e: Throwable) {
            Timber.tag(TAG).e(e, "Something bad happened when clearing realm")
            if (SystemUtils.hasKitKat()) {
                val activityManager = sessionTimeoutCoordinator.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.clearApplicationUserData()
            }
        }

        authCoordinator.clearStorage(persistAdmin)
        accountCoordinator.clearStorage()
        userCoordinator.clearStorage(persistAdmin)
        sessionTimeoutCoordinator.clearStorage()

        Timber.tag(TAG).i("Just cleared superAdmin in " + this.hashCode())

        recordSyncUtils.deleteReadFiles(sessionTimeoutCoordinator.context)
        BaseDataInjector.getInstance().appComponent.idlingResourceManager.decrementIdlingResource("SessionManager.clear")
    }

    /**
     * Drops only the super-sandbox refresh token and email, leaving the main session intact.
     */
    fun clearSandbox() {
        authCoordinator.superSandboxUserRefreshToken = null
        accountCoordinator.setSuperSandboxUserEmail(null)
    }

    /**
     * Precedence: an assumed type other than NONE wins, then super admin, then app admin, else
     * limited user.
     */
    fun getUserType(): UserType {
        return if (userCoordinator.assumedUserType != UserType.NONE) {
            userCoordinator.assumedUserType
        } else if (userCoordinator.isSuperAdmin) {
            UserType.SUPERADMIN
        } else if (AppUtils.isCurrentUserAppAdmin()) {
            UserType.APPADMIN
        } else {
            UserType.LIMITEDUSER
        }
    }

    fun getAccountId(): Long {
        return accountCoordinator.getAccountId()
    }

    fun getCurrentUser(): User? {
        return userCoordinator.currentUser
    }

    //user might be null depending on when this function is called
    val currentUserId: Long?
        get() = userCoordinator.currentUser?.primaryAccount?.id

    /**
     * Shares the monitor with saveCurrentUser, so it never runs while a user is half saved.
     */
    @Synchronized
    fun getPasswordWithHash(credentials: CachedLoginCredentials, hash: String?): String? {
        return userCoordinator.getPasswordWithHash(credentials, hash)
    }

    /**
     * False when no user is set or the first account is not promotable, even inside a sandbox.
     */
    fun isInPromotableSandbox(): Boolean {
        return (accountCoordinator.isInSandboxAccount() &&
                getCurrentUser()?.getFirstAccount()?.isPromotable() == true)
    }

    val isLoggedIn: Boolean
        get() = authCoordinator.isAuthUser

    /**
     * currentAccountOnly is passed to clear as persistAdmin. Files and caches are removed before
     * the session is touched.
     */
    @JvmOverloads
    suspend fun logoutUser(callback: LogoutCallback?, action: LogoutAction, currentAccountOnly: Boolean = false) = withContext(singleThreadDispatcher) {
        //Clear all user data directories
        FileSystemUtils.deleteUserDataCachDir(sessionTimeoutCoordinator.context)

        //Delete cache downloads and notifications
        action.deleteCacheAsync(recordSyncUtils, BaseDataInjector.getInstance().appComponent.offlineDatabaseHelper,
            notificationManager
        )
        coroutineScope {
            // The server session is invalidated with "Bearer <token>" before clear wipes the
            // access token it needs.
            authCoordinator.invalidateSession(
                String.format(
                    "Bearer %s",
                    authCoordinator.accessToken
                ), ""
            )

            clear(currentAccountOnly)
            // The callback fires after local state is cleared, so it observes a logged-out
            // manager.
            callback?.userDidLogOut()

            val cookieManager = CookieManager.getInstance()
            val storage = WebStorage.getInstance()
            // Passing null skips the removal callback; flush then writes the cookie store to disk.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            storage.deleteAllData()
        }
    }

    fun setCurrentUser(user: User?) {
        saveCurrentUser(user)
    }
}
