/*
 * Retrofit callback base that turns each call's outcome into XVDataCallback calls with an
 * HttpRequestInfo. A 2xx response goes to onSuccess with its body. Any other HTTP status goes to
 * onGeneralFailure with an XVHttpReqestException carrying the error body text. Transport failures
 * are sorted by exception type, and some also go to an error-mode handler, which comes from a
 * freshly injected helper on each failure and so needs BaseDataInjector's app component to be
 * ready.
 */
package com.mivenia.android.lib_base_data.network.callbacks;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.data.XVDataCallback;
import com.mivenia.android.lib_base_data.network.exception.AppVersionGreaterThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.AppVersionLessThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;
import com.mivenia.android.lib_base_data.network.exception.network.XVHttpReqestException;
import com.mivenia.android.lib_base_data.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XVBaseNetworkCallback<T> implements Callback<T>, XVDataCallback<T> {

    public final void onFailure(Call<T> call, Throwable throwable) {
        ErrorModeHandlerInterface errorModeHandler = new ErrorModeHelperInjector().getErrorModeHandler();
        // Only request data is available here, so the status stays -1 and there is no content
        // type.
        HttpRequestInfo httpRequestInfo = new HttpRequestInfo(call);
        if (throwable == null) {
            onGeneralFailure(httpRequestInfo, throwable);
        } else if (throwable instanceof MaintenanceModeException) {
            onMaintenanceModeFailure(httpRequestInfo);
            errorModeHandler.handleMaintenancMode();
        } else if (throwable instanceof NoConnectionException) {
            onOfflineFailure(httpRequestInfo, throwable);
        } else if (throwable instanceof AppVersionGreaterThanAcceptableException || throwable instanceof AppVersionLessThanAcceptableException) {
            errorModeHandler.handleVersionMismatch();
        } else if (throwable instanceof XVUserRecoverableAuthException) {
            // The overridable login hook runs before the global auth handling.
            onNeedToLoginFailure(httpRequestInfo);
            errorModeHandler.handleAuthException();
        } else {
            onGeneralFailure(httpRequestInfo, throwable);
        }
    }

    public void onResponse(Call<T> call, Response<T> response) {
        HttpRequestInfo httpRequestInfo = new HttpRequestInfo(call, response);
        if (response.isSuccessful()) {
            // isSuccessful means a 2xx status, and the body can still be null, for example for a
            // 204 response.
            onSuccess(response.body(), httpRequestInfo);
        } else {
            InputStream errorStream = null;
            String content = "";
            try {
                errorStream = response.errorBody().byteStream();
                // The start-of-input delimiter makes the whole stream a single token, so one
                // next() reads the full body, and an empty body leaves content as "".
                Scanner s = new Scanner(errorStream).useDelimiter("\\A");
                if (s.hasNext()) {
                    content = s.next();
                }
                // An IOException from this close is swallowed, and closeQuietly in finally also
                // closes the stream on any exit that skips this line.
                errorStream.close();
            } catch (IOException e) {
                // do nothing
            } finally {
                IOUtils.closeQuietly(errorStream);
            }
            onGeneralFailure(httpRequestInfo,
                    new XVHttpReqestException("Unkown error", content));
        }
    }

    /**
     * No-op by default, and subclasses override it to react before the global auth handler runs.
     */
    public void onNeedToLoginFailure(HttpRequestInfo httpRequestInfo) {

    }

    /**
     * Works like the helper in XVBaseSubscriber: injection happens in the constructor, so the
     * handler is set once the helper is built.
     */
    public static class ErrorModeHelperInjector {
        @Inject
        ErrorModeHandlerInterface errorModeHandler;

        public ErrorModeHelperInjector() {
            BaseDataInjector.getInstance().getAppComponent().inject(this);
        }

        public ErrorModeHandlerInterface getErrorModeHandler() {
            return this.errorModeHandler;
        }
    }
}
