/*
 * Bridges realm initialization to a network callback: when initialization completes, the captured
 * user is reported as success.
 */
package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.security.RealmWrapper

class LoggedInUserRealmInitCallback(
    private val callback: XVNetworkCallbackTreatAllErrorsTheSame<User>,
    private val currentUser: User
) : RealmWrapper.RealmInitCallback {
    /**
     * The user is fixed at construction, not read when this runs.
     */
    override fun realmInitialized() {
        callback.onSuccess(currentUser, null)
    }
}
