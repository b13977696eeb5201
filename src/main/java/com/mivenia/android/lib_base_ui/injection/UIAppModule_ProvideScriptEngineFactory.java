/*
 * Adapts UIAppModule.provideScriptEngine() to Dagger's Factory so the component can obtain the
 * WebViewScriptEngine through get() or the static helper. It keeps only the module and does not
 * cache, so each get() asks the module again. A single instance comes from the recorded Singleton
 * scope.
 */
package com.mivenia.android.lib_base_ui.injection;

import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UIAppModule_ProvideScriptEngineFactory implements Factory<WebViewScriptEngine> {
    private final UIAppModule module;

    public UIAppModule_ProvideScriptEngineFactory(UIAppModule module) {
        this.module = module;
    }

    @Override
    public WebViewScriptEngine get() {
        return provideScriptEngine(module);
    }

    public static UIAppModule_ProvideScriptEngineFactory create(UIAppModule module) {
        return new UIAppModule_ProvideScriptEngineFactory(module);
    }

    // If BaseUIApplication.getScriptEngine() returns null, checkNotNullFromProvides throws
    // NullPointerException here.
    public static WebViewScriptEngine provideScriptEngine(UIAppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScriptEngine());
    }
}
