/*
 * Hands out a Retrofit.Builder from NetModule, which takes it from a new
 * RestAdapterBuilderProvider on each call. Under the singleton scope, all consumers share one
 * mutable builder.
 */
package com.mivenia.android.lib_base_data.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideRestAdapterBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetModule module;

  public NetModule_ProvideRestAdapterBuilderFactory(NetModule module) {
    this.module = module;
  }

  // The factory stores no builder, so each call asks the module again.
  @Override
  public Retrofit.Builder get() {
    return provideRestAdapterBuilder(module);
  }

  public static NetModule_ProvideRestAdapterBuilderFactory create(NetModule module) {
    return new NetModule_ProvideRestAdapterBuilderFactory(module);
  }

  // Rejects null with NullPointerException.
  public static Retrofit.Builder provideRestAdapterBuilder(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapterBuilder());
  }
}
