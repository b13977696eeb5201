/*
 * Exposes the remote service calls as suspend functions. Each method passes its arguments to one
 * service call and returns what await yields for it. It holds no state of its own, so the caller
 * supplies any ids that link one created object to another.
 */
package com.mivenia.android.ui.faststart.location

import com.mivenia.android.lib_base_data.faststart.AppRequestBody
import com.mivenia.android.lib_base_data.faststart.DashboardRequestBody
import com.mivenia.android.lib_base_data.faststart.Table
import com.mivenia.android.lib_base_data.faststart.TableRequestBody
import com.mivenia.android.lib_base_data.faststart.XViewRequestBody
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.utils.await
import javax.inject.Inject

class FastChooseLocationRepository @Inject constructor(
    private val trackViaService: TrackViaService
) {
    /**
     * Takes no filter, so the result is whatever list the service returns for the current session.
     */
    suspend fun getApps(): List<App> = trackViaService.getApps().await()

    suspend fun createApp(body: AppRequestBody): App = trackViaService.createApp(body).await()

    suspend fun createDashboard(body: DashboardRequestBody): Dashboard = trackViaService.createDashboard(body).await()

    /**
     * The new table is created under the app given by appId.
     */
    suspend fun createTable(appId: Long, body: TableRequestBody): Table = trackViaService.createTable(appId, body).await()

    /**
     * Needs the ids of both the app and the table that the form belongs to.
     */
    suspend fun createForm(appId: Long, tableId: Long, form: Form): Form = trackViaService.createForm(appId, tableId, form).await()

    /**
     * Calls the service's createView, and attaches the view to the dashboard named by dashboardId
     * inside appId.
     */
    suspend fun createXView(appId: Long, dashboardId: Long, body: XViewRequestBody): XView = trackViaService.createView(appId, dashboardId, body).await()
}
