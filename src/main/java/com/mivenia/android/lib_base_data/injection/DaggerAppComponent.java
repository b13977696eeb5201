/*
 * Builds and holds the data library's dependency graph with Dagger. A Builder collects six
 * modules, insisting on AppModule and NetModule and default-constructing the other four, then
 * creates AppComponentImpl. Its initialize step wires every binding once, and all but one are
 * wrapped in DoubleCheck, so each object is created on its first get() and reused for the life of
 * that component. Getter methods hand out these shared objects, while the inject overloads fill
 * the @Inject fields of services, sync helpers and network callbacks created elsewhere from the
 * same providers. The Firebase repository, ChangeLogService, the cached-metadata service and
 * UserRepositoryImp are not cached by the component itself.
 */
package com.mivenia.android.lib_base_data.injection;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideAccountCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideAuthCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideSessionCoordinatorManagerFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideUserCoordinatorFactory;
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

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for the graph: the only way to get an AppComponent is builder().build(), and each
 * build produces a separate graph with its own singletons.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Private so that nothing outside can instantiate this holder; it serves only as a namespace for
   * builder().
   */
  private DaggerAppComponent(){}

  /**
   * Returns a new Builder on every call, so two callers configuring modules never share builder
   * state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Concrete component: owns one set of memoized providers, and every getter and inject method in
   * it draws from that same set.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept as a field, unlike the other modules, because the change-log and cached-metadata
     * services are fetched by calling DataModule's static provide methods directly at each use,
     * not through a stored provider.
     */
    private final DataModule dataModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Every Provider field below is assigned exactly once in initialize, and every one except
     * userRepositoryImpProvider is a DoubleCheck, so get() returns the same object on each call
     * after the first.
     */
    private Provider<Retrofit.Builder> provideRestAdapterBuilderProvider;

    private Provider<OkHttpClient> provideOkClientProvider;

    private Provider<XVGsonConverter> provideXVGsonConverterProvider;

    private Provider<ServiceEndpoint> provideServiceEndpointProvider;

    private Provider<Context> provideApplicationContextProvider;

    /**
     * The application object; the database helper, the session timeout coordinator and the
     * account, auth and user coordinators are all built from this same provider.
     */
    private Provider<BaseDataApplication> provideTrackViaApplicationProvider;

    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    /**
     * One notification manager instance is shared by the user coordinator, the session coordinator
     * manager and the sync helpers filled in by the inject methods.
     */
    private Provider<XVNotificationManagerInterface> provideXVNotificationManagerInterfaceProvider;

    private Provider<OfflineDatabaseHelper> provideOfflineOfflineDatabaseHelperProvider;

    /**
     * Bound to the RecordSyncUtils interface via AppModule; write sync, data service, export and
     * cached metadata all receive this one instance.
     */
    private Provider<RecordSyncUtils> provideOfflineUtilsProvider;

    private Provider<ErrorModeHandlerInterface> provideErrorModeHandlerInterfaceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<RealmRecordService> provideRealmRecordServiceProvider;

    private Provider<TrackViaService> provideTrackViaServiceProvider;

    private Provider<XVDataService> provideXVDataServiceProvider;

    private Provider<AuthUserService> provideAuthUserServiceProvider;

    private Provider<UuidFactoryInterface> provideUuidFactoryInterfaceProvider;

    private Provider<IdlingResourceManager> provideIdlingResourceManagerProvider;

    /**
     * Not wrapped in DoubleCheck, so the component does not cache it; each use-case binding that
     * asks for a repository goes to UserRepositoryImp_Factory, built from the auth-user service
     * and the main service.
     */
    private Provider<UserRepositoryImp> userRepositoryImpProvider;

    /**
     * Passed to both the auth coordinator and the session coordinator manager and returned by its
     * own getter, so all three see the same timeout state.
     */
    private Provider<SessionTimeoutCoordinator> provideSessionTimeoutCoordinatorProvider;

    private Provider<GetMyUserUseCase> provideGetMyUserUseCaseProvider;

    private Provider<AccountCoordinator> provideAccountCoordinatorProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<GetSsoUrlUseCase> provideSSOLoginUseCaseProvider;

    private Provider<RefreshLoginUseCase> provideRefreshLoginUseCaseProvider;

    private Provider<InvalidateSessionUseCase> provideInvalidateSessionUseCaseProvider;

    private Provider<AuthCoordinator> provideAuthCoordinatorProvider;

    private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

    private Provider<UserCoordinator> provideUserCoordinatorProvider;

    /**
     * Top of the session chain; resolving it pulls in the account, auth and user coordinators and,
     * through them, the use cases, repository and network services.
     */
    private Provider<SessionCoordinatorManager> provideSessionCoordinatorManagerProvider;

    /**
     * Stores dataModule before initialize runs; the remaining modules are reachable afterwards
     * only through the factories created in initialize.
     */
    private AppComponentImpl(AppModule appModule, NetModule netModuleParam,
        DataModule dataModuleParam, CoordinatorModule coordinatorModule,
        com.mivenia.android.lib_base_data.injection.module.UseCaseModule useCaseModule,
        SessionManagerModule sessionManagerModule) {
      this.dataModule = dataModuleParam;

      initialize(appModule, netModuleParam, dataModuleParam, coordinatorModule, useCaseModule, sessionManagerModule);

    }


    /**
     * Creates nothing yet: each factory only captures its module and the provider fields it
     * depends on, and DoubleCheck defers the module call until the first get(). Order matters
     * because each factory receives the field values as they stand at that point; the database
     * helper at 180 reads the application provider set at 179, and swapping those lines would hand
     * the factory a null provider.
     */
    private void initialize(final AppModule appModule, final NetModule netModuleParam,
        final DataModule dataModuleParam, final CoordinatorModule coordinatorModule,
        final com.mivenia.android.lib_base_data.injection.module.UseCaseModule useCaseModule,
        final SessionManagerModule sessionManagerModule) {
      // The four NetModule bindings here (builder, HTTP client, converter, endpoint) are exactly
      // what the three service-provider inject methods below consume.
      this.provideRestAdapterBuilderProvider = DoubleCheck.provider(NetModule_ProvideRestAdapterBuilderFactory.create(netModuleParam));
      this.provideOkClientProvider = DoubleCheck.provider(NetModule_ProvideOkClientFactory.create(netModuleParam));
      this.provideXVGsonConverterProvider = DoubleCheck.provider(NetModule_ProvideXVGsonConverterFactory.create(netModuleParam));
      this.provideServiceEndpointProvider = DoubleCheck.provider(NetModule_ProvideServiceEndpointFactory.create(netModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModule));
      this.provideTrackViaApplicationProvider = DoubleCheck.provider(AppModule_ProvideTrackViaApplicationFactory.create(appModule));
      // Only binding in this group that depends on another binding: the database helper is created
      // from the application object.
      this.provideDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideDatabaseHelperFactory.create(dataModuleParam, provideTrackViaApplicationProvider));
      this.provideXVNotificationManagerInterfaceProvider = DoubleCheck.provider(AppModule_ProvideXVNotificationManagerInterfaceFactory.create(appModule));
      this.provideOfflineOfflineDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideOfflineOfflineDatabaseHelperFactory.create(dataModuleParam));
      this.provideOfflineUtilsProvider = DoubleCheck.provider(AppModule_ProvideOfflineUtilsFactory.create(appModule));
      this.provideErrorModeHandlerInterfaceProvider = DoubleCheck.provider(AppModule_ProvideErrorModeHandlerInterfaceFactory.create(appModule));
      this.provideRealmRecordServiceProvider = DoubleCheck.provider(NetModule_ProvideRealmRecordServiceFactory.create(netModuleParam));
      // Gson and XVGsonConverter are separate bindings; the change-log, record, write-sync and
      // export paths take Gson, while the service providers and XVDataService take the converter.
      this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
      this.provideTrackViaServiceProvider = DoubleCheck.provider(NetModule_ProvideTrackViaServiceFactory.create(netModuleParam));
      this.provideXVDataServiceProvider = DoubleCheck.provider(NetModule_ProvideXVDataServiceFactory.create(netModuleParam));
      this.provideAuthUserServiceProvider = DoubleCheck.provider(NetModule_ProvideAuthUserServiceFactory.create(netModuleParam));
      this.provideUuidFactoryInterfaceProvider = DoubleCheck.provider(AppModule_ProvideUuidFactoryInterfaceFactory.create(appModule));
      this.provideIdlingResourceManagerProvider = DoubleCheck.provider(AppModule_ProvideIdlingResourceManagerFactory.create(appModule));
      // Assigned before the auth coordinator at 200 and the session manager at 203, both of which
      // capture it.
      this.provideSessionTimeoutCoordinatorProvider = DoubleCheck.provider(CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory.create(coordinatorModule, provideTrackViaApplicationProvider));
      // Both network service providers it captures are assigned above, at 189 and 187.
      this.userRepositoryImpProvider = UserRepositoryImp_Factory.create(provideAuthUserServiceProvider, provideTrackViaServiceProvider);
      // Every use case below is memoized, so each is built once, taking its repository from the
      // unscoped provider on that first resolution.
      this.provideGetMyUserUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetMyUserUseCaseFactory.create(useCaseModule, userRepositoryImpProvider));
      // Account coordinator combines the application object with the get-my-user use case.
      this.provideAccountCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAccountCoordinatorFactory.create(sessionManagerModule, provideTrackViaApplicationProvider, provideGetMyUserUseCaseProvider));
      this.provideLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideLoginUseCaseFactory.create(useCaseModule, userRepositoryImpProvider));
      this.provideSSOLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSSOLoginUseCaseFactory.create(useCaseModule, userRepositoryImpProvider));
      this.provideRefreshLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRefreshLoginUseCaseFactory.create(useCaseModule, userRepositoryImpProvider));
      this.provideInvalidateSessionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideInvalidateSessionUseCaseFactory.create(useCaseModule, userRepositoryImpProvider));
      // Needs the login, SSO, refresh and invalidate use cases plus the timeout coordinator, so
      // all five must be assigned before this line.
      this.provideAuthCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAuthCoordinatorFactory.create(sessionManagerModule, provideTrackViaApplicationProvider, provideLoginUseCaseProvider, provideSSOLoginUseCaseProvider, provideRefreshLoginUseCaseProvider, provideInvalidateSessionUseCaseProvider, provideSessionTimeoutCoordinatorProvider));
      this.provideGetUserUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetUserUseCaseFactory.create(useCaseModule, userRepositoryImpProvider));
      // User coordinator combines the application object, notifications and the get-user use case;
      // the use case is assigned just above.
      this.provideUserCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideUserCoordinatorFactory.create(sessionManagerModule, provideTrackViaApplicationProvider, provideXVNotificationManagerInterfaceProvider, provideGetUserUseCaseProvider));
      // Assigned last because it captures the account, auth, user and timeout coordinators and the
      // notification manager, all set earlier in this method.
      this.provideSessionCoordinatorManagerProvider = DoubleCheck.provider(SessionManagerModule_ProvideSessionCoordinatorManagerFactory.create(sessionManagerModule, provideAccountCoordinatorProvider, provideAuthCoordinatorProvider, provideUserCoordinatorProvider, provideSessionTimeoutCoordinatorProvider, provideXVNotificationManagerInterfaceProvider));
    }

    /**
     * Returns the one memoized Retrofit.Builder; since that builder is mutable, settings applied
     * by one caller stay on it for everyone who gets it later.
     */
    @Override
    public Retrofit.Builder getRestAdapterBuilder() {
      return provideRestAdapterBuilderProvider.get();
    }

    @Override
    public ServiceEndpoint getServiceEndpoint() {
      return provideServiceEndpointProvider.get();
    }

    @Override
    public AuthUserService getAuthUserService() {
      return provideAuthUserServiceProvider.get();
    }

    /**
     * First call resolves the whole session chain described at the field; later calls return the
     * same manager.
     */
    @Override
    public SessionCoordinatorManager getSessionCoordinatorManager() {
      return provideSessionCoordinatorManagerProvider.get();
    }

    /**
     * Same instance the auth coordinator and session coordinator manager were built with.
     */
    @Override
    public SessionTimeoutCoordinator getSessionTimeoutCoordinator() {
      return provideSessionTimeoutCoordinatorProvider.get();
    }

    @Override
    public BaseDataApplication getTrackViaApplication() {
      return provideTrackViaApplicationProvider.get();
    }

    @Override
    public Context getAppContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public XVNotificationManagerInterface getNotificationInterface() {
      return provideXVNotificationManagerInterfaceProvider.get();
    }

    /**
     * Memoized, so the first call creates the helper from the application object and later calls
     * reuse it.
     */
    @Override
    public DatabaseHelper getDatabaseHelper() {
      return provideDatabaseHelperProvider.get();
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
    public IdlingResourceManager getIdlingResourceManager() {
      return provideIdlingResourceManagerProvider.get();
    }

    @Override
    public UuidFactoryInterface getUuidFactoryInterface() {
      return provideUuidFactoryInterfaceProvider.get();
    }

    /**
     * Builds a new FirebaseAnalyticsRepository on every call, each time from the shared
     * application context.
     */
    @Override
    public FirebaseAnalyticsRepository getFirebaseAnalyticsRepository() {
      return new FirebaseAnalyticsRepository(provideApplicationContextProvider.get());
    }

    /**
     * Bypasses the provider fields: each call asks DataModule again, so whether callers share one
     * ChangeLogService is up to DataModule.
     */
    @Override
    public ChangeLogService getChangeLogService() {
      return DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule);
    }

    @Override
    public TrackViaService getTrackViaService() {
      return provideTrackViaServiceProvider.get();
    }

    @Override
    public XVDataService getXVDataService() {
      return provideXVDataServiceProvider.get();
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
     * Each public inject overload delegates to a private helper that sets the instance's fields
     * and returns it; the returned value is dropped here.
     */
    @Override
    public void inject(AuthUserServiceProvider provider) {
      injectAuthUserServiceProvider(provider);
    }

    @Override
    public void inject(TrackViaServiceProvider provider) {
      injectTrackViaServiceProvider(provider);
    }

    @Override
    public void inject(ChangeLogService service) {
      injectChangeLogService(service);
    }

    @Override
    public void inject(MultiSelectDataService service) {
      // This class has no dependencies injected into members annotated with
      //   @Inject.  Hint: Inject a MembersInjector<MultiSelectDataService> if you depend on this
      //   type.
    }

    @Override
    public void inject(MultiSelectServiceProvider provider) {
      injectMultiSelectServiceProvider(provider);
    }

    @Override
    public void inject(WriteSyncHelper helper) {
      injectWriteSyncHelper(helper);
    }

    @Override
    public void inject(OfflineReadSyncAdapter adapter) {
      injectOfflineReadSyncAdapter(adapter);
    }

    @Override
    public void inject(UploadService service) {
      injectUploadService(service);
    }

    @Override
    public void inject(RecordSyncUtilsImpl impl) {
      injectRecordSyncUtilsImpl(impl);
    }

    /**
     * Two nested classes share the simple name ErrorModeHelperInjector, which is why the helpers
     * are told apart by the 2 suffix; both receive the same error mode handler.
     */
    @Override
    public void inject(XVBaseNetworkCallback.ErrorModeHelperInjector helper) {
      injectErrorModeHelperInjector(helper);
    }

    @Override
    public void inject(XVBaseSubscriber.ErrorModeHelperInjector helper) {
      injectErrorModeHelperInjector2(helper);
    }

    @Override
    public void inject(CachedResourceMetaData metaData) {
      injectCachedResourceMetaData(metaData);
    }

    @Override
    public void inject(XVDataService dataService) {
      injectXVDataService(dataService);
    }

    @Override
    public void inject(RealmRecordService recordService) {
      injectRealmRecordService(recordService);
    }

    @Override
    public void inject(ExportService exportService) {
      injectExportService(exportService);
    }

    /**
     * Fills the four network fields from memoized providers, so this provider and the other
     * service providers are configured from the same builder, client, converter and endpoint.
     */
    @CanIgnoreReturnValue
    private AuthUserServiceProvider injectAuthUserServiceProvider(AuthUserServiceProvider instance) {
      AuthUserServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      AuthUserServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      AuthUserServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      AuthUserServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Receives the same four objects as AuthUserServiceProvider, in the same order.
     */
    @CanIgnoreReturnValue
    private TrackViaServiceProvider injectTrackViaServiceProvider(TrackViaServiceProvider instance) {
      TrackViaServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      TrackViaServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      TrackViaServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      TrackViaServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Only Gson and the application context are set; a ChangeLogService obtained from DataModule
     * gets these fields only if it is passed through inject as well.
     */
    @CanIgnoreReturnValue
    private ChangeLogService injectChangeLogService(ChangeLogService instance) {
      ChangeLogService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ChangeLogService_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Same four network objects as the other two service providers.
     */
    @CanIgnoreReturnValue
    private MultiSelectServiceProvider injectMultiSelectServiceProvider(
        MultiSelectServiceProvider instance) {
      MultiSelectServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Seven fields are set; the change-log service is requested from DataModule at injection time,
     * while the rest come from memoized providers shared with the other helpers.
     */
    @CanIgnoreReturnValue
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

    /**
     * Needs only notifications and the offline database helper, the same instances the write sync
     * helper receives.
     */
    @CanIgnoreReturnValue
    private OfflineReadSyncAdapter injectOfflineReadSyncAdapter(OfflineReadSyncAdapter instance) {
      OfflineReadSyncAdapter_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      OfflineReadSyncAdapter_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UploadService injectUploadService(UploadService instance) {
      UploadService_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      return instance;
    }

    /**
     * Both the change-log and cached-metadata services are requested from DataModule here, not
     * from stored providers, so they follow DataModule's own instancing.
     */
    @CanIgnoreReturnValue
    private RecordSyncUtilsImpl injectRecordSyncUtilsImpl(RecordSyncUtilsImpl instance) {
      RecordSyncUtilsImpl_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      RecordSyncUtilsImpl_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      RecordSyncUtilsImpl_MembersInjector.injectChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      RecordSyncUtilsImpl_MembersInjector.injectRealmRecordService(instance, provideRealmRecordServiceProvider.get());
      RecordSyncUtilsImpl_MembersInjector.injectCachedResourceMetaDataService(instance, DataModule_ProvideCachedResourceMetaDataServiceFactory.provideCachedResourceMetaDataService(dataModule));
      RecordSyncUtilsImpl_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Single field: the memoized error mode handler shared with the write sync helper and the
     * other callback injector.
     */
    @CanIgnoreReturnValue
    private XVBaseNetworkCallback.ErrorModeHelperInjector injectErrorModeHelperInjector(
        XVBaseNetworkCallback.ErrorModeHelperInjector instance) {
      XVBaseNetworkCallback_ErrorModeHelperInjector_MembersInjector.injectErrorModeHandler(instance, provideErrorModeHandlerInterfaceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private XVBaseSubscriber.ErrorModeHelperInjector injectErrorModeHelperInjector2(
        XVBaseSubscriber.ErrorModeHelperInjector instance) {
      XVBaseSubscriber_ErrorModeHelperInjector_MembersInjector.injectErrorModeHandler(instance, provideErrorModeHandlerInterfaceProvider.get());
      return instance;
    }

    /**
     * Receives the AppModule-bound RecordSyncUtils, the same instance returned by getOfflineUtils.
     */
    @CanIgnoreReturnValue
    private CachedResourceMetaData injectCachedResourceMetaData(CachedResourceMetaData instance) {
      CachedResourceMetaData_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    /**
     * Only Gson is set, the same instance handed to the change-log, write-sync, export and
     * record-sync helpers.
     */
    @CanIgnoreReturnValue
    private RealmRecordService injectRealmRecordService(RealmRecordService instance) {
      RealmRecordService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Sets seven fields mixing memoized providers with two DataModule calls; note it takes the
     * XVGsonConverter, not the plain Gson binding.
     */
    @CanIgnoreReturnValue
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

    /**
     * The data service set here is the memoized NetModule binding, the same object
     * getXVDataService returns.
     */
    @CanIgnoreReturnValue
    private ExportService injectExportService(ExportService instance) {
      ExportService_MembersInjector.injectMXvDataService(instance, provideXVDataServiceProvider.get());
      ExportService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ExportService_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
      ExportService_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules for one build; AppModule and NetModule must be supplied, the rest fall back
   * to no-argument instances.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter is called or build fills in a default.
     */
    private DataModule dataModule;

    private CoordinatorModule coordinatorModule;

    private com.mivenia.android.lib_base_data.injection.module.UseCaseModule useCaseModule;

    private SessionManagerModule sessionManagerModule;

    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so passing null never
     * selects the default; omit the call to get a fresh DataModule.
     */
    public Builder dataModule(DataModule dataModuleParam) {
      this.dataModule = Preconditions.checkNotNull(dataModuleParam);
      return this;
    }

    public Builder coordinatorModule(CoordinatorModule coordinatorModuleParam) {
      this.coordinatorModule = Preconditions.checkNotNull(coordinatorModuleParam);
      return this;
    }

    public Builder useCaseModule(
        com.mivenia.android.lib_base_data.injection.module.UseCaseModule useCaseModuleParam) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModuleParam);
      return this;
    }

    public Builder sessionManagerModule(SessionManagerModule sessionManagerModuleParam) {
      this.sessionManagerModule = Preconditions.checkNotNull(sessionManagerModuleParam);
      return this;
    }

    public Builder appModule(AppModule appModuleParam) {
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public Builder netModule(NetModule netModuleParam) {
      this.netModule = Preconditions.checkNotNull(netModuleParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when appModule or netModule was never
     * set, so a missing required module fails here rather than on a later get().
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      // Defaults are stored back into the builder fields, so calling build again reuses the same
      // module objects while still creating a separate component with its own singletons.
      if(dataModule == null) {
        this.dataModule = new DataModule();
      }
      if(coordinatorModule == null) {
        this.coordinatorModule = new CoordinatorModule();
      }
      if(useCaseModule == null) {
        this.useCaseModule = new com.mivenia.android.lib_base_data.injection.module.UseCaseModule();
      }
      if(sessionManagerModule == null) {
        this.sessionManagerModule = new SessionManagerModule();
      }
      // Argument order must match the AppComponentImpl constructor: app, net, data, coordinator,
      // use case, then session manager.
      return new AppComponentImpl(appModule, netModule, dataModule, coordinatorModule, useCaseModule, sessionManagerModule);
    }
  }
}
