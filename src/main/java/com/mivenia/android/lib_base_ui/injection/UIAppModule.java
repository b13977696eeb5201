/*
 * Supplies the UI-layer singletons: the application given at construction, one FlowService, and
 * the script engine held by BaseUIApplication.
 */
package com.mivenia.android.lib_base_ui.injection;

import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UIAppModule {
    private BaseUIApplication mApplication;

    /**
     * The application kept here is returned unchanged by provideTrackViaApplication.
     */
    public UIAppModule(BaseUIApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    protected BaseUIApplication provideTrackViaApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    protected FlowService provideFlowService() {
        // With @Singleton, this constructor runs once per component, on first request.
        return new FlowService();
    }

    @Provides
    @Singleton
    protected WebViewScriptEngine provideScriptEngine() {
        return BaseUIApplication.getScriptEngine();
    }
}
