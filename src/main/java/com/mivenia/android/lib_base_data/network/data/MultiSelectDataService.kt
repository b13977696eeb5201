/*
 * Fetches the records that a multi-select field offers, either from the local Realm cache or from
 * the server. Three offline loaders and three online loaders cover the join-edit, target-create
 * and target-edit cases. Each loader builds its RequestOptions from the MultiSelectApiData with a
 * matching util helper. The offline loaders first ask canLoadOfflineRecords and throw
 * NoConnectionException when the cached view cannot be used. The online loaders pass only the
 * options' paramMap to MultiSelectService and return its Deferred without awaiting it.
 */
package com.mivenia.android.lib_base_data.network.data

import android.content.Context
import com.mivenia.android.lib_base_data.R
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.network.response.ResponseRecords
import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import com.mivenia.android.lib_base_data.util.MultiSelectService
import com.mivenia.android.lib_base_data.util.getJoinMultiSelectRecordsEditRequestOptions
import com.mivenia.android.lib_base_data.util.getTargetMultiSelectRecordsCreateRequestOptions
import com.mivenia.android.lib_base_data.util.getTargetMultiSelectRecordsEditRequestOptions
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import retrofit2.Response

class MultiSelectDataService @Inject constructor(
    private val multiSelectService: MultiSelectService,
    private val cachedResourceMetaDataService: CachedResourceMetaDataService,
    private val realmRecordService: RealmRecordService,
    private val context: Context
) {

    /**
     * Returns true only when three things hold: a target relationship id is set, the cached
     * metadata reports the target view as available offline for these exact options, and the debug
     * preference that simulates a failed offline fetch is off.
     */
    private fun canLoadOfflineRecords(data: MultiSelectApiData, options: RequestOptions): Boolean {
        var canOffline = false
        // Without a target relationship id there is nothing to check, so the result stays false
        // and the calling loader throws.
        if (data.targetRelationshipId != null) {
            canOffline = cachedResourceMetaDataService.isViewAvailableOffline(
                data.appId,
                data.targetViewId,
                data.targetRelationshipId!!.toLong(),
                options
            )
        }

        // The debug preference is read only when the cache would otherwise be used. A missing key
        // counts as false.
        if (canOffline) {
            val isFailCacheSimulated = UserSettingsManager.getSharedPreferences(context)
                .getBoolean(
                    context.resources.getString(R.string.debug_settings_fail_offline_records_fetch_key),
                    false
                )
            // Setting the debug flag turns a usable cache into a failure, so the offline loaders
            // throw NoConnectionException as if nothing were cached.
            if (isFailCacheSimulated) {
                canOffline = false
            }
        }
        return canOffline
    }

    /**
     * These same options drive both the availability check and the Realm query, so both see
     * identical filters. A null result can come only from getRecordsFromDb.
     */
    fun loadOfflineMultiSelectJoinRecords(multiSelectApiData: MultiSelectApiData): ResponseRecords? {
        val options = getJoinMultiSelectRecordsEditRequestOptions(multiSelectApiData)
        if (canLoadOfflineRecords(multiSelectApiData, options)) {
            return realmRecordService.getRecordsFromDb(
                options,
                multiSelectApiData.targetTableId,
                multiSelectApiData.targetViewId,
                multiSelectApiData.appId,
                false
            )
        } else {
            // The offline loaders report an unusable cache by throwing, not by returning null, so
            // callers must catch NoConnectionException.
            throw NoConnectionException()
        }
    }

    /**
     * Same flow as the join loader, but it uses the target-create options for both the check and
     * the query.
     */
    fun loadOfflineMultiSelectTargetRecordsCreate(multiSelectApiData: MultiSelectApiData): ResponseRecords? {
        val options = getTargetMultiSelectRecordsCreateRequestOptions(multiSelectApiData)
        if (canLoadOfflineRecords(multiSelectApiData, options)) {
            return realmRecordService.getRecordsFromDb(
                options,
                multiSelectApiData.targetTableId,
                multiSelectApiData.targetViewId,
                multiSelectApiData.appId,
                false
            )
        } else {
            throw NoConnectionException()
        }
    }

    /**
     * Same flow again, with the target-edit options.
     */
    fun loadOfflineMultiSelectTargetRecordsEdit(multiSelectApiData: MultiSelectApiData): ResponseRecords? {
        val options = getTargetMultiSelectRecordsEditRequestOptions(multiSelectApiData)
        if (canLoadOfflineRecords(multiSelectApiData, options)) {
            return realmRecordService.getRecordsFromDb(
                options,
                multiSelectApiData.targetTableId,
                multiSelectApiData.targetViewId,
                multiSelectApiData.appId,
                false
            )
        } else {
            throw NoConnectionException()
        }
    }

    /**
     * Uses the same join-edit options as the offline loader but sends only their paramMap. The
     * caller must await the Deferred and check the Response for success.
     */
    fun loadOnlineInitialMultiSelectJoinRecordsEditAsync(multiSelectApiData: MultiSelectApiData): Deferred<Response<ResponseRecords>> {
        val appId = multiSelectApiData.appId
        val targetTableId = multiSelectApiData.targetTableId
        val paramMap = getJoinMultiSelectRecordsEditRequestOptions(multiSelectApiData).paramMap

        return multiSelectService.getDeferredMultiSelectRecordsAsync(appId, targetTableId, paramMap)
    }

    /**
     * Uses the target-create options, matching loadOfflineMultiSelectTargetRecordsCreate.
     */
    fun loadOnlineInitialMultiSelectTargetRecordsCreateAsync(multiSelectApiData: MultiSelectApiData): Deferred<Response<ResponseRecords>> {
        val appId = multiSelectApiData.appId
        val targetTableId = multiSelectApiData.targetTableId
        val paramMap = getTargetMultiSelectRecordsCreateRequestOptions(multiSelectApiData).paramMap

        return multiSelectService.getDeferredMultiSelectRecordsAsync(appId, targetTableId, paramMap)
    }

    /**
     * Uses the target-edit options, matching loadOfflineMultiSelectTargetRecordsEdit.
     */
    fun loadOnlineInitialMultiSelectTargetRecordsEditAsync(multiSelectApiData: MultiSelectApiData): Deferred<Response<ResponseRecords>> {
        val appId = multiSelectApiData.appId
        val targetTableId = multiSelectApiData.targetTableId
        val paramMap = getTargetMultiSelectRecordsEditRequestOptions(multiSelectApiData).paramMap

        return multiSelectService.getDeferredMultiSelectRecordsAsync(appId, targetTableId, paramMap)
    }
}
