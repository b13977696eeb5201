/*
 * Defines the intents the sandbox entity selection screen sends: loading entities, searching them,
 * and logging in as a user or as an assumed role. Both login kinds share userId and sandboxId
 * through LoginIntent, so a handler can read them without checking the subtype.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class SandboxEntitySelectionIntent : MviIntent {
    object LoadEntities : SandboxEntitySelectionIntent()
    object SearchEntities : SandboxEntitySelectionIntent()

    sealed class LoginIntent(
        open val userId: Long,
        open val sandboxId: Long
    ) : SandboxEntitySelectionIntent() {

        data class EnterAsUser(
            override val userId: Long,
            override val sandboxId: Long
        ) : LoginIntent(userId, sandboxId)

        /**
         * Unlike EnterAsUser, this also carries the role to assume and its UserType.
         */
        data class EnterAsAssumedRole(
            override val userId: Long,
            val roleId: Long,
            override val sandboxId: Long,
            val assumedRoleType: UserType
        ) : LoginIntent(userId, sandboxId)
    }
}
