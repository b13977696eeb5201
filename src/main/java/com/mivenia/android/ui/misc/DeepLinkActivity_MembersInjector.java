/*
 * Sets the three dependency fields of a DeepLinkActivity from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers asks each provider for a value and hands it
 * to the matching static inject method, which assigns the activity's field directly. The static
 * methods can also be called on their own to set a single field with a value the caller already
 * holds.
 */
package com.mivenia.android.ui.misc;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  // Providers are kept rather than values, so each injectMembers call asks them again. Whether
  // that yields a new object or a shared one is decided by each provider's binding.
  private final Provider<ServiceEndpoint> apiEndpointProvider;

  private final Provider<FlowService> flowServiceProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public DeepLinkActivity_MembersInjector(Provider<ServiceEndpoint> apiEndpointProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
    this.flowServiceProvider = flowServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  // Same as calling the constructor, but typed as the MembersInjector interface.
  public static MembersInjector<DeepLinkActivity> create(
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<FlowService> flowServiceProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new DeepLinkActivity_MembersInjector(apiEndpointProvider, flowServiceProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Fields are set in this order: endpoint, flow service, session manager. If a provider's get
    // throws, the fields after it stay unset.
    injectApiEndpoint(instance, apiEndpointProvider.get());
    injectFlowService(instance, flowServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.ui.misc.DeepLinkActivity.apiEndpoint")
  public static void injectApiEndpoint(DeepLinkActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.misc.DeepLinkActivity.flowService")
  public static void injectFlowService(DeepLinkActivity instance, FlowService flowService) {
    instance.flowService = flowService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.misc.DeepLinkActivity.sessionManager")
  public static void injectSessionManager(DeepLinkActivity instance,
      SessionCoordinatorManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
