/*
 * Keeps one process-wide injector that reuses or lazily builds a FormsAppComponent. getInstance
 * creates the instance and copies in any component the base data injector already holds.
 * getAppComponent returns the stored component only when it is a FormsAppComponent; otherwise it
 * builds one from the application context. That Application must also be a BaseDataApplication,
 * BaseUIApplication and AnalyticsApplication.
 */
package com.mivenia.android.lib_forms_ui.injection

import android.app.Application
import com.mivenia.android.lib_analytics.AnalyticsApplication
import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule
import com.mivenia.android.lib_analytics.injection.FirebaseModule
import com.mivenia.android.lib_base_data.BaseDataApplication
import com.mivenia.android.lib_base_data.injection.AppModule
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.injection.DataModule
import com.mivenia.android.lib_base_data.injection.NetModule
import com.mivenia.android.lib_base_ui.BaseUIApplication
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector
import com.mivenia.android.lib_base_ui.injection.UIAppModule

class FormsInjector : BaseUIInjector {

    constructor() : super()

    constructor(appComponent: FormsAppComponent) : super() {
        this.mAppComponent = appComponent
    }

    companion object {

        private var instance: FormsInjector? = null

        fun getInstance(): FormsInjector {

            if (instance == null) {
                instance = FormsInjector()
            }

            // Check if AppComponent from base data was already created
            if (BaseDataInjector.mInstance != null) {
                // This runs on every call, so the base data injector's component overwrites
                // whatever this injector held before.
                instance?.mAppComponent = BaseDataInjector.mInstance.appComponent
            }

            return instance ?: FormsInjector().also { instance = it }
        }
    }

    override fun getAppComponent(): FormsAppComponent {

        val component = mAppComponent
        if (component is FormsAppComponent) {
            return component
        }

        // Reached when nothing is stored or the stored component is another type; the new
        // component is saved, so later calls return it directly.
        return initializeAppComponent(BaseUIApplication.getAppContext() as Application)

    }

    fun initializeAppComponent(application: Application): FormsAppComponent {

        val context = application

        // Each cast throws ClassCastException unless the application implements all three base
        // application types.
        val component = DaggerFormsAppComponent.builder()
            .formsAppModule(FormsAppModule(context))
            .appModule(AppModule(context as BaseDataApplication))
            .netModule(NetModule(context))
            .dataModule(DataModule())
            .uIAppModule(UIAppModule(application as BaseUIApplication))
            .firebaseModule(FirebaseModule())
            .analyticsAppModule(AnalyticsAppModule(application as AnalyticsApplication))
            .build()
        this.mAppComponent = component
        return component
    }

}
