/*
 * Dagger factory that builds a DispatchViewModel from a session coordinator manager and a TrackVia
 * service. The dependencies arrive as providers, and get() pulls one of each and hands them to
 * newInstance, which is the one place that calls the constructor.
 */
package com.mivenia.android.lib_base_ui.viewmodel;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DispatchViewModel_Factory implements Factory<DispatchViewModel> {
  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  private final Provider<TrackViaService> trackViaServiceProvider;

  public DispatchViewModel_Factory(Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<TrackViaService> trackViaServiceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  @Override
  public DispatchViewModel get() {
    // Each call builds a new view model and asks both providers again, so the providers' own
    // scoping decides whether the dependencies are shared.
    return newInstance(sessionManagerProvider.get(), trackViaServiceProvider.get());
  }

  public static DispatchViewModel_Factory create(
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<TrackViaService> trackViaServiceProvider) {
    return new DispatchViewModel_Factory(sessionManagerProvider, trackViaServiceProvider);
  }

  /**
   * This is static, so callers that already hold the dependencies can build the view model without
   * any providers.
   */
  public static DispatchViewModel newInstance(SessionCoordinatorManager sessionManager,
      TrackViaService trackViaService) {
    return new DispatchViewModel(sessionManager, trackViaService);
  }
}
