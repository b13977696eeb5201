/*
 * Application class that runs the base UI setup in super.onCreate() and then initializes the forms
 * injector's app component with itself.
 */
package com.mivenia.android.lib_forms_ui;

import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_forms_ui.injection.FormsInjector;

public final class FormApplication extends BaseUIApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FormsInjector.Companion.getInstance().initializeAppComponent(this);
    }
}
