/*
 * Groups a view status, an optional User and an optional error into one mutable value.
 */
package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.utils.ViewStatus

data class LoginState(
    var status: ViewStatus,
    var data: User?,
    var error: Throwable?
)
