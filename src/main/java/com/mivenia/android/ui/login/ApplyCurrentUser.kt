package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.security.RealmWrapper

internal fun LoginViewModel.applyCurrentUser(
    user: User?,
    callback: XVNetworkCallbackTreatAllErrorsTheSame<User>,
) {
    // A failure here goes to the callback as a general failure. onSuccess runs outside the catch,
    // so a throw from it is not reported as a failure after the success.
    runCatching {
        sessionManager.setCurrentUser(user)
        sessionManager.accountCoordinator.setUserEmail(user?.email)
        // The default Realm is closed before success is reported.
        RealmWrapper.getDefaultInstance().close()
    }.fold({ callback.onSuccess(user, null) }, { callback.onGeneralFailure(null, it) })
}
