package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.security.RealmWrapper

internal fun LoginViewModel.applyCurrentUser(
    user: User?,
    callback: XVNetworkCallbackTreatAllErrorsTheSame<User>,
) {
    // Any failure is swallowed, and a throw before onSuccess means the callback is never called.
    runCatching {
        sessionManager.setCurrentUser(user)
        sessionManager.accountCoordinator.setUserEmail(user?.email)
        // The default Realm is closed before success is reported.
        RealmWrapper.getDefaultInstance().close()
        callback.onSuccess(user, null)
    }
}
