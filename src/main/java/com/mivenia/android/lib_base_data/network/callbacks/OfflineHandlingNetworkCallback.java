/*
 * Network callback that forwards success, general failures and maintenance failures to a wrapped
 * XVDataCallback. Offline failures are not forwarded here, so subclasses decide how to handle
 * them.
 */
package com.mivenia.android.lib_base_data.network.callbacks;

import com.mivenia.android.lib_base_data.network.data.XVDataCallback;

public abstract class OfflineHandlingNetworkCallback<T> extends XVBaseNetworkCallback<T> {

    /**
     * A raw type is used, so results pass through without a generic check, and a null callback
     * makes every forward throw.
     */
    private XVDataCallback mCallback;

    public OfflineHandlingNetworkCallback(XVDataCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable throwable) {
        mCallback.onGeneralFailure(httpRequestInfo, throwable);
    }

    @Override
    public void onMaintenanceModeFailure(HttpRequestInfo httpRequestInfo) {
        mCallback.onMaintenanceModeFailure(httpRequestInfo);
    }

    @Override
    public void onSuccess(T t, HttpRequestInfo httpRequestInfo) {
        mCallback.onSuccess(t, httpRequestInfo);
    }
}
