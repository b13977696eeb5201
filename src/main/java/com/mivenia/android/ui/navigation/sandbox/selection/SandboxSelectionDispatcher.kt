/*
 * Turns sandbox selection actions into results posted on one LiveData that is shared with
 * BaseSandboxDispatcher through a cast. Loading fetches an account's sandboxes from the
 * repository, moves the first promotable one to the front and posts SandboxLoaded. Entering as a
 * limited user hands a refresh token and the sandbox id to the base class's
 * logoutThenLoginToSandbox.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import com.mivenia.android.lib_base_ui.mvi.MviResult
import androidx.lifecycle.MutableLiveData
import com.mivenia.android.core.repositories.SandboxRepository
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import com.mivenia.android.ui.navigation.sandbox.baseDispatcher.BaseSandboxDispatcher
import javax.inject.Inject

class SandboxSelectionDispatcher(
    private val repository: SandboxRepository,
    val sessionManager: SessionCoordinatorManager,
    override val mviLiveDataResult: MutableLiveData<SandboxSelectionResult> = MutableLiveData(),
) : BaseSandboxDispatcher(sessionManager, mviLiveDataResult as MutableLiveData<MviResult>), BaseMviLiveDataDispatcher<SandboxSelectionResult, SandboxSelectionAction> {

    /**
     * The injected constructor gives each dispatcher its own new LiveData.
     */
    @Inject
    constructor(
        repository: SandboxRepository,
        sessionManager: SessionCoordinatorManager
    ) : this(repository, sessionManager, MutableLiveData<SandboxSelectionResult>())

    override suspend fun dispatchAction(action: SandboxSelectionAction) {
        // SandboxSelected falls to the else branch and does nothing here.
        when (action) {
            is SandboxSelectionAction.LoadSandboxes -> dispatchLoadSandboxes(action)
            is SandboxSelectionAction.EnterAsLimitedUser -> proceedWithSandboxLimitedUserLogin(
                action
            )
            else -> Unit
        }
    }

    private fun proceedWithSandboxLimitedUserLogin(user: SandboxSelectionAction.EnterAsLimitedUser) {
        // The token comes from sessionManager.authCoordinator; only sandboxId is read from the
        // action.
        logoutThenLoginToSandbox(sessionManager.authCoordinator.refreshToken, user.sandboxId)
    }

    private suspend fun dispatchLoadSandboxes(action: SandboxSelectionAction.LoadSandboxes) {
        val sandboxes = try {
            // Only NoConnectionException is caught; any other exception leaves dispatchAction and
            // nothing is posted.
            SandboxSelectionResult.SandboxLoaded(getSandboxesWithPromotableAtFront(repository.getSandboxUsers(action.accountId)))
        } catch (e: NoConnectionException) {
            // Without a connection an empty list is shown
            SandboxSelectionResult.SandboxLoaded(listOf())
        }

        // LiveData.setValue must run on the main thread, so dispatchAction has to be called from
        // there.
        mviLiveDataResult.setValue(sandboxes)
    }

    /**
     * Works on a copy, so the repository's list stays unchanged. For example, [A, B(promotable),
     * C, D(promotable)] becomes [B, A, C, D]: only the first promotable item moves. A null input
     * gives null, and an empty list stays empty.
     */
    private fun getSandboxesWithPromotableAtFront(xvSandboxes: List<XVAccount>?) : List<XVAccount> ?{
        val promotableSandbox = xvSandboxes?.firstOrNull { it.isPromotable }

        return xvSandboxes?.toMutableList()?.also {
            if (promotableSandbox != null) {
                it.remove(promotableSandbox)
                it.add(0, promotableSandbox)
            }
        }
    }
}
