package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.persistence.model.user.User

internal fun LoginViewModel.applyAccountAndUser(
    accountId: Long?,
    user: User?,
    callBack: ((Boolean, Throwable?) -> Unit)?,
) {
    // A failure reaches callBack as (false, error), success as (true, null), called outside the
    // catch; a null accountId becomes 0L.
    runCatching {
        sessionManager.accountCoordinator.setAccountId(accountId ?: 0L)
        sessionManager.setCurrentUser(user)
        sessionManager.accountCoordinator.setUserEmail(user?.email)
    }.fold({ callBack?.invoke(true, null) }, { callBack?.invoke(false, it) })
}
