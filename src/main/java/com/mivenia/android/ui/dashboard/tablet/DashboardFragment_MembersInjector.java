/*
 * Fills a DashboardFragment's flowService, firebaseAnalyticsRepository and sessionManager fields
 * from three providers held since construction. injectMembers asks each provider for a value at
 * call time, in that order, and passes it to a static setter. The setters can also be called on
 * their own with a ready value, and create builds the same object as the constructor.
 */
package com.mivenia.android.ui.dashboard.tablet;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call uses whatever the provider
   * returns at that moment.
   */
  private final Provider<FlowService> flowServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public DashboardFragment_MembersInjector(
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.flowServiceProvider = flowServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new DashboardFragment_MembersInjector(flowServiceProvider, firebaseAnalyticsRepositoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Each get runs here in turn. If building one dependency fails, the fields injected before it
    // stay set.
    injectFlowService(instance, flowServiceProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The annotation records the target field's full name. The setter writes the field directly, so
   * the field must be visible from this package.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.dashboard.tablet.DashboardFragment.flowService")
  public static void injectFlowService(DashboardFragment instance, FlowService flowService) {
    instance.flowService = flowService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.dashboard.tablet.DashboardFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(DashboardFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.dashboard.tablet.DashboardFragment.sessionManager")
  public static void injectSessionManager(DashboardFragment instance,
      SessionCoordinatorManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
