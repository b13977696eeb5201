/*
 * Chooses, per call, where multi-select join and target records come from: an online service
 * request, an offline lookup, or an empty result. Each branch yields a deferred response, so both
 * methods can end with a single await. The choice depends on network connectivity and on whether
 * the data carries a base record id.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi

import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService
import com.mivenia.android.lib_base_data.network.response.ResponseRecords
import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.SupervisorJob
import retrofit2.Response

/**
 * Multi-Select Fragment Repository
 */
class MultiSelectFragmentRepository @Inject constructor(
    private val multiSelectDataService: MultiSelectDataService
) {

    /**
     *  Load multi select join records
     */
    suspend fun loadMultiSelectJoinRecords(data: MultiSelectApiData): Response<ResponseRecords> {

        // Online with a base record id asks the service for join records; offline with one reads
        // them locally; with no base record id the result is an empty success.
        val operationTask = if (appContext.isNetworkConnected() && data.baseRecordId != null) {
            multiSelectDataService.loadOnlineInitialMultiSelectJoinRecordsEditAsync(data)
        } else if (!appContext.isNetworkConnected() && data.baseRecordId != null) {
            // The offline result is computed right away, so it is wrapped in a deferred that is
            // completed at once and the shared await below returns it without waiting.
            CompletableDeferred<Response<ResponseRecords>>(SupervisorJob()).apply {
                this.complete(
                    Response.success(
                        multiSelectDataService.loadOfflineMultiSelectJoinRecords(data)
                    )
                )
            }
        } else {
            CompletableDeferred<Response<ResponseRecords>>(SupervisorJob()).apply {
                this.complete(
                    Response.success(
                        ResponseRecords()
                    )
                )
            }
        }
        return operationTask.await()
    }

    /**
     * Load multi select target records
     */
    suspend fun loadMultiSelectTargetRecords(data: MultiSelectApiData ): Response<ResponseRecords>{

        // Edit loading needs a base record id; when online without one, the create request is used
        // instead.
        val operationTask = if (appContext.isNetworkConnected() && data.baseRecordId != null) {
            multiSelectDataService.loadOnlineInitialMultiSelectTargetRecordsEditAsync(data)

        } else if (appContext.isNetworkConnected()) {
            multiSelectDataService.loadOnlineInitialMultiSelectTargetRecordsCreateAsync(data)

        } else {
            CompletableDeferred<Response<ResponseRecords>>(SupervisorJob()).apply {
                // Offline edit lookups also need a base record id; without one, the offline create
                // lookup runs.
                if (!appContext.isNetworkConnected() && data.baseRecordId != null) {
                    this.complete(
                        Response.success(multiSelectDataService.loadOfflineMultiSelectTargetRecordsEdit(data))
                    )
                } else {
                    this.complete(
                        Response.success(multiSelectDataService.loadOfflineMultiSelectTargetRecordsCreate(data))
                    )
                }
            }
        }
        return operationTask.await()
    }

}
