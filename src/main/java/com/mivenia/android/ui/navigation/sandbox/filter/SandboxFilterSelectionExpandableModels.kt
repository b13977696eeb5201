package com.mivenia.android.ui.navigation.sandbox.filter

import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType

/**
 * Convenience extension to get the role type from the list of sandbox filter selection items.
 */
val List<SandboxFilterSelectionItem>.getRoleTypeFilter: UserType?
    get() = firstOrNull{ it.userType != null }?.userType

/**
 * Convenience extension to get the app id from the list of sandbox filter selection items.
 */
val List<SandboxFilterSelectionItem>.getAppIdFilter: Long?
    get() = firstOrNull{ it.appId != null }?.appId
