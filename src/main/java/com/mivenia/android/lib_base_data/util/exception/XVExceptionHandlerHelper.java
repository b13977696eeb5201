package com.mivenia.android.lib_base_data.util.exception;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;

import java.lang.ref.WeakReference;

/**
 * App-wide reaction to the error modes reported by the network layer (lost session, version
 * mismatch, maintenance). start() follows the resumed activity; if it is a Listener, the matching
 * screen is started through it on the main thread. Each mode is handled once until its
 * "...Handled()" method clears it again.
 */
public class XVExceptionHandlerHelper implements ErrorModeHandlerInterface, Application.ActivityLifecycleCallbacks {

    /**
     * Implemented by the screens that can react to the error modes.
     */
    public interface Listener {
        boolean isLogin();

        void startMaintenanceActivity();

        void startVersionMismatchActivity();

        void startLoginActivityForResult();

        void startLoginActivityNewTask();
    }

    private static XVExceptionHandlerHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Listener> currentListener = new WeakReference<>(null);

    private boolean handlingAuthError = false;
    private boolean handlingVersionMismatch = false;
    private boolean handlingMaintenanceMode = false;

    private XVExceptionHandlerHelper() {
    }

    public static synchronized XVExceptionHandlerHelper getInstance() {
        if (instance == null) {
            instance = new XVExceptionHandlerHelper();
        }
        return instance;
    }

    /**
     * Starts following the application's activities.
     */
    public static void start(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    @Override
    public synchronized void handleAuthException() {
        final Listener listener = currentListener.get();
        // With nobody logged in there is no session to lose (e.g. a call made from the login route).
        if (handlingAuthError || listener == null || listener.isLogin()
                || !SessionCoordinatorManager.instance.isLoggedIn()) return;
        handlingAuthError = true;
        mainHandler.post(listener::startLoginActivityForResult);
    }

    @Override
    public synchronized void handleVersionMismatch() {
        final Listener listener = currentListener.get();
        if (handlingVersionMismatch || listener == null) return;
        handlingVersionMismatch = true;
        mainHandler.post(listener::startVersionMismatchActivity);
    }

    @Override
    public synchronized void handleMaintenancMode() {
        final Listener listener = currentListener.get();
        if (handlingMaintenanceMode || listener == null) return;
        handlingMaintenanceMode = true;
        mainHandler.post(listener::startMaintenanceActivity);
    }

    @Override
    public synchronized void maintanceModeHandled() {
        handlingMaintenanceMode = false;
    }

    public synchronized void versionMisMatchHandled() {
        handlingVersionMismatch = false;
    }

    public synchronized void AuthErrorHandled() {
        handlingAuthError = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity instanceof Listener) {
            currentListener = new WeakReference<>((Listener) activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (currentListener.get() == activity) {
            currentListener = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
