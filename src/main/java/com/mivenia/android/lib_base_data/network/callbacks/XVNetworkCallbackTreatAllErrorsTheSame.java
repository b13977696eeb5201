/*
 * Sends maintenance and offline failures into onGeneralFailure so subclasses handle one failure
 * path, and wraps maintenance in a new MaintenanceModeException because that hook receives no
 * throwable.
 */
package com.mivenia.android.lib_base_data.network.callbacks;

import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;

public abstract class XVNetworkCallbackTreatAllErrorsTheSame<T> extends XVBaseNetworkCallback<T> {

    public void onMaintenanceModeFailure(HttpRequestInfo httpRequestInfo) {
        onGeneralFailure(httpRequestInfo, new MaintenanceModeException("Maintenance Mode Exception"));
    }

    public void onOfflineFailure(HttpRequestInfo httpRequestInfo, Throwable throwable) {
        onGeneralFailure(httpRequestInfo, throwable);
    }
}
