/*
 * Base RxJava subscriber that checks each emitted value and sorts every error by exception type
 * before subclass code sees it. A null value becomes an IOException error, and non-null values go
 * to onXVNext. The final onError sends each error type either to a subclass hook, to a shared
 * error-mode handler, or to both. Each error creates a fresh ErrorModeHelperInjector, which pulls
 * the handler from BaseDataInjector's app component, so that component must be ready before any
 * error arrives.
 */
package com.mivenia.android.lib_base_data.network;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.exception.AppVersionGreaterThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.AppVersionLessThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;

import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public abstract class XVBaseSubscriber<T> extends Subscriber<T> {

    private String TAG = XVBaseSubscriber.class.getName();

    public void onNext(T t) {
        // A null value is treated as a failure rather than passed on: the IOException matches none
        // of the typed branches, so it reaches onGeneralFailure. Unsubscribing afterwards stops
        // further delivery to this subscriber.
        if (t == null) {
            Timber.tag(TAG).e(new RuntimeException("Null from network callback"), "XVBaseSubscriber");
            onError(new IOException("Null reponse assume offline"));
            unsubscribe();
        } else {
            onXVNext(t);
        }
    }

    public abstract void onXVNext(T t);

    public final void onError(Throwable e) {
        // A new helper and injection run on every error, so the handler comes from the component's
        // binding rather than from state kept in this subscriber.
        ErrorModeHandlerInterface errorModeHandler = new ErrorModeHelperInjector().getErrorModeHandler();
        if (e instanceof MaintenanceModeException) {
            // For maintenance mode the subclass hook runs first and the global handler second.
            onMaintenanceModeFailure(e);
            errorModeHandler.handleMaintenancMode();
        } else if (e instanceof NoConnectionException) {
            onOfflineFailure(e);
        } else if (e instanceof AppVersionGreaterThanAcceptableException || e instanceof AppVersionLessThanAcceptableException) {
            // Version mismatches and recoverable auth errors go only to the global handler, and no
            // subclass hook is called for them.
            errorModeHandler.handleVersionMismatch();
        } else if (e instanceof XVUserRecoverableAuthException) {
            errorModeHandler.handleAuthException();
        } else if (e instanceof XVPermissionDeniedException) {
            onPermissionDeniedFailure(e);
        } else {
            onGeneralFailure(e);
        }
    }

    /**
     * Permission-denied errors fall back to the general failure path unless a subclass overrides
     * this.
     */
    public void onPermissionDeniedFailure(Throwable e) {
        onGeneralFailure(e);
    }

    public abstract void onOfflineFailure(Throwable e);

    public abstract void onMaintenanceModeFailure(Throwable e);

    public abstract void onGeneralFailure(Throwable e);

    /**
     * Field injection happens in the constructor, so the handler is set as soon as an instance
     * exists.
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
