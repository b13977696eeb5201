package com.mivenia.android.lib_base_data.injection;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {
    this.module = module;
  }

  /**
   * Builds a new Gson on each call; the components wrap this factory in DoubleCheck, so they keep
   * the first one.
   */
  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetModule_ProvideGsonFactory create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
