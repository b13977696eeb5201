/*
 * Loads the records for one view as a suspending call, either from the local database or from the
 * network. A debug preference checked first can force a NoConnectionException before either source
 * is used. When the view is available offline, the coroutine resumes at once with the database
 * result. Otherwise the network call runs asynchronously and its Retrofit callback resumes the
 * coroutine. An HTTP error status resumes with a null body instead of throwing, while transport
 * failures resume with their exception.
 */
package com.mivenia.android.lib_base_ui.ext

import com.mivenia.android.lib_base_data.network.data.XVDataService
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.network.response.ResponseRecords
import com.mivenia.android.lib_base_data.util.getSharedPreferences
import com.mivenia.android.lib_base_ui.R

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Throws(NoConnectionException::class)
suspend fun XVDataService.awaitRecords(
    groupId: Long,
    remoteViewId: Long,
    localViewId: Long,
    options: RequestOptions,
    isListFragment: Boolean
): ResponseRecords? = suspendCancellableCoroutine { continuation ->

    val callback = object : Callback<ResponseRecords> {
        // Network or conversion errors are rethrown to the awaiting caller through the
        // continuation.
        override fun onFailure(call: Call<ResponseRecords>, t: Throwable) {
            continuation.resumeWithException(t)
        }

        override fun onResponse(
            call: Call<ResponseRecords>,
            response: Response<ResponseRecords>
        ) {
            // Retrofit's body() is null for non-2xx responses, so a server error yields null and
            // not an exception.
            continuation.resume(response.body())
        }
    }

    // The flag defaults to false when the preference has never been set.
    val shouldFailOffline = getSharedPreferences(context).getBoolean(context
        .getString(R.string.debug_settings_fail_offline_records_fetch_key), false)

    if (shouldFailOffline) {
        throw NoConnectionException()
    }

    if (cachedResourceMetaDataService.isViewAvailableOffline(groupId, localViewId, remoteViewId, options)) {
        continuation.resume(
            realmRecordService.getRecordsFromDb(
                options,
                remoteViewId,
                localViewId,
                groupId,
                isListFragment
            )
        )
    } else {
        // This mutates the caller's options object, and it runs before paramMap is read so the
        // parameters are built after the local view id is set.
        options.setViewId(localViewId)
        val recordsCall: Call<ResponseRecords> = trackViaService.getRecords(
            groupId,
            remoteViewId,
            options.paramMap
        )
        // The call is asynchronous, so the coroutine stays suspended until one of the callback
        // methods resumes it.
        recordsCall.enqueue(callback)
    }
}
