/*
 * Loads the user's accounts in the background, drops sandbox accounts, sorts the rest with
 * accountComparator, moves the current account to the front, and publishes the result through
 * userAccounts. Separately, onAccountSelected publishes a tapped account through accountSelected.
 * Both LiveData are written with postValue, so the load can update them from its background
 * coroutine.
 */
package com.mivenia.android.ui.sea

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserAccountsUseCase
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_ui.mvvm.BaseViewModel
import com.mivenia.android.utils.ext.getImmutable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class AccountsViewModel @Inject constructor(
    private val usersAccountsUseCase: GetUserAccountsUseCase,
    val sessionManager: SessionCoordinatorManager
) : BaseViewModel() {

    /**
     * Reference to the job started by the latest getUserAccountList call; each call replaces it
     * with the new job.
     */
    private var getAccountsJob: Job? = null
    private val accountComparator = AccountComparator()

    private val _userAccounts = MutableLiveData<List<XVAccount>>()
    val userAccounts: LiveData<List<XVAccount>> = _userAccounts.getImmutable()

    private val _accountSelected = MutableLiveData<XVAccount>()
    val accountSelected: LiveData<XVAccount> = _accountSelected.getImmutable()

    override val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e: Throwable ->
            print(e)
        }

    fun onAccountSelected(account: XVAccount) {
        // only publish a selection that differs from the current user
        if (sessionManager.getCurrentUser()?.id != account.id) {
            _accountSelected.postValue(account)
        }
    }

    fun getUserAccountList() {
        getAccountsJob = backgroundScope {
            // If the use case returns null, accounts stays null, the sorting block is skipped and
            // null is posted to userAccounts.
            val accounts = usersAccountsUseCase.invoke(null)?.filter { account ->
                // sandbox accounts are hidden from the user
                !account.isSandboxAccount
            }?.toMutableList()

            accounts?.let { accounts ->
                accounts.sortWith(accountComparator)
                // move the current account to the top of the list
                sessionManager.accountCoordinator.getAccountId().let { currentAccountId ->
                    val currentIndex = accounts.indexOfFirst { account ->
                        account.id == currentAccountId
                    }
                    // A current id that is not in the filtered list gives -1 and leaves the sorted
                    // order unchanged; for sorted [A, B, C] with current C at index 2, the result
                    // is [C, A, B].
                    if (currentIndex >= 0) {
                        val currentAccount = accounts[currentIndex]
                        accounts.removeAt(currentIndex)
                        accounts.add(0, currentAccount)
                    }
                }
            }

            _userAccounts.postValue(accounts)
        }
    }
}
