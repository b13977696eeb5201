/*
 * Supplies the OkHttpClient from NetModule. A failure in building the client reaches callers of
 * get() as the RuntimeException thrown by the module.
 */
package com.mivenia.android.lib_base_data.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvideOkClientFactory(NetModule module) {
    this.module = module;
  }

  // No retry or catch here. Each call builds a client again, so sharing one client relies on the
  // component's singleton handling.
  @Override
  public OkHttpClient get() {
    return provideOkClient(module);
  }

  public static NetModule_ProvideOkClientFactory create(NetModule module) {
    return new NetModule_ProvideOkClientFactory(module);
  }

  // A null from the module ends in NullPointerException.
  public static OkHttpClient provideOkClient(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkClient());
  }
}
