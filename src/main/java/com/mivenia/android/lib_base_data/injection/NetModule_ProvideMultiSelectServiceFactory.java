/*
 * Exposes NetModule's MultiSelectService binding as a Factory. get() calls the module, which
 * obtains the service from a new MultiSelectServiceProvider each time.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.util.MultiSelectService;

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
public final class NetModule_ProvideMultiSelectServiceFactory implements Factory<MultiSelectService> {
  // Held for the factory's lifetime; every get() goes through it.
  private final NetModule module;

  public NetModule_ProvideMultiSelectServiceFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public MultiSelectService get() {
    return provideMultiSelectService(module);
  }

  public static NetModule_ProvideMultiSelectServiceFactory create(NetModule module) {
    return new NetModule_ProvideMultiSelectServiceFactory(module);
  }

  // Any null returned by the module stops here with NullPointerException, so the graph never
  // stores null.
  public static MultiSelectService provideMultiSelectService(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiSelectService());
  }
}
