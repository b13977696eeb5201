/*
 * Supplies UserRepositoryImp to Dagger. It pulls an AuthUserService and a TrackViaService from
 * their providers and passes both to RepositoryModule.provideUserRepository.
 */
package com.mivenia.android.lib_forms_ui.injection;

import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata is read by the component; this class holds no instance between
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepositoryImp> {
  private final RepositoryModule module;

  private final Provider<AuthUserService> serviceProvider;

  private final Provider<TrackViaService> trackViaServiceProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<AuthUserService> serviceProvider,
      Provider<TrackViaService> trackViaServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  @Override
  public UserRepositoryImp get() {
    // Both providers are queried on every call, in the order the module's parameters expect.
    return provideUserRepository(module, serviceProvider.get(), trackViaServiceProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<AuthUserService> serviceProvider,
      Provider<TrackViaService> trackViaServiceProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, serviceProvider, trackViaServiceProvider);
  }

  public static UserRepositoryImp provideUserRepository(RepositoryModule module,
      AuthUserService service, TrackViaService trackViaService) {
    // If the module returns null, this throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(service, trackViaService));
  }
}
