/*
 * Passes this Application to the shared Injector's initializeAppComponent in onCreate, which
 * Android calls before any activity starts.
 */
package com.mivenia.android.lib_analytics;

import android.app.Application;

import com.mivenia.android.lib_analytics.injection.Injector;

public class AnalyticsApplication extends Application {

    @Override public void onCreate() {
        super.onCreate();
        Injector.Companion.getInstance().initializeAppComponent(this);
    }

}
