package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.persistence.model.user.User

internal fun LoginViewModel.applyAccountAndUser(
    accountId: Long?,
    user: User?,
    callBack: ((Boolean, Throwable?) -> Unit)?,
) {
    // Failures are swallowed and skip callBack, which only ever receives (true, null); a null
    // accountId becomes 0L.
    runCatching {
        sessionManager.accountCoordinator.setAccountId(accountId ?: 0L)
        sessionManager.setCurrentUser(user)
        sessionManager.accountCoordinator.setUserEmail(user?.email)
        callBack?.invoke(true, null)
    }
}
