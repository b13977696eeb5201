/*
 * Keeps a single TrackViaInjector in the static mInstance field inherited from BaseDataInjector
 * and builds the app's Dagger component. Callers get the injector from getInstance, call
 * initializeAppComponent with the application, then read the typed component from getAppComponent.
 */
package com.mivenia.android.injection;

import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule;
import com.mivenia.android.lib_analytics.injection.FirebaseModule;
import com.mivenia.android.lib_base_data.injection.AppModule;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.injection.DataModule;
import com.mivenia.android.lib_base_data.injection.NetModule;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.injection.UIAppModule;
import com.mivenia.android.lib_forms_ui.injection.FormsAppModule;

public class TrackViaInjector extends BaseUIInjector {

    public static TrackViaInjector getInstance() {
        // The first call creates the injector and stores it in the base-class field, where later
        // calls find it.
        if (BaseDataInjector.mInstance == null) {
            BaseDataInjector.mInstance = new TrackViaInjector();
        }

        // If mInstance already holds a different BaseDataInjector subclass, this cast throws
        // ClassCastException.
        return (TrackViaInjector) BaseDataInjector.mInstance;
    }

    public void initializeAppComponent(TrackViaApplication application) {
        // Each module that needs the application receives it here; calling this again replaces the
        // component, so singletons from the earlier one are not shared with the new one.
        mAppComponent =
                DaggerTrackViaAppComponent.builder()
                        .trackViaModule(new TrackViaModule(application))
                        .appModule(new AppModule(application))
                        .formsAppModule(new FormsAppModule(application))
                        .uIAppModule(new UIAppModule(application))
                        .firebaseModule(new FirebaseModule())
                        .analyticsAppModule(new AnalyticsAppModule(application))
                        .netModule(new NetModule(application))
                        .dataModule(new DataModule())
                        .coordinatorModule(new CoordinatorModule())
                        .build();
    }

    @Override
    public TrackViaAppComponent getAppComponent() {
        // The cast relies on mAppComponent having been assigned by initializeAppComponent.
        return (TrackViaAppComponent) mAppComponent;
    }
}
