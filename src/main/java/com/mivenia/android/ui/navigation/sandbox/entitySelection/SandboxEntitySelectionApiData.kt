/*
 * Describes one paged entity-selection request: offset and count, search text with its flag, the
 * caller's admin flags and account, and optional role and app filters.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import androidx.compose.runtime.internal.StabilityInferred
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType

/**
 * Only isSuperAdmin, isAppAdmin, accountId and isSearch lack defaults, so every construction must
 * supply them.
 */
@StabilityInferred(parameters = 0)
data class SandboxEntitySelectionApiData(
    val offset: Int = 0,
    val requestCount: Int = 1,
    val searchQuery: String = "",
    val isSuperAdmin: Boolean,
    val isAppAdmin: Boolean,
    val accountId: Long,
    val isSearch: Boolean,
    val roleTypeFilter: UserType? = null,
    val appFilterId: Long? = null,
)
