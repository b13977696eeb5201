/*
 * Hands out a ServiceEndpoint by calling provideServiceEndpoint on a held NetModule each time
 * get() runs. The factory stores no result, so any single-instance reuse must come from whatever
 * wraps it.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.ServiceEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetModule_ProvideServiceEndpointFactory implements Factory<ServiceEndpoint> {
  private final NetModule module;

  public NetModule_ProvideServiceEndpointFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public ServiceEndpoint get() {
    return provideServiceEndpoint(module);
  }

  public static NetModule_ProvideServiceEndpointFactory create(NetModule module) {
    return new NetModule_ProvideServiceEndpointFactory(module);
  }

  public static ServiceEndpoint provideServiceEndpoint(NetModule instance) {
    // A null from the module method causes an exception here instead of a null being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceEndpoint());
  }
}
