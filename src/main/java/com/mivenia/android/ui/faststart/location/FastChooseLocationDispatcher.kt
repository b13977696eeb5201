/*
 * Turns location-screen actions into results posted on mviLiveDataResult: it either fetches the
 * app list or builds a new form through a chain of repository calls. The chain reuses or creates
 * an app, creates a table in it, creates a view and the form concurrently, then creates a
 * dashboard from both. Any exception thrown in the chain becomes a single failed completion result
 * carrying an error message.
 */
package com.mivenia.android.ui.faststart.location

import androidx.lifecycle.MutableLiveData
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.network.exception.StaleRecordException
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import com.mivenia.android.utils.faststart.createAppRequestBody
import com.mivenia.android.utils.faststart.createDashboardRequestBody
import com.mivenia.android.utils.faststart.createTableRequestBody
import com.mivenia.android.utils.faststart.createXViewRequestBody
import com.mivenia.android.utils.faststart.updateFormRequestBodyWith
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FastChooseLocationDispatcher
@Inject constructor(
    private val repository: FastChooseLocationRepository,
    private val app: TrackViaApplication
) : BaseMviLiveDataDispatcher<FastChooseLocationResult, FastChooseLocationAction> {

    // Written with postValue, so results can be set from whatever thread the suspend calls finish
    // on.
    override val mviLiveDataResult = MutableLiveData<FastChooseLocationResult>()

    override suspend fun dispatchAction(action: FastChooseLocationAction) {
        when (action) {
            is FastChooseLocationAction.LoadApps -> loadApps()
            is FastChooseLocationAction.CreateForm -> handleCreateForm(action)
        }
    }

    private suspend fun loadApps() {
        mviLiveDataResult.postValue(FastChooseLocationResult.OnAppsFetched(repository.getApps()))
    }

    private suspend fun handleCreateForm(action: FastChooseLocationAction.CreateForm) {
        runCatching {
            val form = action.form
            // A new app name takes precedence over the existing app's name; a form that already
            // has a name keeps it, otherwise app "Sales" gives "Sales Form".
            val appName = action.newAppName ?: action.existingApp?.name
            form.name = form.name ?: "$appName Form"
            // If creating the app or the table returns null, the block ends early and no
            // completion result is posted at all.
            val xvApp = action.existingApp ?: repository.createApp(createAppRequestBody(action.newAppName, app)) ?: return@runCatching
            val table = repository.createTable(xvApp.id.toLong(), createTableRequestBody(xvApp, form, app)) ?: return@runCatching
            coroutineScope {
                val createViewDeferred = async {
                    repository.createXView(xvApp.id.toLong(), table.id, createXViewRequestBody(xvApp, form, table, app))
                }
                // Form creation is started only after this update, so the form request sends the
                // form as changed with the table's data; the view request runs alongside.
                updateFormRequestBodyWith(table, form)
                val createdFormDeferred = async {
                    repository.createForm(xvApp.id.toLong(), table.id, form)
                }
                val createdView = createViewDeferred.await()
                val createdForm = createdFormDeferred.await()
                // Both view and form are needed for the dashboard; if either is null nothing is
                // posted.
                if (createdView == null || createdForm == null) {
                    return@coroutineScope
                }
                // A null dashboard still reports success, with dashboardId -1 and an empty name.
                val dashboard = repository.createDashboard(createDashboardRequestBody(xvApp, createdForm, createdView, app))
                mviLiveDataResult.postValue(
                    FastChooseLocationResult.OnCreateFormComplete(
                        isSuccess = true,
                        appId = xvApp.id.toLong(),
                        dashboardId = dashboard?.id ?: -1,
                        dashboardName = dashboard?.name ?: ""
                    )
                )
            }
        }.onFailure { throwable ->
            var error = app.getString(R.string.create_app_generic_error)
            // Only a StaleRecordException with code "601" gets the duplicate-name message, filled
            // in with newAppName; every other failure keeps the generic message.
            if (throwable is StaleRecordException && throwable.code == "601") {
                error = app.getString(R.string.duplicated_app_name_error).format(action.newAppName)
            }
            mviLiveDataResult.postValue(
                FastChooseLocationResult.OnCreateFormComplete(
                    isSuccess = false,
                    appId = -1,
                    dashboardId = -1,
                    dashboardName = "",
                    error = error
                )
            )
        }
    }
}
