/*
 * Declares a single no-argument callback, called once the login dashboard has loaded.
 */
package com.mivenia.android.ui.dashboard.tablet.callback;

public interface LoginDashboardLoadedCallback {
   void onLoginDashboardLoaded();
}
