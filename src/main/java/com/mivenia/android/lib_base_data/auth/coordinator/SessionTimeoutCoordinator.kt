/*
 * Decides whether a user session has expired from inactivity, using two values kept in a private
 * shared preferences file. The first is the timeout copied from an account, and the second is the
 * time of the last user interaction. Callers store the timeout with setSessionTimeout and record
 * activity with setLastUserInteraction. isSessionExpired then compares the gap since that
 * interaction against the timeout. A missing or zero timeout becomes -1, which turns expiry checks
 * off.
 */
package com.mivenia.android.lib_base_data.auth.coordinator

import android.content.Context
import com.mivenia.android.lib_base_data.auth.domain.storage.SharedPrefsSessionTimeoutStorage
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_data.util.DateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionTimeoutCoordinator @Inject constructor(val context: Context) {
    private val mSharedPrefsWrapper: SharedPrefsSessionTimeoutStorage
    private val dateTime = DateTime()

    init {
        mSharedPrefsWrapper = SharedPrefsSessionTimeoutStorage(
            context.getSharedPreferences(
                "TRACKVIA_SESSION_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            )
        )
    }

    /**
     * Measures inactivity up to the current time as reported by DateTime.
     */
    fun isSessionExpired() = isSessionExpired(dateTime.getCurrentTime())

    fun isSessionExpired(timeOfInteractionInMillis: Long): Boolean {
        val sessionTimeOutInMillSec = getSessionTimeOutInMillSec()
        val lastUserInteractionInMillis = mSharedPrefsWrapper.lastUserInteraction

        // Example: timeout 600000, last interaction 1000000, now 1700000 gives a gap of 700000 >
        // 600000, so expired; a gap exactly equal to the timeout is not expired.
        return sessionTimeOutInMillSec != -1L && lastUserInteractionInMillis != null && lastUserInteractionInMillis != 0L &&
            timeOfInteractionInMillis - lastUserInteractionInMillis > sessionTimeOutInMillSec
    }

    // -1 means no session timeout is configured
    private fun getSessionTimeOutInMillSec(): Long =
        mSharedPrefsWrapper.sessionTimeoutMillis?.toLong()?.takeIf { it != 0L } ?: -1L

    /**
     * Method to clear out shared preferences
     */
    fun clearStorage() {
        mSharedPrefsWrapper.clearPrefs()
    }

    fun isSessionTimeoutEnabled(): Boolean = getSessionTimeOutInMillSec() != -1L

    /**
     * Passing null or 0 keeps isSessionExpired false until a nonzero time is stored again.
     */
    fun setLastUserInteraction(lastUserInteraction: Long?) {
        mSharedPrefsWrapper.lastUserInteraction = lastUserInteraction
    }

    fun setSessionTimeout(account: XVAccount) {
        mSharedPrefsWrapper.sessionTimeoutMillis = account.getSessionTimeoutInMillis()
    }
}
