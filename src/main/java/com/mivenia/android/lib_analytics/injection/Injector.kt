/*
 * Keeps one process-wide Injector and the Dagger component it builds from an AnalyticsApplication;
 * appComponent stays null until initializeAppComponent is called.
 */
package com.mivenia.android.lib_analytics.injection

import com.mivenia.android.lib_analytics.AnalyticsApplication

open class Injector {

    var appComponent: AnalyticsAppComponent? = null


    fun initializeAppComponent(application: AnalyticsApplication) {
        appComponent = DaggerAnalyticsAppComponent.builder()
            .analyticsAppModule(AnalyticsAppModule(application))
            .firebaseModule(FirebaseModule())
            .build()
    }

    companion object {

        private var mInstance: Injector? = null

        val instance: Injector
            get() {
                if (mInstance == null) {
                    mInstance = Injector()
                }
                // Copying into a local lets Kotlin treat the returned value as non-null, since
                // mInstance is a mutable var.
                var returnInstance = mInstance
                if (returnInstance == null) {
                    returnInstance = Injector()
                    mInstance = returnInstance
                }
                return returnInstance
            }
    }
}
