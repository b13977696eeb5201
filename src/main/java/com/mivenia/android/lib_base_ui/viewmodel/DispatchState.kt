/*
 * Mutable holder pairing a view status with a loaded user or an error.
 */
package com.mivenia.android.lib_base_ui.viewmodel

import com.mivenia.android.lib_base_data.persistence.model.user.User

data class DispatchState(
    var status: ViewStatus,
    var data: User?,
    var error: Throwable?)
