/*
 * Fills the three @Inject fields of a FlowService from Dagger providers. The constructor or the
 * static create factory stores one Provider per dependency, and injectMembers later takes one
 * instance from each and passes it to the matching static injector, which assigns the field
 * directly. Direct assignment works because this class is in FlowService's package and those
 * fields are package-private. flowNavigationCallback is not set here, so it stays null until
 * setFlowNavigationCallback is called.
 */
package com.mivenia.android.lib_base_ui.service.flows;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlowService_MembersInjector implements MembersInjector<FlowService> {
  /**
   * Providers are held rather than instances, so nothing is resolved until injectMembers runs.
   */
  private final Provider<WebViewScriptEngine> scriptEngineProvider;

  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public FlowService_MembersInjector(Provider<WebViewScriptEngine> scriptEngineProvider,
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.scriptEngineProvider = scriptEngineProvider;
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<FlowService> create(
      Provider<WebViewScriptEngine> scriptEngineProvider,
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new FlowService_MembersInjector(
        scriptEngineProvider, trackViaServiceProvider, firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(FlowService instance) {
    // Each get() runs at injection time, and the provider's binding scope decides whether repeated
    // injections share an instance. The three assignments are independent, so their order does not
    // matter.
    injectScriptEngine(instance, scriptEngineProvider.get());
    injectTrackViaService(instance, trackViaServiceProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  /**
   * The annotation names the field this method writes. The method is public and static, so it can
   * also set that one field alone, for example to put a test double into a FlowService.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.service.flows.FlowService.scriptEngine")
  public static void injectScriptEngine(FlowService instance, WebViewScriptEngine scriptEngine) {
    instance.scriptEngine = scriptEngine;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.service.flows.FlowService.trackViaService")
  public static void injectTrackViaService(FlowService instance, TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.service.flows.FlowService.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(FlowService instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
