/*
 * Ignores every failure that reaches onGeneralFailure, including the maintenance and offline
 * failures the parent routes there.
 */
package com.mivenia.android.lib_base_data.network.callbacks;

public abstract class XVNetworkCallbackNoOpOnError<T> extends XVNetworkCallbackTreatAllErrorsTheSame<T> {

    public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable throwable) {
    }
}
