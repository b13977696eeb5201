/*
 * Fills the injectable fields of a ViewActivity from nine providers, one per dependency. The
 * constructor or the static create method only stores the providers; nothing is resolved until
 * injectMembers runs. That method calls get() on every provider and passes each result to a setter
 * helper: six for BaseActivity fields, two for AbstractCrudActivity fields and one for this
 * activity's own script engine. Whether two activities share an object depends on how each
 * provider is scoped, since every injection asks every provider again.
 */
package com.mivenia.android.ui.view;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.activity.BaseActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewActivity_MembersInjector implements MembersInjector<ViewActivity> {
  /**
   * Each field holds the provider for one dependency and is set once in the constructor, so one
   * injector can fill any number of activities.
   */
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<FlowService> flowServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<WebViewScriptEngine> scriptEngineProvider;

  /**
   * Only stores references. No provider is called here, so building the injector costs nothing
   * until injectMembers.
   */
  public ViewActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<WebViewScriptEngine> scriptEngineProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.flowServiceProvider = flowServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.scriptEngineProvider = scriptEngineProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor, so callers can
   * build the injector without naming the class's constructor.
   */
  public static MembersInjector<ViewActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<WebViewScriptEngine> scriptEngineProvider) {
    return new ViewActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, flowServiceProvider, firebaseAnalyticsRepositoryProvider, scriptEngineProvider);
  }

  /**
   * Fills fields from the most general class down: BaseActivity first, then AbstractCrudActivity,
   * then the field declared on ViewActivity. The eight inherited fields go through the parent
   * classes' static helpers rather than direct writes here.
   */
  @Override
  public void injectMembers(ViewActivity instance) {
    // Each get() is made at injection time, so a provider that creates new objects gives every
    // activity instance its own copy.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    AbstractCrudActivity_MembersInjector.injectFlowService(instance, flowServiceProvider.get());
    AbstractCrudActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectScriptEngine(instance, scriptEngineProvider.get());
  }

  /**
   * The annotation names the exact field this helper writes. Being static, it lets other code set
   * just this one field without running the full injection.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.view.ViewActivity.scriptEngine")
  public static void injectScriptEngine(ViewActivity instance, WebViewScriptEngine scriptEngine) {
    // A direct field write, so scriptEngine cannot be private and must be visible from this
    // package.
    instance.scriptEngine = scriptEngine;
  }
}
