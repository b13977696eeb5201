/*
 * Builds and holds the object graph for the UI layer: it creates the network, data, session and UI
 * services and hands them to callers through getters or by filling the fields of objects passed to
 * inject. A caller gets a Builder from builder(), supplies the required modules, and build() wires
 * every provider once, in dependency order, inside UIAppComponentImpl.initialize. Most providers
 * are wrapped in DoubleCheck, so each of those services is made lazily on its first get() and then
 * reused. A few objects are instead created anew on every call: change-log and cached-metadata
 * services, analytics repositories, dispatch view models and the barcode view-model factory. The
 * inject helpers read these providers to set each target's members, superclass members first for
 * the activity subclasses.
 */
package com.mivenia.android.lib_base_ui.injection;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase;
import com.mivenia.android.lib_base_data.injection.AppModule;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideApplicationContextFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideErrorModeHandlerInterfaceFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideIdlingResourceManagerFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideOfflineUtilsFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideTrackViaApplicationFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideUuidFactoryInterfaceFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideXVNotificationManagerInterfaceFactory;
import com.mivenia.android.lib_base_data.injection.DataModule;
import com.mivenia.android.lib_base_data.injection.DataModule_ProvideCachedResourceMetaDataServiceFactory;
import com.mivenia.android.lib_base_data.injection.DataModule_ProvideChangeLogServiceFactory;
import com.mivenia.android.lib_base_data.injection.DataModule_ProvideDatabaseHelperFactory;
import com.mivenia.android.lib_base_data.injection.DataModule_ProvideOfflineOfflineDatabaseHelperFactory;
import com.mivenia.android.lib_base_data.injection.NetModule;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideAuthUserServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideGsonFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideOkClientFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideRealmRecordServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideRestAdapterBuilderFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideServiceEndpointFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideTrackViaServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideXVDataServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideXVGsonConverterFactory;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideAccountCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideAuthCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideSessionCoordinatorManagerFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideUserCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule_ProvideGetMyUserUseCaseFactory;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule_ProvideGetUserUseCaseFactory;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule_ProvideInvalidateSessionUseCaseFactory;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule_ProvideLoginUseCaseFactory;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule_ProvideRefreshLoginUseCaseFactory;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule_ProvideSSOLoginUseCaseFactory;
import com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider;
import com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider_MembersInjector;
import com.mivenia.android.lib_base_data.injection.providers.MultiSelectServiceProvider;
import com.mivenia.android.lib_base_data.injection.providers.MultiSelectServiceProvider_MembersInjector;
import com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider;
import com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider_MembersInjector;
import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber_ErrorModeHelperInjector_MembersInjector;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback_ErrorModeHelperInjector_MembersInjector;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService_MembersInjector;
import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService_MembersInjector;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.data.XVDataService_MembersInjector;
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData_MembersInjector;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter_MembersInjector;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl_MembersInjector;
import com.mivenia.android.lib_base_data.offline.WriteSyncHelper;
import com.mivenia.android.lib_base_data.offline.WriteSyncHelper_MembersInjector;
import com.mivenia.android.lib_base_data.persistence.DatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService_MembersInjector;
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp_Factory;
import com.mivenia.android.lib_base_data.test.IdlingResourceManager;
import com.mivenia.android.lib_base_data.upload.UploadService;
import com.mivenia.android.lib_base_data.upload.UploadService_MembersInjector;
import com.mivenia.android.lib_base_data.util.UuidFactoryInterface;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity;
import com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.activity.BaseActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeScanningDialogFragment;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeViewModel;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeViewModel_AssistedFactory;
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment;
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragmentViewModel;
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragmentViewModel_Factory;
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment_MembersInjector;
import com.mivenia.android.lib_base_ui.fragment.BaseFragment;
import com.mivenia.android.lib_base_ui.fragment.BaseFragment_MembersInjector;
import com.mivenia.android.lib_base_ui.fragment.BaseMVVMDialog;
import com.mivenia.android.lib_base_ui.injection.factory.ViewModelFactory;
import com.mivenia.android.lib_base_ui.injection.factory.ViewModelFactory_Factory;
import com.mivenia.android.lib_base_ui.managers.ThumbnailDownloadManager;
import com.mivenia.android.lib_base_ui.managers.ThumbnailDownloadManager_MembersInjector;
import com.mivenia.android.lib_base_ui.mvi.BaseMviActivity;
import com.mivenia.android.lib_base_ui.mvi.BaseMviActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.mvi.BaseMviDialogFragment;
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment;
import com.mivenia.android.lib_base_ui.mvi.BaseMviViewModel;
import com.mivenia.android.lib_base_ui.mvi.MviAction;
import com.mivenia.android.lib_base_ui.mvi.MviIntent;
import com.mivenia.android.lib_base_ui.mvi.MviResult;
import com.mivenia.android.lib_base_ui.mvi.MviViewState;
import com.mivenia.android.lib_base_ui.mvvm.BaseViewModel;
import com.mivenia.android.lib_base_ui.scripting.ScriptEngineVersionManager;
import com.mivenia.android.lib_base_ui.scripting.ScriptEngineVersionManager_MembersInjector;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.flows.FlowService_MembersInjector;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.share.ShareDialogFragment;
import com.mivenia.android.lib_base_ui.share.ShareDialogFragment_MembersInjector;
import com.mivenia.android.lib_base_ui.util.UploadHelper;
import com.mivenia.android.lib_base_ui.util.UploadHelper_MembersInjector;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only a holder for the static builder() entry point and the nested Builder and implementation
 * types. It has a private constructor, so it is never instantiated itself.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUIAppComponent {
  private DaggerUIAppComponent() {
  }

  // Each call returns a fresh Builder with no modules set. Modules are not shared between
  // builders, so two components built this way keep separate singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build(). Three modules have no default and must be supplied:
  // UIAppModule, NetModule and AppModule. The other four are created with their no-argument
  // constructors when left unset. Setters may be called in any order, and calling one again
  // replaces the earlier module.
  public static final class Builder {
    /**
     * Stays null until its setter is called, and build() rejects a null value here. The same holds
     * for netModule and appModule, while the remaining module fields are filled with defaults.
     */
    private UIAppModule uIAppModule;

    private NetModule netModule;

    private DataModule dataModule;

    private UseCaseModule useCaseModule;

    private SessionManagerModule sessionManagerModule;

    private AppModule appModule;

    private CoordinatorModule coordinatorModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a module
     * field can never be set back to null through a setter. Each setter returns this so the calls
     * can be chained. The same holds for every setter below.
     */
    public Builder uIAppModule(UIAppModule uIAppModule) {
      this.uIAppModule = Preconditions.checkNotNull(uIAppModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder sessionManagerModule(SessionManagerModule sessionManagerModule) {
      this.sessionManagerModule = Preconditions.checkNotNull(sessionManagerModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder coordinatorModule(CoordinatorModule coordinatorModule) {
      this.coordinatorModule = Preconditions.checkNotNull(coordinatorModule);
      return this;
    }

    /**
     * Checks the required modules, defaults the optional ones, then hands all seven to the
     * implementation. The constructor runs initialize, which only wraps factories, so no module
     * provide method runs during build(). Those methods run later, when a getter or inject method
     * first needs their result.
     */
    public UIAppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing module class. A
      // component therefore cannot exist without the UI, network and app modules, and the failure
      // appears here rather than on a later get().
      Preconditions.checkBuilderRequirement(uIAppModule, UIAppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      // Because this default is stored back into the Builder field, calling build() twice on one
      // Builder reuses the same DataModule instance. The two components still get separate
      // DoubleCheck caches.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (sessionManagerModule == null) {
        this.sessionManagerModule = new SessionManagerModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (coordinatorModule == null) {
        this.coordinatorModule = new CoordinatorModule();
      }
      // The argument order must match the UIAppComponentImpl constructor parameters exactly.
      // Several of these share supertypes only with Object, so a swap would fail to compile rather
      // than misroute silently.
      return new UIAppComponentImpl(uIAppModule, netModule, dataModule, useCaseModule, sessionManagerModule, appModule, coordinatorModule);
    }
  }

  // The UIAppComponent implementation that callers actually receive. Its provider fields are
  // written once in initialize and only read afterwards, so every getter and inject helper sees
  // the same cached service instances.
  private static final class UIAppComponentImpl implements UIAppComponent {
    /**
     * Kept as a field because getChangeLogService and the inject helpers call static provide
     * methods on this module directly on every use. They do not read a cached provider, so each of
     * those calls builds a new result from the module.
     */
    private final DataModule dataModule;

    private final UIAppComponentImpl uIAppComponentImpl = this;

    /**
     * Each provider field is assigned exactly once in initialize. A getter reading a field before
     * initialize had run would hit null, which cannot happen because the constructor calls
     * initialize immediately.
     */
    private Provider<Retrofit.Builder> provideRestAdapterBuilderProvider;

    private Provider<OkHttpClient> provideOkClientProvider;

    private Provider<XVGsonConverter> provideXVGsonConverterProvider;

    private Provider<ServiceEndpoint> provideServiceEndpointProvider;

    private Provider<XVNotificationManagerInterface> provideXVNotificationManagerInterfaceProvider;

    private Provider<OfflineDatabaseHelper> provideOfflineOfflineDatabaseHelperProvider;

    private Provider<RecordSyncUtils> provideOfflineUtilsProvider;

    private Provider<ErrorModeHandlerInterface> provideErrorModeHandlerInterfaceProvider;

    private Provider<RealmRecordService> provideRealmRecordServiceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<TrackViaService> provideTrackViaServiceProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<XVDataService> provideXVDataServiceProvider;

    private Provider<BaseDataApplication> provideTrackViaApplicationProvider;

    private Provider<AuthUserService> provideAuthUserServiceProvider;

    /**
     * Not wrapped in DoubleCheck, so this provider does not memoize. Each use-case provider below
     * asks it for a repository on that use case's first resolution, and the repository is then
     * cached only inside that use case's DoubleCheck.
     */
    private Provider<UserRepositoryImp> userRepositoryImpProvider;

    private Provider<GetMyUserUseCase> provideGetMyUserUseCaseProvider;

    private Provider<AccountCoordinator> provideAccountCoordinatorProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<GetSsoUrlUseCase> provideSSOLoginUseCaseProvider;

    private Provider<RefreshLoginUseCase> provideRefreshLoginUseCaseProvider;

    private Provider<InvalidateSessionUseCase> provideInvalidateSessionUseCaseProvider;

    private Provider<SessionTimeoutCoordinator> provideSessionTimeoutCoordinatorProvider;

    private Provider<AuthCoordinator> provideAuthCoordinatorProvider;

    private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

    private Provider<UserCoordinator> provideUserCoordinatorProvider;

    private Provider<SessionCoordinatorManager> provideSessionCoordinatorManagerProvider;

    /**
     * A second application provider, backed by UIAppModule and typed BaseUIApplication. It is
     * distinct from provideTrackViaApplicationProvider, which comes from AppModule as a
     * BaseDataApplication. The coordinators and DatabaseHelper use the data-layer one, while
     * getTrackViaApplication and the barcode factory use this one.
     */
    private Provider<BaseUIApplication> provideTrackViaApplicationProvider2;

    private Provider<WebViewScriptEngine> provideScriptEngineProvider;

    private Provider<FlowService> provideFlowServiceProvider;

    private Provider<IdlingResourceManager> provideIdlingResourceManagerProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<UuidFactoryInterface> provideUuidFactoryInterfaceProvider;

    /**
     * Raw-typed provider of the class-to-provider map that ViewModelFactory consumes. The raw type
     * lets the view-model factory be stored in the map without the generic bounds matching
     * exactly.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Receives the modules already validated and defaulted by Builder.build. Only dataModule
     * outlives the constructor as a field; the other modules stay reachable solely through the
     * factories captured in initialize.
     */
    private UIAppComponentImpl(UIAppModule uIAppModuleParam, NetModule netModuleParam,
        DataModule dataModuleParam, UseCaseModule useCaseModuleParam,
        SessionManagerModule sessionManagerModuleParam, AppModule appModuleParam,
        CoordinatorModule coordinatorModuleParam) {
      // Assigned before initialize so the field is set before any method that reads it can run.
      this.dataModule = dataModuleParam;
      initialize(uIAppModuleParam, netModuleParam, dataModuleParam, useCaseModuleParam, sessionManagerModuleParam, appModuleParam, coordinatorModuleParam);

    }

    /**
     * Creates every provider in dependency order. A factory's create call captures the provider
     * objects passed to it at that moment, so a provider must be assigned before any line that
     * passes it on. Moving a line above its dependencies would hand a null provider to a factory
     * and fail on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UIAppModule uIAppModuleParam, final NetModule netModuleParam,
        final DataModule dataModuleParam, final UseCaseModule useCaseModuleParam,
        final SessionManagerModule sessionManagerModuleParam, final AppModule appModuleParam,
        final CoordinatorModule coordinatorModuleParam) {
      // DoubleCheck.provider memoizes its delegate with double-checked locking. The first get()
      // calls NetModule's provide method and later calls, from any thread, return that same
      // Retrofit.Builder. Every provider wrapped this way in this method behaves the same.
      this.provideRestAdapterBuilderProvider = DoubleCheck.provider(NetModule_ProvideRestAdapterBuilderFactory.create(netModuleParam));
      this.provideOkClientProvider = DoubleCheck.provider(NetModule_ProvideOkClientFactory.create(netModuleParam));
      this.provideXVGsonConverterProvider = DoubleCheck.provider(NetModule_ProvideXVGsonConverterFactory.create(netModuleParam));
      this.provideServiceEndpointProvider = DoubleCheck.provider(NetModule_ProvideServiceEndpointFactory.create(netModuleParam));
      this.provideXVNotificationManagerInterfaceProvider = DoubleCheck.provider(AppModule_ProvideXVNotificationManagerInterfaceFactory.create(appModuleParam));
      this.provideOfflineOfflineDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideOfflineOfflineDatabaseHelperFactory.create(dataModuleParam));
      this.provideOfflineUtilsProvider = DoubleCheck.provider(AppModule_ProvideOfflineUtilsFactory.create(appModuleParam));
      this.provideErrorModeHandlerInterfaceProvider = DoubleCheck.provider(AppModule_ProvideErrorModeHandlerInterfaceFactory.create(appModuleParam));
      this.provideRealmRecordServiceProvider = DoubleCheck.provider(NetModule_ProvideRealmRecordServiceFactory.create(netModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
      this.provideTrackViaServiceProvider = DoubleCheck.provider(NetModule_ProvideTrackViaServiceFactory.create(netModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
      this.provideXVDataServiceProvider = DoubleCheck.provider(NetModule_ProvideXVDataServiceFactory.create(netModuleParam));
      this.provideTrackViaApplicationProvider = DoubleCheck.provider(AppModule_ProvideTrackViaApplicationFactory.create(appModuleParam));
      this.provideAuthUserServiceProvider = DoubleCheck.provider(NetModule_ProvideAuthUserServiceFactory.create(netModuleParam));
      // Must come after the TrackViaService (340) and AuthUserService (344) providers it captures.
      // It is left unwrapped, so no single repository is shared across the use cases built from
      // it.
      this.userRepositoryImpProvider = UserRepositoryImp_Factory.create(provideAuthUserServiceProvider, provideTrackViaServiceProvider);
      this.provideGetMyUserUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetMyUserUseCaseFactory.create(useCaseModuleParam, userRepositoryImpProvider));
      // Takes the data-layer application provider (343) and the GetMyUserUseCase provider (346).
      // Both must already be assigned, which is why this line follows them.
      this.provideAccountCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAccountCoordinatorFactory.create(sessionManagerModuleParam, provideTrackViaApplicationProvider, provideGetMyUserUseCaseProvider));
      this.provideLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideLoginUseCaseFactory.create(useCaseModuleParam, userRepositoryImpProvider));
      this.provideSSOLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSSOLoginUseCaseFactory.create(useCaseModuleParam, userRepositoryImpProvider));
      this.provideRefreshLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRefreshLoginUseCaseFactory.create(useCaseModuleParam, userRepositoryImpProvider));
      this.provideInvalidateSessionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideInvalidateSessionUseCaseFactory.create(useCaseModuleParam, userRepositoryImpProvider));
      // Created before the auth coordinator on the next line because that factory captures it.
      // Since it is memoized, the auth coordinator, the session manager, BaseMviActivity and
      // getSessionTimeoutCoordinator all receive one shared SessionTimeoutCoordinator.
      this.provideSessionTimeoutCoordinatorProvider = DoubleCheck.provider(CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory.create(coordinatorModuleParam, provideTrackViaApplicationProvider));
      this.provideAuthCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAuthCoordinatorFactory.create(sessionManagerModuleParam, provideTrackViaApplicationProvider, provideLoginUseCaseProvider, provideSSOLoginUseCaseProvider, provideRefreshLoginUseCaseProvider, provideInvalidateSessionUseCaseProvider, provideSessionTimeoutCoordinatorProvider));
      this.provideGetUserUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetUserUseCaseFactory.create(useCaseModuleParam, userRepositoryImpProvider));
      this.provideUserCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideUserCoordinatorFactory.create(sessionManagerModuleParam, provideTrackViaApplicationProvider, provideXVNotificationManagerInterfaceProvider, provideGetUserUseCaseProvider));
      this.provideSessionCoordinatorManagerProvider = DoubleCheck.provider(SessionManagerModule_ProvideSessionCoordinatorManagerFactory.create(sessionManagerModuleParam, provideAccountCoordinatorProvider, provideAuthCoordinatorProvider, provideUserCoordinatorProvider, provideSessionTimeoutCoordinatorProvider, provideXVNotificationManagerInterfaceProvider));
      this.provideScriptEngineProvider = DoubleCheck.provider(UIAppModule_ProvideScriptEngineFactory.create(uIAppModuleParam));
      this.provideFlowServiceProvider = DoubleCheck.provider(UIAppModule_ProvideFlowServiceFactory.create(uIAppModuleParam));
      this.provideIdlingResourceManagerProvider = DoubleCheck.provider(AppModule_ProvideIdlingResourceManagerFactory.create(appModuleParam));
      // A one-entry map binding EnvironmentPickerDialogFragmentViewModel to its factory. The map
      // itself is immutable after build(). That view-model factory is not wrapped in DoubleCheck,
      // so nothing here caches the view model between requests.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(1).put(EnvironmentPickerDialogFragmentViewModel.class, ((Provider) EnvironmentPickerDialogFragmentViewModel_Factory.create())).build();
      // Memoized, so every EnvironmentPickerDialogFragment receives the same ViewModelFactory
      // instance over the one-entry map built on the previous line.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      this.provideDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideDatabaseHelperFactory.create(dataModuleParam, provideTrackViaApplicationProvider));
      this.provideUuidFactoryInterfaceProvider = DoubleCheck.provider(AppModule_ProvideUuidFactoryInterfaceFactory.create(appModuleParam));
      // Assigned last because nothing in initialize depends on it. It is read only by
      // getTrackViaApplication and by the barcode view-model factory.
      this.provideTrackViaApplicationProvider2 = DoubleCheck.provider(UIAppModule_ProvideTrackViaApplicationFactory.create(uIAppModuleParam));
    }

    /**
     * This and the following provision methods return the memoized instance from their provider.
     * The first call in the process triggers the module method, and later calls return that same
     * object.
     */
    @Override
    public Context getAppContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public TrackViaService getTrackViaService() {
      return provideTrackViaServiceProvider.get();
    }

    @Override
    public UuidFactoryInterface getUuidFactoryInterface() {
      return provideUuidFactoryInterfaceProvider.get();
    }

    @Override
    public WebViewScriptEngine getWebViewScriptEngine() {
      return provideScriptEngineProvider.get();
    }

    @Override
    public AuthUserService getAuthUserService() {
      return provideAuthUserServiceProvider.get();
    }

    @Override
    public ServiceEndpoint getServiceEndpoint() {
      return provideServiceEndpointProvider.get();
    }

    @Override
    public Retrofit.Builder getRestAdapterBuilder() {
      return provideRestAdapterBuilderProvider.get();
    }

    @Override
    public XVNotificationManagerInterface getNotificationInterface() {
      return provideXVNotificationManagerInterfaceProvider.get();
    }

    @Override
    public OfflineDatabaseHelper getOfflineDatabaseHelper() {
      return provideOfflineOfflineDatabaseHelperProvider.get();
    }

    @Override
    public RecordSyncUtils getOfflineUtils() {
      return provideOfflineUtilsProvider.get();
    }

    @Override
    public ErrorModeHandlerInterface getErrorModeHandlerInterface() {
      return provideErrorModeHandlerInterfaceProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGsonProvider.get();
    }

    /**
     * Calls DataModule's provide method on every request instead of going through a memoized
     * provider. Repeated calls therefore get whatever the module returns each time, with no
     * caching in this component.
     */
    @Override
    public ChangeLogService getChangeLogService() {
      return DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule);
    }

    @Override
    public XVDataService getXVDataService() {
      return provideXVDataServiceProvider.get();
    }

    /**
     * The public inject methods delegate to private helpers that return the instance. The return
     * value is dropped here because callers only need the fields set.
     */
    @Override
    public void inject(ViewLoadDialogFragment fragment) {
      injectViewLoadDialogFragment(fragment);
    }

    @Override
    public void inject(ShareDialogFragment fragment) {
      injectShareDialogFragment(fragment);
    }

    @Override
    public void inject(FlowService service) {
      injectFlowService(service);
    }

    /**
     * Returns the UIAppModule-backed BaseUIApplication, not the BaseDataApplication that the
     * session coordinators were built with.
     */
    @Override
    public BaseUIApplication getTrackViaApplication() {
      return provideTrackViaApplicationProvider2.get();
    }

    @Override
    public SessionTimeoutCoordinator getSessionTimeoutCoordinator() {
      return provideSessionTimeoutCoordinatorProvider.get();
    }

    @Override
    public void inject(BaseMviActivity activity) {
      injectBaseMviActivity(activity);
    }

    @Override
    public IdlingResourceManager getIdlingResourceManager() {
      return provideIdlingResourceManagerProvider.get();
    }

    @Override
    public SessionCoordinatorManager getSessionCoordinatorManager() {
      // For example, the first call resolves the account, auth, user and timeout coordinators.
      // Resolving the account coordinator pulls GetMyUserUseCase, which in turn pulls a fresh
      // UserRepositoryImp, and that repository pulls the memoized AuthUserService and
      // TrackViaService. Every later call returns the cached manager without repeating this chain.
      return provideSessionCoordinatorManagerProvider.get();
    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
      return provideDatabaseHelperProvider.get();
    }

    @Override
    public void inject(RecordSyncUtilsImpl syncUtils) {
      injectRecordSyncUtilsImpl(syncUtils);
    }

    /**
     * A new FirebaseAnalyticsRepository is constructed on every call around the memoized
     * application context. Each fragment, activity or service injected with it therefore holds its
     * own repository object.
     */
    @Override
    public FirebaseAnalyticsRepository getFirebaseAnalyticsRepository() {
      return new FirebaseAnalyticsRepository(provideApplicationContextProvider.get());
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * XVBaseNetworkCallback.ErrorModeHelperInjector and XVBaseSubscriber.ErrorModeHelperInjector
     * are distinct nested types with separate helpers. Both receive the same memoized
     * ErrorModeHandlerInterface.
     */
    @Override
    public void inject(XVBaseNetworkCallback.ErrorModeHelperInjector baseNetworkCallback) {
      injectErrorModeHelperInjector(baseNetworkCallback);
    }

    @Override
    public void inject(XVBaseSubscriber.ErrorModeHelperInjector baseSubscriber) {
      injectErrorModeHelperInjector2(baseSubscriber);
    }

    @Override
    public void inject(WriteSyncHelper writeSyncHelper) {
      injectWriteSyncHelper(writeSyncHelper);
    }

    @Override
    public void inject(CachedResourceMetaData data) {
      injectCachedResourceMetaData(data);
    }

    @Override
    public void inject(ScriptEngineVersionManager engineVersion) {
      injectScriptEngineVersionManager(engineVersion);
    }

    @Override
    public void inject(UploadHelper uploadHelper) {
      injectUploadHelper(uploadHelper);
    }

    @Override
    public void inject(AuthUserServiceProvider authUserServiceProvider) {
      injectAuthUserServiceProvider(authUserServiceProvider);
    }

    @Override
    public void inject(TrackViaServiceProvider trackViaServiceProvider) {
      injectTrackViaServiceProvider(trackViaServiceProvider);
    }

    @Override
    public void inject(MultiSelectServiceProvider multiSelectServiceProvider) {
      injectMultiSelectServiceProvider(multiSelectServiceProvider);
    }

    @Override
    public void inject(AbstractDispatchActivity abstractDispatchActivity) {
      injectAbstractDispatchActivity(abstractDispatchActivity);
    }

    @Override
    public void inject(AbstractCrudActivity abstractCrudActivity) {
      injectAbstractCrudActivity(abstractCrudActivity);
    }

    @Override
    public void inject(ThumbnailDownloadManager thumbnailDownloadManager) {
      injectThumbnailDownloadManager(thumbnailDownloadManager);
    }

    @Override
    public void inject(XVDataService xvDataService) {
      injectXVDataService(xvDataService);
    }

    @Override
    public void inject(RealmRecordService realmRecordService) {
      injectRealmRecordService(realmRecordService);
    }

    @Override
    public void inject(ChangeLogService changeLogService) {
      injectChangeLogService(changeLogService);
    }

    @Override
    public void inject(OfflineReadSyncAdapter offlineReadSyncAdapter) {
      injectOfflineReadSyncAdapter(offlineReadSyncAdapter);
    }

    @Override
    public void inject(UploadService uploadService) {
      injectUploadService(uploadService);
    }

    @Override
    public void inject(ExportService exportService) {
      injectExportService(exportService);
    }

    @Override
    public void inject(EnvironmentPickerDialogFragment fragment) {
      injectEnvironmentPickerDialogFragment(fragment);
    }

    /**
     * Builds a new assisted factory on each call. The factory holds the BaseUIApplication provider
     * rather than the application itself, so the application is resolved only when the factory
     * first asks the provider for it.
     */
    @Override
    public LiveBarcodeViewModel.Factory getWorkflowViewModelFactory() {
      return liveBarcodeViewModel_AssistedFactory();
    }

    /**
     * Sets no members, so the fragment's fields are left as they were. The same applies to the
     * next three inject overloads.
     */
    @Override
    public void inject(LiveBarcodeScanningDialogFragment fragment) {
    }

    @Override
    public void inject(BaseMviDialogFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> fragment) {
    }

    @Override
    public void inject(BaseMviFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> fragment) {
    }

    @Override
    public void inject(BaseMVVMDialog<ViewDataBinding, BaseViewModel> fragment) {
    }

    /**
     * Assigns nothing, so a MultiSelectDataService passed here comes back with its fields
     * unchanged. This differs from inject(MultiSelectServiceProvider), which does fill the
     * provider's network members.
     */
    @Override
    public void inject(MultiSelectDataService multiSelectDataService) {
    }

    /**
     * Sets the shared TrackViaService and a newly built analytics repository. Calling inject twice
     * on one fragment replaces the repository with a second new instance.
     */
    private ViewLoadDialogFragment injectViewLoadDialogFragment(
        ViewLoadDialogFragment instance) {
      ViewLoadDialogFragment_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      ViewLoadDialogFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, getFirebaseAnalyticsRepository());
      return instance;
    }

    private ShareDialogFragment injectShareDialogFragment(ShareDialogFragment instance) {
      ShareDialogFragment_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      return instance;
    }

    /**
     * The script engine and TrackViaService are memoized singletons, while the analytics
     * repository is new per injection. This only fills an existing FlowService; it is unrelated to
     * the memoized FlowService that provideFlowServiceProvider hands out.
     */
    private FlowService injectFlowService(FlowService instance) {
      FlowService_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      FlowService_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      FlowService_MembersInjector.injectFirebaseAnalyticsRepository(instance, getFirebaseAnalyticsRepository());
      return instance;
    }

    /**
     * Gives MVI activities the same SessionCoordinatorManager and SessionTimeoutCoordinator
     * singletons as the rest of the component.
     */
    private BaseMviActivity injectBaseMviActivity(BaseMviActivity instance) {
      BaseMviActivity_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseMviActivity_MembersInjector.injectSessionTimeoutCoordinator(instance, provideSessionTimeoutCoordinatorProvider.get());
      return instance;
    }

    /**
     * Fills an existing RecordSyncUtilsImpl. The change-log and cached-metadata services are built
     * fresh from dataModule for this call, and the other four dependencies are memoized
     * singletons.
     */
    private RecordSyncUtilsImpl injectRecordSyncUtilsImpl(RecordSyncUtilsImpl instance) {
      RecordSyncUtilsImpl_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      RecordSyncUtilsImpl_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      RecordSyncUtilsImpl_MembersInjector.injectChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      RecordSyncUtilsImpl_MembersInjector.injectRealmRecordService(instance, provideRealmRecordServiceProvider.get());
      RecordSyncUtilsImpl_MembersInjector.injectCachedResourceMetaDataService(instance, DataModule_ProvideCachedResourceMetaDataServiceFactory.provideCachedResourceMetaDataService(dataModule));
      RecordSyncUtilsImpl_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, getFirebaseAnalyticsRepository());
      return instance;
    }

    /**
     * Sets the five singleton services and a new DispatchViewModel. That view model wraps the same
     * SessionCoordinatorManager and TrackViaService that were just injected.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      return instance;
    }

    private XVBaseNetworkCallback.ErrorModeHelperInjector injectErrorModeHelperInjector(
        XVBaseNetworkCallback.ErrorModeHelperInjector instance) {
      XVBaseNetworkCallback_ErrorModeHelperInjector_MembersInjector.injectErrorModeHandler(instance, provideErrorModeHandlerInterfaceProvider.get());
      return instance;
    }

    private XVBaseSubscriber.ErrorModeHelperInjector injectErrorModeHelperInjector2(
        XVBaseSubscriber.ErrorModeHelperInjector instance) {
      XVBaseSubscriber_ErrorModeHelperInjector_MembersInjector.injectErrorModeHandler(instance, provideErrorModeHandlerInterfaceProvider.get());
      return instance;
    }

    /**
     * Mixes memoized services with a change-log service built fresh from dataModule. The
     * RecordSyncUtils here is the memoized instance from AppModule, shared with UploadHelper,
     * ExportService and others.
     */
    private WriteSyncHelper injectWriteSyncHelper(WriteSyncHelper instance) {
      WriteSyncHelper_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      WriteSyncHelper_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      WriteSyncHelper_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      WriteSyncHelper_MembersInjector.injectErrorModeHandler(instance, provideErrorModeHandlerInterfaceProvider.get());
      WriteSyncHelper_MembersInjector.injectChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      WriteSyncHelper_MembersInjector.injectRealmRecordService(instance, provideRealmRecordServiceProvider.get());
      WriteSyncHelper_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    private CachedResourceMetaData injectCachedResourceMetaData(
        CachedResourceMetaData instance) {
      CachedResourceMetaData_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    private ScriptEngineVersionManager injectScriptEngineVersionManager(
        ScriptEngineVersionManager instance) {
      ScriptEngineVersionManager_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      ScriptEngineVersionManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private UploadHelper injectUploadHelper(UploadHelper instance) {
      UploadHelper_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    /**
     * This helper and the two that follow give AuthUserServiceProvider, TrackViaServiceProvider
     * and MultiSelectServiceProvider the same four memoized objects: one Retrofit.Builder, one
     * OkHttpClient, one XVGsonConverter and one ServiceEndpoint.
     */
    private AuthUserServiceProvider injectAuthUserServiceProvider(
        AuthUserServiceProvider instance) {
      AuthUserServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      AuthUserServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      AuthUserServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      AuthUserServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    private TrackViaServiceProvider injectTrackViaServiceProvider(
        TrackViaServiceProvider instance) {
      TrackViaServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      TrackViaServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      TrackViaServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      TrackViaServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    private MultiSelectServiceProvider injectMultiSelectServiceProvider(
        MultiSelectServiceProvider instance) {
      MultiSelectServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Runs the BaseActivity member setters first and then the AbstractDispatchActivity ones. This
     * order means the subclass's own fields are written last.
     */
    private AbstractDispatchActivity injectAbstractDispatchActivity(
        AbstractDispatchActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      // dispatchViewModel() is called again on the next line, so this activity holds two different
      // DispatchViewModel objects, one in the BaseActivity field and one in the subclass field.
      // Both wrap the same session manager and TrackViaService.
      AbstractDispatchActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      AbstractDispatchActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      AbstractDispatchActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      return instance;
    }

    /**
     * After the shared BaseActivity members, it adds the memoized FlowService from UIAppModule and
     * a newly built analytics repository.
     */
    private AbstractCrudActivity injectAbstractCrudActivity(AbstractCrudActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      AbstractCrudActivity_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      AbstractCrudActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, getFirebaseAnalyticsRepository());
      return instance;
    }

    private ThumbnailDownloadManager injectThumbnailDownloadManager(
        ThumbnailDownloadManager instance) {
      ThumbnailDownloadManager_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    /**
     * Fills an existing XVDataService. This instance is separate from the memoized one returned by
     * getXVDataService unless the caller passes that same object in.
     */
    private XVDataService injectXVDataService(XVDataService instance) {
      XVDataService_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      XVDataService_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      XVDataService_MembersInjector.injectRealmRecordService(instance, provideRealmRecordServiceProvider.get());
      XVDataService_MembersInjector.injectChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      XVDataService_MembersInjector.injectCachedResourceMetaDataService(instance, DataModule_ProvideCachedResourceMetaDataServiceFactory.provideCachedResourceMetaDataService(dataModule));
      XVDataService_MembersInjector.injectXvGsonConverter(instance, provideXVGsonConverterProvider.get());
      XVDataService_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    private RealmRecordService injectRealmRecordService(RealmRecordService instance) {
      RealmRecordService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Fills an existing ChangeLogService with Gson and the application context.
     * getChangeLogService obtains its instances from dataModule on its own and does not call this
     * helper.
     */
    private ChangeLogService injectChangeLogService(ChangeLogService instance) {
      ChangeLogService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ChangeLogService_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private OfflineReadSyncAdapter injectOfflineReadSyncAdapter(OfflineReadSyncAdapter instance) {
      OfflineReadSyncAdapter_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      OfflineReadSyncAdapter_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      return instance;
    }

    private UploadService injectUploadService(UploadService instance) {
      UploadService_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      return instance;
    }

    /**
     * Gives the export service the memoized XVDataService, Gson, context and RecordSyncUtils, so
     * exports read through the same data service as BaseActivity.
     */
    private ExportService injectExportService(ExportService instance) {
      ExportService_MembersInjector.injectMXvDataService(instance, provideXVDataServiceProvider.get());
      ExportService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ExportService_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
      ExportService_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    /**
     * The ViewModelFactory is the memoized one holding the one-entry map. The analytics repository
     * is new per injection, and the endpoint is the same ServiceEndpoint shared with the network
     * service providers.
     */
    private EnvironmentPickerDialogFragment injectEnvironmentPickerDialogFragment(
        EnvironmentPickerDialogFragment instance) {
      EnvironmentPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EnvironmentPickerDialogFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, getFirebaseAnalyticsRepository());
      EnvironmentPickerDialogFragment_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Not cached, so every call constructs a new DispatchViewModel over the memoized
     * SessionCoordinatorManager and TrackViaService.
     */
    private DispatchViewModel dispatchViewModel() {
      return new DispatchViewModel(provideSessionCoordinatorManagerProvider.get(), provideTrackViaServiceProvider.get());
    }

    /**
     * Passes the provider object itself, not provideTrackViaApplicationProvider2.get(), so
     * building the factory does not resolve the application.
     */
    private LiveBarcodeViewModel_AssistedFactory liveBarcodeViewModel_AssistedFactory() {
      return new LiveBarcodeViewModel_AssistedFactory(provideTrackViaApplicationProvider2);
    }
  }
}
