/*
 * Drawer load status, current account name and error, held as one copyable value.
 */
package com.mivenia.android.ui.navigation

import com.mivenia.android.utils.ViewStatus

data class NavigationDrawerViewState(
    var status: ViewStatus,
    var currentAccountDisplayName: String?,
    var error: Throwable?
)
