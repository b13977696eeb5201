/*
 * Adapts UIAppModule.provideTrackViaApplication() to Dagger's Factory so the component can obtain
 * the BaseUIApplication through get() or the static helper. The class stores only the module and
 * forwards every get() to it. One shared instance is kept by the recorded Singleton scope, not by
 * this class.
 */
package com.mivenia.android.lib_base_ui.injection;

import com.mivenia.android.lib_base_ui.BaseUIApplication;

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
public final class UIAppModule_ProvideTrackViaApplicationFactory implements Factory<BaseUIApplication> {
    private final UIAppModule module;

    public UIAppModule_ProvideTrackViaApplicationFactory(UIAppModule module) {
        this.module = module;
    }

    @Override
    public BaseUIApplication get() {
        return provideTrackViaApplication(module);
    }

    public static UIAppModule_ProvideTrackViaApplicationFactory create(UIAppModule module) {
        return new UIAppModule_ProvideTrackViaApplicationFactory(module);
    }

    // A null application passed to the UIAppModule constructor makes this throw
    // NullPointerException.
    public static BaseUIApplication provideTrackViaApplication(UIAppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTrackViaApplication());
    }
}
