/*
 * Hands out one lazily created shared injector whose app component is read as the UI-level
 * UIAppComponent.
 */
package com.mivenia.android.lib_base_ui.injection;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;

public class BaseUIInjector extends BaseDataInjector {

    public static BaseUIInjector getInstance() {
        if (mInstance == null) {
            mInstance = new BaseUIInjector();
        }

        // This cast throws ClassCastException if the shared instance was first created as a plain
        // BaseDataInjector.
        return (BaseUIInjector) mInstance;
    }

    @Override
    public UIAppComponent getAppComponent() {
        return (UIAppComponent) mAppComponent;
    }
}
