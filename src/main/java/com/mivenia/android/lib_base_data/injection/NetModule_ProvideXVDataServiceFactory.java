/*
 * Supplies an XVDataService: create() wraps a NetModule, and each get() runs the static
 * provideXVDataService against it. The module method is called anew each time because the factory
 * keeps no instance.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetModule_ProvideXVDataServiceFactory implements Factory<XVDataService> {
  private final NetModule module;

  public NetModule_ProvideXVDataServiceFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public XVDataService get() {
    return provideXVDataService(module);
  }

  public static NetModule_ProvideXVDataServiceFactory create(NetModule module) {
    return new NetModule_ProvideXVDataServiceFactory(module);
  }

  public static XVDataService provideXVDataService(NetModule instance) {
    // Throws when the module method yields null, so the injected value is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideXVDataService());
  }
}
