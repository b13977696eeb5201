/*
 * Produces an XVGsonConverter by having get() pass the stored NetModule to the static
 * provideXVGsonConverter, which calls the module and checks the result.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetModule_ProvideXVGsonConverterFactory implements Factory<XVGsonConverter> {
  /**
   * Set once in the constructor; each get() calls into this same module object.
   */
  private final NetModule module;

  public NetModule_ProvideXVGsonConverterFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public XVGsonConverter get() {
    return provideXVGsonConverter(module);
  }

  public static NetModule_ProvideXVGsonConverterFactory create(NetModule module) {
    return new NetModule_ProvideXVGsonConverterFactory(module);
  }

  public static XVGsonConverter provideXVGsonConverter(NetModule instance) {
    // A null from the module ends in an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideXVGsonConverter());
  }
}
