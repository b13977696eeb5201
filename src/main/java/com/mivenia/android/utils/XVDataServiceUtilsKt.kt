@file:JvmName("XVDataServiceUtilsKt")

package com.mivenia.android.utils

import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionApiData

/**
 * Returns the ideal max option size given a specific [XView]. Different views (eg: charts) require
 * different request max values.
 * @return The value to be used for the request max.
 */
fun getRequestOptionMax(view: XView?, requestOptions: RequestOptions): Int {
    // A null view or any other view type gives 0. A chart only gets 1000 when it has no group
    // field values. Otherwise it falls through to the lane and scheduler checks.
    return when {
        view?.isChart() == true && !requestOptions.hasGroupFieldValues() -> 1000
        view?.isLaneView() == true -> 100
        view?.isSchedulerView() == true -> 1000
        else -> 0
    }
}

/**
 * Returns [RequestOptions] for the Sandbox entity selection.
 * @return The created [RequestOptions].
 */
fun getSandboxEntityRequestOptions(apiData: SandboxEntitySelectionApiData): RequestOptions {
    // The keys are the request parameter names. roleType is only added when a filter value exists,
    // so with no filter the key is not sent.
    return RequestOptions(object : HashMap<String, Any>() {
        init {
            put("query", apiData.searchQuery)
            put("start", apiData.offset)
            put("rc", apiData.requestCount)
            apiData.roleTypeFilter?.filterValue?.let { put("roleType", it) }
        }
    })
}

/**
 * Returns the Sandbox entity [RequestOptions], limited to the app filter when one is set.
 * @return The created [RequestOptions].
 */
fun getSandboxUserRequestOptions(apiData: SandboxEntitySelectionApiData): RequestOptions {
    return getSandboxEntityRequestOptions(apiData).apply {
        // appId keeps the value RequestOptions gave it unless an app filter is set.
        apiData.appFilterId?.let { this.setAppId(it.toLong())}
    }
}
