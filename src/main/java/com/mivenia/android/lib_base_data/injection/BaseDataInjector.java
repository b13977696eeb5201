/*
 * Holds one process-wide injector that builds the AppComponent from four modules, two of which are
 * given the application. initializeAppComponent must run before getAppComponent is useful.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule;

public class BaseDataInjector {
    protected AppComponent mAppComponent;
    protected static BaseDataInjector mInstance;

    /**
     * Creates the injector lazily on the first call and returns that same object afterwards.
     */
    public static BaseDataInjector getInstance() {
        if (mInstance == null) {
            mInstance = new BaseDataInjector();
        }
        return mInstance;
    }

    /**
     * Calling this again replaces the component with a new graph, dropping the singletons held by
     * the old one.
     */
    public void initializeAppComponent(BaseDataApplication application) {
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(application))
                .netModule(new NetModule(application))
                .dataModule(new DataModule())
                .coordinatorModule(new CoordinatorModule())
                .build();
    }

    /**
     * Returns null until initializeAppComponent has run.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
