/*
 * Holds the navigation drawer's view state and loads the current account's display name through
 * AccountCoordinator. fetchCurrentAccountDisplayName first marks the state LOADING, then runs the
 * lookup inside backgroundScope. A returned name becomes SUCCESS with that name and no error. An
 * exception becomes ERROR with the name cleared. The returned Job is kept so onCleared can cancel
 * it.
 */
package com.mivenia.android.ui.navigation

import com.mivenia.android.core.base.BaseViewModel
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator
import com.mivenia.android.utils.ViewStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class NavigationDrawerViewModel @Inject constructor(
    val accountCoordinator: AccountCoordinator
) : BaseViewModel<NavigationDrawerViewState>() {

    /**
     * Routes throwables this handler receives to setError, so they produce the same ERROR state as
     * exceptions caught inside the fetch.
     */
    override val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        setError(throwable)
    }

    private var getAccountsJob: Job? = null

    init {
        // Every later update copies mutableState.value through a safe call, so without this
        // initial state they would only ever write null.
        mutableState.value = NavigationDrawerViewState(ViewStatus.NONE, null, null)
    }

    private fun setCurrentAccountDisplayName(currentAccountDisplayName: String?) {
        mutableState.value = mutableState.value?.copy(
            status = ViewStatus.SUCCESS,
            currentAccountDisplayName = currentAccountDisplayName,
            error = null
        )
    }

    fun setError(e: Throwable) {
        mutableState.value = mutableState.value?.copy(
            status = ViewStatus.ERROR,
            currentAccountDisplayName = null,
            error = e
        )
    }

    fun fetchCurrentAccountDisplayName() {
        mutableState.value = mutableState.value?.copy(
            status = ViewStatus.LOADING
        )
        getAccountsJob = backgroundScope {
            try {
                setCurrentAccountDisplayName(accountCoordinator.getAccountDisplayName())
            } catch (e: Exception) {
                setError(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        getAccountsJob?.cancel()
    }
}
