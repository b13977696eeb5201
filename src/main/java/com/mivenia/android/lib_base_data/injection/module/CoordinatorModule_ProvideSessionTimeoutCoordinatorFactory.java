/*
 * Creates a SessionTimeoutCoordinator from the application object. get() resolves a
 * BaseDataApplication through its provider and passes it, with the stored CoordinatorModule, to
 * the static provideSessionTimeoutCoordinator. That static method is the one place where the
 * module is called and its result null-checked, and code that already holds both arguments can
 * call it directly.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory implements Factory<SessionTimeoutCoordinator> {
  private final CoordinatorModule module;

  /**
   * Resolved anew on each get(); the factory does not remember the application or the coordinator
   * it produced.
   */
  private final Provider<BaseDataApplication> trackViaApplicationProvider;

  public CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory(CoordinatorModule module,
      Provider<BaseDataApplication> trackViaApplicationProvider) {
    this.module = module;
    this.trackViaApplicationProvider = trackViaApplicationProvider;
  }

  @Override
  public SessionTimeoutCoordinator get() {
    return provideSessionTimeoutCoordinator(module, trackViaApplicationProvider.get());
  }

  public static CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory create(
      CoordinatorModule module, Provider<BaseDataApplication> trackViaApplicationProvider) {
    return new CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory(module, trackViaApplicationProvider);
  }

  public static SessionTimeoutCoordinator provideSessionTimeoutCoordinator(CoordinatorModule instance,
      BaseDataApplication trackViaApplication) {
    // Fails with an exception if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTimeoutCoordinator(trackViaApplication));
  }
}
