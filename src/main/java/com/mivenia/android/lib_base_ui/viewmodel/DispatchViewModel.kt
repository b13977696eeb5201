/*
 * Loads the signed-in user, the help links and the themes through the session coordinator and the
 * TrackVia service, each in backgroundScope from BaseViewModel. Only getThemes passes its result
 * back through uiScope. Help links are not returned: they are serialized to JSON and saved in
 * shared preferences under the helpLinkItems key.
 */
package com.mivenia.android.lib_base_ui.viewmodel

import android.content.SharedPreferences
import com.google.gson.Gson
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.await
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.response.HelpLinkItem
import com.mivenia.android.lib_base_data.network.response.ThemeResponse
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.util.getSharedPreferences
import com.mivenia.android.lib_base_ui.mvvm.BaseViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class DispatchViewModel @Inject constructor(
    val sessionManager: SessionCoordinatorManager,
    val trackViaService: TrackViaService
) : BaseViewModel() {

    /**
     * Coroutine failures are only printed, so callers learn of errors just through the runCatching
     * results below.
     */
    override val coroutineExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            print(exception)
        }
    }
    private var getUserJob: Job? = null
    private var currentUser : User? = null

    private fun saveHelpLinkToPrefs(list: List<HelpLinkItem>) {
        val settings: SharedPreferences = getSharedPreferences(appContext)
        val gson = Gson()
        val json: String = gson.toJson(list)
        settings.edit().putString("helpLinkItems", json).apply()
    }

    /**
     * The callback may run twice: first straight away with the cached user, then with the fetched
     * user and exception, either of which may be null.
     */
    fun getUser(function: ((User?, Throwable?) -> Unit)?) {
        if (sessionManager.getCurrentUser() != null) {
            function?.invoke(sessionManager.getCurrentUser(), null)
        }
        // The callback here runs inside the background block, not through uiScope.
        getUserJob = backgroundScope {
            with(sessionManager.userCoordinator.getActiveUser(sessionManager.getAccountId(), sessionManager.accountCoordinator.getUserEmail())) {
                // An offline result still reaches the callback but does not replace the session's
                // current user.
                if (!this.offline)
                    sessionManager.setCurrentUser(this.user)
                function?.invoke(this.user, this.ex)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        getUserJob?.cancel()
    }

    fun getCurrentUser(): User? {
        return sessionManager.getCurrentUser()
    }

    fun getHelpLinks() {
        backgroundScope {
            runCatching {
                trackViaService.getHelpLinks().await()
            }.onSuccess {
                // A null response or a null list leaves the stored links as they were, and
                // failures are dropped because there is no onFailure.
                it?.helpLinks?.let { helpLinks ->
                    saveHelpLinkToPrefs(helpLinks)
                }
            }
        }
    }

    /**
     * On failure the response argument is null, and in both cases the callback is delivered inside
     * uiScope.
     */
    fun getThemes(callBack: (ThemeResponse?, Throwable?) -> Unit) {
        backgroundScope {
            runCatching {
                trackViaService.getThemes().await()
            }.onSuccess {
                uiScope {
                    callBack(it,null)
                }
            }.onFailure {
                uiScope {
                    callBack(null,it)
                }
            }
        }
    }
}
