/*
 * Callback for a data request: one success path with the parsed response, and separate failure
 * paths for general, offline and maintenance-mode errors.
 */
package com.mivenia.android.lib_base_data.network.data;

import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;

public interface XVDataCallback<T> {

    void onSuccess(T response, HttpRequestInfo requestInfo);
    void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable);
    void onOfflineFailure(HttpRequestInfo requestInfo, Throwable throwable);
    void onMaintenanceModeFailure(HttpRequestInfo requestInfo);
}
