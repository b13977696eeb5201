/*
 * Defines the actions the sandbox entity selection screen sends through its MVI flow. Fetch
 * actions carry the current search query and the selected sandbox. Login actions carry the user
 * and sandbox to enter. The nested sealed classes let a handler match a whole group, or each
 * concrete case, exhaustively.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class SandboxEntitySelectionAction : MviAction {

  /**
   * The shared fields let a handler read the query and sandbox without knowing whether the action
   * is a search or a load.
   */
  sealed class SandboxEntityFetchAction(
    open val currentSearchQuery: String,
    open val selectedSandboxId: Long
  ): SandboxEntitySelectionAction() {

    data class SearchEntity(
      override val currentSearchQuery: String,
      override val selectedSandboxId: Long
    ): SandboxEntityFetchAction(
      currentSearchQuery, selectedSandboxId
    )

    data class LoadEntity(
      override val currentSearchQuery: String,
      override val selectedSandboxId: Long
    ): SandboxEntityFetchAction(
      currentSearchQuery, selectedSandboxId
    )
  }


  sealed class LoginAction(
    open val userId: Long,
    open val sandboxId: Long,
  ): SandboxEntitySelectionAction() {
    /**
     * It adds the role id and the assumed role type on top of the common user and sandbox ids.
     */
    data class EnterAsRole(
      override val userId: Long,
      val roleId: Long,
      override val sandboxId: Long,
      val assumedRoleType: UserType
    ): LoginAction(
      userId, sandboxId
    )

    data class EnterAsUser(
      override val userId: Long,
      override val sandboxId: Long,
    ): LoginAction(
      userId, sandboxId
    )
  }

}
