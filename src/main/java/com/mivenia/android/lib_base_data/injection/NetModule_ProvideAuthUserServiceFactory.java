/*
 * Makes AuthUserService available through get() by calling NetModule, which builds it from
 * AuthUserServiceProvider. The singleton scope recorded here is applied by the graph, not by this
 * class.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.AuthUserService;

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
public final class NetModule_ProvideAuthUserServiceFactory implements Factory<AuthUserService> {
  private final NetModule module;

  public NetModule_ProvideAuthUserServiceFactory(NetModule module) {
    this.module = module;
  }

  // Builds the service anew on every call; sharing one service relies on the component that wraps
  // this factory.
  @Override
  public AuthUserService get() {
    return provideAuthUserService(module);
  }

  public static NetModule_ProvideAuthUserServiceFactory create(NetModule module) {
    return new NetModule_ProvideAuthUserServiceFactory(module);
  }

  // Throws NullPointerException if the provider yields null.
  public static AuthUserService provideAuthUserService(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUserService());
  }
}
