/*
 * Adapts UIAppModule.provideFlowService() to Dagger's Factory so the component can obtain a
 * FlowService through get() or the static helper. The class holds only the module and calls the
 * module method on every get(). Keeping a single instance is left to the Singleton scope recorded
 * in the annotations.
 */
package com.mivenia.android.lib_base_ui.injection;

import com.mivenia.android.lib_base_ui.service.flows.FlowService;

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
public final class UIAppModule_ProvideFlowServiceFactory implements Factory<FlowService> {
    private final UIAppModule module;

    public UIAppModule_ProvideFlowServiceFactory(UIAppModule module) {
        this.module = module;
    }

    @Override
    public FlowService get() {
        return provideFlowService(module);
    }

    public static UIAppModule_ProvideFlowServiceFactory create(UIAppModule module) {
        return new UIAppModule_ProvideFlowServiceFactory(module);
    }

    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    public static FlowService provideFlowService(UIAppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFlowService());
    }
}
