/*
 * MVI actions for sandbox selection: choosing an account, loading the sandboxes of an account id,
 * and entering a sandbox as a limited user.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class SandboxSelectionAction : MviAction {
    data class SandboxSelected constructor(val XVAccount: XVAccount) : SandboxSelectionAction()
    data class LoadSandboxes constructor(val accountId: Long) : SandboxSelectionAction()
    data class EnterAsLimitedUser(val sandboxId: Long, val refreshToken: String) : SandboxSelectionAction()
}
