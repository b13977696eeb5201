/*
 * Dagger factory that builds a UserRepositoryImp from two injected providers, one for
 * AuthUserService and one for TrackViaService. The component calls create once with both
 * providers, and then calls get each time it needs a repository. newInstance is the single place
 * that calls the constructor, so its argument order must match UserRepositoryImp's constructor.
 * Nothing is cached here, so any scoping is left to the component that owns the factory.
 */
package com.mivenia.android.lib_base_data.sea.data.repository;

import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryImp_Factory implements Factory<UserRepositoryImp> {
  private final Provider<AuthUserService> serviceProvider;

  private final Provider<TrackViaService> trackViaServiceProvider;

  public UserRepositoryImp_Factory(Provider<AuthUserService> serviceProvider,
      Provider<TrackViaService> trackViaServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  @Override
  public UserRepositoryImp get() {
    // Both providers are queried on every call, so each get returns a newly constructed repository
    // holding whatever services those providers return.
    return newInstance(serviceProvider.get(), trackViaServiceProvider.get());
  }

  public static UserRepositoryImp_Factory create(Provider<AuthUserService> serviceProvider,
      Provider<TrackViaService> trackViaServiceProvider) {
    return new UserRepositoryImp_Factory(serviceProvider, trackViaServiceProvider);
  }

  public static UserRepositoryImp newInstance(AuthUserService service,
      TrackViaService trackViaService) {
    return new UserRepositoryImp(service, trackViaService);
  }
}
