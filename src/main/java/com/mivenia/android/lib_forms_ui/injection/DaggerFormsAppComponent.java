/*
 * Builds the dependency graph for the forms UI module with Dagger and keeps it for the life of one
 * component object. A Builder takes module instances. It requires five of them, creates default
 * objects for the other five, and passes all ten to FormsAppComponentImpl. That constructor wires
 * every provider once, in dependency order. Most providers are wrapped in DoubleCheck, so their
 * object is made on the first request and reused after that. The getters return those objects, and
 * the inject methods copy them into fields of activities, fragments, services and helpers that
 * callers pass in. Build the component once and keep it, because a second build makes a separate
 * set of cached objects.
 */
package com.mivenia.android.lib_forms_ui.injection;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.mivenia.android.lib_analytics.AnalyticsApplication;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule;
import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule_ProvideApplicationFactory;
import com.mivenia.android.lib_analytics.injection.FirebaseModule;
import com.mivenia.android.lib_analytics.injection.FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory;
import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator_Factory;
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase_Factory;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase_Factory;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase_Factory;
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase_Factory;
import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase_Factory;
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase_Factory;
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
import com.mivenia.android.lib_base_data.injection.DataModule_ProvideRealmFactory;
import com.mivenia.android.lib_base_data.injection.NetModule;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideAuthUserServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideGsonFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideMultiSelectDataServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideMultiSelectServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideOkClientFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideRealmRecordServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideRestAdapterBuilderFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideServiceEndpointFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideTrackViaServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideXVDataServiceFactory;
import com.mivenia.android.lib_base_data.injection.NetModule_ProvideXVGsonConverterFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideAccountCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideAuthCoordinatorFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideSessionCoordinatorManagerFactory;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule_ProvideUserCoordinatorFactory;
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
import com.mivenia.android.lib_base_data.network.data.CachedResourceMetaDataService;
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
import com.mivenia.android.lib_base_data.test.IdlingResourceManager;
import com.mivenia.android.lib_base_data.upload.UploadService;
import com.mivenia.android.lib_base_data.upload.UploadService_MembersInjector;
import com.mivenia.android.lib_base_data.util.MultiSelectService;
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
import com.mivenia.android.lib_base_ui.injection.UIAppModule;
import com.mivenia.android.lib_base_ui.injection.UIAppModule_ProvideFlowServiceFactory;
import com.mivenia.android.lib_base_ui.injection.UIAppModule_ProvideScriptEngineFactory;
import com.mivenia.android.lib_base_ui.injection.UIAppModule_ProvideTrackViaApplicationFactory;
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
import com.mivenia.android.lib_forms_ui.fields.CheckboxDialogFragment;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase_MembersInjector;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout_MembersInjector;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFragmentViewModel;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFragmentViewModel_AssistedFactory;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentRepository;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter_MembersInjector;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.lib_forms_ui.forms.FormFragment_MembersInjector;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only entry point to the graph: callers get a Builder from builder() and then call build(). The
 * outer class holds no state and cannot be instantiated.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFormsAppComponent {
  // Private, so the class serves only as a holder for builder() and the nested types.
  private DaggerFormsAppComponent() {
  }

  // Returns a new Builder on every call. Builders share nothing, so modules set on one have no
  // effect on another.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the module instances through chained setters. A field stays null until it is set, and
  // build() treats null as "not supplied" when it decides between failing and creating a default.
  public static final class Builder {
    /**
     * Required. build() throws if this is still null, and its provider supplies the Application
     * used by the multi-select ViewModel factory.
     */
    private FormsAppModule formsAppModule;

    /**
     * Required. It provides the script engine, the flow service and the BaseUIApplication binding.
     */
    private UIAppModule uIAppModule;

    /**
     * Required. It is the source of every networking object: the Retrofit builder, the HTTP
     * client, the converters, the endpoint and the remote services.
     */
    private NetModule netModule;

    /**
     * Optional. If unset, build() creates one, and the component keeps that object for the Realm
     * and change-log lookups it repeats on every injection.
     */
    private DataModule dataModule;

    /**
     * Optional. If left null it defaults to a new instance, and it supplies the user and
     * multi-select repositories.
     */
    private RepositoryModule repositoryModule;

    /**
     * Optional. It defaults when unset and builds the account, auth and user coordinators and the
     * manager that combines them.
     */
    private SessionManagerModule sessionManagerModule;

    /**
     * Required. It supplies the application context, the notification manager, the record sync
     * utilities, the error-mode handler, the UUID factory and the idling resource manager.
     */
    private AppModule appModule;

    /**
     * Optional. It defaults when null and supplies only the multi-select dispatcher.
     */
    private DispatcherModule dispatcherModule;

    /**
     * Optional. It defaults when null and turns the analytics application into the Firebase
     * analytics repository.
     */
    private FirebaseModule firebaseModule;

    /**
     * Required. Its only product here is the application object that the Firebase repository is
     * built from.
     */
    private AnalyticsAppModule analyticsAppModule;

    private Builder() {
    }

    /**
     * Checks its argument with Preconditions.checkNotNull, which throws NullPointerException, so a
     * null can never reach build() through a setter. Calling it again replaces the earlier module.
     */
    public Builder formsAppModule(FormsAppModule formsAppModule) {
      this.formsAppModule = Preconditions.checkNotNull(formsAppModule);
      return this;
    }

    /**
     * Same null rule as the other setters. Skipping this call, rather than passing null, is what
     * makes build() fail later.
     */
    public Builder uIAppModule(UIAppModule uIAppModule) {
      this.uIAppModule = Preconditions.checkNotNull(uIAppModule);
      return this;
    }

    /**
     * Rejects null at once. The module given here is shared by every networking binding in the
     * component.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional. Passing a module here replaces the default that build() would otherwise create. A
     * null argument still throws here instead of falling back to the default.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional. A supplied module takes precedence over the default made in build().
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Optional. It replaces the default SessionManagerModule, and null is still refused.
     */
    public Builder sessionManagerModule(SessionManagerModule sessionManagerModule) {
      this.sessionManagerModule = Preconditions.checkNotNull(sessionManagerModule);
      return this;
    }

    /**
     * Required. It is checked in build() only after the three optional modules before it have been
     * given defaults.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. A supplied module replaces the default DispatcherModule.
     */
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      this.dispatcherModule = Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * Optional. A supplied module replaces the default FirebaseModule.
     */
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * Required. Setting it is the only way to satisfy the last check in build().
     */
    public Builder analyticsAppModule(AnalyticsAppModule analyticsAppModule) {
      this.analyticsAppModule = Preconditions.checkNotNull(analyticsAppModule);
      return this;
    }

    /**
     * Walks the fields in a fixed order. A missing required module throws IllegalStateException
     * naming that module's class, and an empty optional one is filled with a no-argument instance.
     * Defaults are written back into this builder, so a second build() reuses the same module
     * objects but still returns a new component with its own caches.
     */
    public FormsAppComponent build() {
      Preconditions.checkBuilderRequirement(formsAppModule, FormsAppModule.class);
      Preconditions.checkBuilderRequirement(uIAppModule, UIAppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      // Example: a caller that set only the five required modules gets a new DataModule here. The
      // component later keeps this object for its per-injection Realm and change-log calls.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (sessionManagerModule == null) {
        this.sessionManagerModule = new SessionManagerModule();
      }
      // Checked after the defaults above. Creating defaults never fails, so a missing appModule is
      // reported only once formsAppModule, uIAppModule and netModule are all present.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      // Final check. At this point every field is non-null, so the constructor below never
      // receives a null module.
      Preconditions.checkBuilderRequirement(analyticsAppModule, AnalyticsAppModule.class);
      // Every parameter has a different module type, so passing the modules in the wrong order
      // fails to compile instead of miswiring the graph.
      return new FormsAppComponentImpl(formsAppModule, uIAppModule, netModule, dataModule, repositoryModule, sessionManagerModule, appModule, dispatcherModule, firebaseModule, analyticsAppModule);
    }
  }

  // Holds one provider per binding and answers every FormsAppComponent method from them. The
  // provider fields are set once, during construction, and never reassigned. A DoubleCheck
  // provider creates its object under a lock on the first get(), so concurrent first requests
  // still end with one instance.
  private static final class FormsAppComponentImpl implements FormsAppComponent {
    private final FormsAppComponentImpl formsAppComponentImpl = this;

    /**
     * One cached Retrofit.Builder, handed to all three service-provider holders. Because the
     * builder is mutable, settings one holder applies to it are seen by the others.
     */
    private Provider<Retrofit.Builder> provideRestAdapterBuilderProvider;

    /**
     * Cached OkHttpClient. It travels with the builder, the converter and the endpoint into each
     * service-provider holder.
     */
    private Provider<OkHttpClient> provideOkClientProvider;

    /**
     * Cached converter. It is injected into the service-provider holders and into XVDataService.
     */
    private Provider<XVGsonConverter> provideXVGsonConverterProvider;

    /**
     * Cached endpoint. getServiceEndpoint(), the three service-provider holders,
     * EnvironmentPickerDialogFragment and FormPrintActivity all receive this one object.
     */
    private Provider<ServiceEndpoint> provideServiceEndpointProvider;

    /**
     * Cached notification manager, shared by the user coordinator, the coordinator manager, every
     * BaseActivity injection and the sync helpers.
     */
    private Provider<XVNotificationManagerInterface> provideXVNotificationManagerInterfaceProvider;

    /**
     * Cached offline database helper, shared by the activity injections and the read sync adapter,
     * the write sync helper and the record sync utilities.
     */
    private Provider<OfflineDatabaseHelper> provideOfflineOfflineDatabaseHelperProvider;

    /**
     * Bound to the RecordSyncUtils interface through AppModule and cached, so every class injected
     * with record sync utilities shares one instance.
     */
    private Provider<RecordSyncUtils> provideOfflineUtilsProvider;

    /**
     * Cached error-mode handler. Both nested ErrorModeHelperInjector types and WriteSyncHelper
     * receive the same instance.
     */
    private Provider<ErrorModeHandlerInterface> provideErrorModeHandlerInterfaceProvider;

    /**
     * Cached record service. It is an input to the multi-select data service and is also injected
     * directly into XVDataService and the sync helpers.
     */
    private Provider<RealmRecordService> provideRealmRecordServiceProvider;

    /**
     * Cached Gson instance. It is injected into the sync helpers, the export service, the
     * change-log service and the record service.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Cached service with the widest use in this component. It feeds the user repository and
     * DispatchViewModel, and it is injected into most activities, fragments and helpers.
     */
    private Provider<TrackViaService> provideTrackViaServiceProvider;

    /**
     * Cached application Context from AppModule. The session timeout coordinator is built from it.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Cached data service. Note that inject(XVDataService) fills an instance passed in by the
     * caller and does not fill this cached one.
     */
    private Provider<XVDataService> provideXVDataServiceProvider;

    /**
     * Application object from AnalyticsAppModule. Its only consumer in this component is the
     * Firebase repository factory.
     */
    private Provider<AnalyticsApplication> analyticsApplicationProvider;

    /**
     * Cached analytics repository. It reaches FormFragment, BaseFragment, AbstractCrudActivity,
     * FlowService, ViewLoadDialogFragment and the environment picker.
     */
    private Provider<FirebaseAnalyticsRepository> provideFirebaseAnalyticsRepositoryProvider;

    /**
     * BaseDataApplication from AppModule. It feeds the three coordinators and DatabaseHelper, and
     * it is a separate binding from the BaseUIApplication and Application providers below.
     */
    private Provider<BaseDataApplication> provideBaseDataApplicationProvider;

    /**
     * Not cached. Each get() goes straight to the factory, so each caller gets its own use case
     * object, built around the one cached user repository.
     */
    private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

    /**
     * Cached repository built from the auth user service and the main service. Every use case
     * provider below wraps this same object.
     */
    private Provider<UserRepositoryImp> provideUserRepositoryProvider;

    private Provider<AuthUserService> provideAuthUserServiceProvider;

    /**
     * Cached coordinator built from the BaseDataApplication and a GetMyUserUseCase taken when the
     * coordinator is first created.
     */
    private Provider<AccountCoordinator> provideAccountCoordinatorProvider;

    private Provider<LoginUseCase> loginUseCaseProvider;

    private Provider<GetSsoUrlUseCase> getSsoUrlUseCaseProvider;

    private Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider;

    private Provider<InvalidateSessionUseCase> invalidateSessionUseCaseProvider;

    private Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider;

    /**
     * Cached coordinator that combines four login-related use cases with the shared session
     * timeout coordinator.
     */
    private Provider<AuthCoordinator> provideAuthCoordinatorProvider;

    private Provider<GetUserUseCase> getUserUseCaseProvider;

    private Provider<UserCoordinator> provideUserCoordinatorProvider;

    /**
     * Cached manager that combines the account, auth and user coordinators, the timeout
     * coordinator and the notification manager.
     */
    private Provider<SessionCoordinatorManager> provideSessionCoordinatorManagerProvider;

    /**
     * Cached script engine, shared by getWebViewScriptEngine(), ScriptEngineVersionManager,
     * FormAdapter and FlowService.
     */
    private Provider<WebViewScriptEngine> provideScriptEngineProvider;

    private Provider<FlowService> provideFlowServiceProvider;

    /**
     * Raw-typed map from ViewModel class to provider. The raw type lets a provider of the concrete
     * ViewModel be stored under a value type of provider of ViewModel.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached ViewModelFactory built over that map. Every injected environment picker fragment
     * receives the same factory.
     */
    private Provider<com.mivenia.android.lib_base_ui.injection.factory.ViewModelFactory> viewModelFactoryProvider;

    private Provider<UuidFactoryInterface> provideUuidFactoryInterfaceProvider;

    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<BaseUIApplication> provideBaseUIApplicationProvider;

    private Provider<IdlingResourceManager> provideIdlingResourceManagerProvider;

    private Provider<MultiSelectService> provideMultiSelectServiceProvider;

    private Provider<CachedResourceMetaDataService> provideCachedResourceMetaDataServiceProvider;

    private Provider<MultiSelectDataService> provideMultiSelectDataServiceProvider;

    /**
     * Cached repository over the multi-select data service. It is the only input to the dispatcher
     * below.
     */
    private Provider<MultiSelectFragmentRepository> provideMultiSelectRepositoryProvider;

    /**
     * Cached dispatcher. getMultiSelectDispatcher() and every MultiSelectFragmentViewModel factory
     * share it.
     */
    private Provider<MultiSelectFragmentDispatcher> provideMultiSelectDispatcherProvider;

    /**
     * Application from FormsAppModule. In this component its only reader is the multi-select
     * assisted factory.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Kept so the inject methods can call DataModule's static provide methods with this module on
     * every use. Realm, ChangeLogService and CachedResourceMetaDataService are obtained this way
     * and are not cached.
     */
    private final DataModule dataModule;

    private FormsAppComponentImpl(FormsAppModule formsAppModuleParam,
        UIAppModule uIAppModuleParam, NetModule netModuleParam, DataModule dataModuleParam,
        RepositoryModule repositoryModuleParam, SessionManagerModule sessionManagerModuleParam,
        AppModule appModuleParam, DispatcherModule dispatcherModuleParam,
        FirebaseModule firebaseModuleParam, AnalyticsAppModule analyticsAppModuleParam) {
      // Stored before initialize() runs, which also receives the module as a parameter. Only the
      // inject methods and getChangeLogService() read this field.
      this.dataModule = dataModuleParam;
      // Every provider field is assigned inside this call, so no getter or inject method can be
      // reached before the constructor returns.
      initialize(formsAppModuleParam, uIAppModuleParam, netModuleParam, dataModuleParam, repositoryModuleParam, sessionManagerModuleParam, appModuleParam, dispatcherModuleParam, firebaseModuleParam, analyticsAppModuleParam);

    }

    /**
     * Assigns each provider before any later line passes it to another factory. Each factory
     * receives the field's value at the moment it is created, so moving a line above one of its
     * inputs would hand that factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FormsAppModule formsAppModuleParam,
        final UIAppModule uIAppModuleParam, final NetModule netModuleParam,
        final DataModule dataModuleParam, final RepositoryModule repositoryModuleParam,
        final SessionManagerModule sessionManagerModuleParam, final AppModule appModuleParam,
        final DispatcherModule dispatcherModuleParam, final FirebaseModule firebaseModuleParam,
        final AnalyticsAppModule analyticsAppModuleParam) {
      // DoubleCheck.provider memoizes: the module method runs on the first get() only, and later
      // calls from any thread return that same object.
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
      this.analyticsApplicationProvider = DoubleCheck.provider(AnalyticsAppModule_ProvideApplicationFactory.create(analyticsAppModuleParam));
      // Takes the analytics application provider itself, not its value, so the application is
      // requested only when the repository is first built.
      this.provideFirebaseAnalyticsRepositoryProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory.create(firebaseModuleParam, analyticsApplicationProvider));
      this.provideBaseDataApplicationProvider = DoubleCheck.provider(AppModule_ProvideTrackViaApplicationFactory.create(appModuleParam));
      this.provideAuthUserServiceProvider = DoubleCheck.provider(NetModule_ProvideAuthUserServiceFactory.create(netModuleParam));
      // Both inputs were assigned just above and are cached, so the repository holds the same
      // service objects that the getters return.
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, provideAuthUserServiceProvider, provideTrackViaServiceProvider));
      // Plain factory with no DoubleCheck. Each get() builds a new GetMyUserUseCase around the
      // cached repository.
      this.getMyUserUseCaseProvider = GetMyUserUseCase_Factory.create(provideUserRepositoryProvider);
      this.provideAccountCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAccountCoordinatorFactory.create(sessionManagerModuleParam, provideBaseDataApplicationProvider, getMyUserUseCaseProvider));
      // These four use cases are also uncached. AuthCoordinator is cached, so they are pulled only
      // once, when that coordinator is first created.
      this.loginUseCaseProvider = LoginUseCase_Factory.create(provideUserRepositoryProvider);
      this.getSsoUrlUseCaseProvider = GetSsoUrlUseCase_Factory.create(provideUserRepositoryProvider);
      this.refreshLoginUseCaseProvider = RefreshLoginUseCase_Factory.create(provideUserRepositoryProvider);
      this.invalidateSessionUseCaseProvider = InvalidateSessionUseCase_Factory.create(provideUserRepositoryProvider);
      // Wrapped in DoubleCheck, so the coordinator manager, AuthCoordinator, BaseMviActivity and
      // getSessionTimeoutCoordinator() all see one instance.
      this.sessionTimeoutCoordinatorProvider = DoubleCheck.provider(SessionTimeoutCoordinator_Factory.create(provideApplicationContextProvider));
      this.provideAuthCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAuthCoordinatorFactory.create(sessionManagerModuleParam, provideBaseDataApplicationProvider, loginUseCaseProvider, getSsoUrlUseCaseProvider, refreshLoginUseCaseProvider, invalidateSessionUseCaseProvider, sessionTimeoutCoordinatorProvider));
      this.getUserUseCaseProvider = GetUserUseCase_Factory.create(provideUserRepositoryProvider);
      this.provideUserCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideUserCoordinatorFactory.create(sessionManagerModuleParam, provideBaseDataApplicationProvider, provideXVNotificationManagerInterfaceProvider, getUserUseCaseProvider));
      // Assigned only after all five of its inputs exist. The timeout coordinator it receives is
      // the same object already given to AuthCoordinator.
      this.provideSessionCoordinatorManagerProvider = DoubleCheck.provider(SessionManagerModule_ProvideSessionCoordinatorManagerFactory.create(sessionManagerModuleParam, provideAccountCoordinatorProvider, provideAuthCoordinatorProvider, provideUserCoordinatorProvider, sessionTimeoutCoordinatorProvider, provideXVNotificationManagerInterfaceProvider));
      this.provideScriptEngineProvider = DoubleCheck.provider(UIAppModule_ProvideScriptEngineFactory.create(uIAppModuleParam));
      this.provideFlowServiceProvider = DoubleCheck.provider(UIAppModule_ProvideFlowServiceFactory.create(uIAppModuleParam));
      // Sized for one entry and holds only EnvironmentPickerDialogFragmentViewModel. The cast to
      // raw Provider lets the concrete factory be stored under the map's declared value type.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(1).put(EnvironmentPickerDialogFragmentViewModel.class, ((Provider) EnvironmentPickerDialogFragmentViewModel_Factory.create())).build();
      this.viewModelFactoryProvider = DoubleCheck.provider(com.mivenia.android.lib_base_ui.injection.factory.ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      this.provideUuidFactoryInterfaceProvider = DoubleCheck.provider(AppModule_ProvideUuidFactoryInterfaceFactory.create(appModuleParam));
      // Depends on the BaseDataApplication provider assigned earlier, so the two share the same
      // application object.
      this.provideDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideDatabaseHelperFactory.create(dataModuleParam, provideBaseDataApplicationProvider));
      this.provideBaseUIApplicationProvider = DoubleCheck.provider(UIAppModule_ProvideTrackViaApplicationFactory.create(uIAppModuleParam));
      this.provideIdlingResourceManagerProvider = DoubleCheck.provider(AppModule_ProvideIdlingResourceManagerFactory.create(appModuleParam));
      this.provideMultiSelectServiceProvider = DoubleCheck.provider(NetModule_ProvideMultiSelectServiceFactory.create(netModuleParam));
      // The only provider here without a DoubleCheck wrapper besides the use cases and the map.
      // The next line is the only reader of this field, and that service is cached, so in practice
      // this factory is used once.
      this.provideCachedResourceMetaDataServiceProvider = DataModule_ProvideCachedResourceMetaDataServiceFactory.create(dataModuleParam);
      // Combines the multi-select service, the metadata service and the record service. The first
      // and last are cached and shared with the rest of the graph.
      this.provideMultiSelectDataServiceProvider = DoubleCheck.provider(NetModule_ProvideMultiSelectDataServiceFactory.create(netModuleParam, provideMultiSelectServiceProvider, provideCachedResourceMetaDataServiceProvider, provideRealmRecordServiceProvider));
      this.provideMultiSelectRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMultiSelectRepositoryFactory.create(repositoryModuleParam, provideMultiSelectDataServiceProvider));
      // Last link of the chain that runs from the multi-select service through the data service
      // and the repository to the dispatcher.
      this.provideMultiSelectDispatcherProvider = DoubleCheck.provider(DispatcherModule_ProvideMultiSelectDispatcherFactory.create(dispatcherModuleParam, provideMultiSelectRepositoryProvider));
      this.provideApplicationProvider = DoubleCheck.provider(FormsAppModule_ProvideApplicationFactory.create(formsAppModuleParam));
    }

    /**
     * Returns the cached AppModule Context. ScriptEngineVersionManager, XVDataService,
     * ExportService and ChangeLogService receive the same object.
     */
    @Override
    public Context getAppContext() {
      return provideApplicationContextProvider.get();
    }

    /**
     * Callers pass a FormFragment, and its fields are filled in place.
     */
    @Override
    public void inject(FormFragment fragment) {
      injectFormFragment(fragment);
    }

    @Override
    public FirebaseAnalyticsRepository getFirebaseAnalyticsRepository() {
      return provideFirebaseAnalyticsRepositoryProvider.get();
    }

    /**
     * Returns the UIAppModule binding, not the BaseDataApplication from AppModule.
     */
    @Override
    public BaseUIApplication getTrackViaApplication() {
      return provideBaseUIApplicationProvider.get();
    }

    /**
     * Creates a new assisted factory on each call. The factories are different objects but wrap
     * the same cached dispatcher and application providers.
     */
    @Override
    public MultiSelectFragmentViewModel.Factory getMultiSelectFragmentViewModelFactory() {
      return multiSelectFragmentViewModel_AssistedFactory();
    }

    @Override
    public MultiSelectFragmentDispatcher getMultiSelectDispatcher() {
      return provideMultiSelectDispatcherProvider.get();
    }

    /**
     * Returns the same RecordSyncUtils instance that every injection here receives.
     */
    @Override
    public RecordSyncUtils getOfflineUtils() {
      return provideOfflineUtilsProvider.get();
    }

    /**
     * Sets eight fields in this order. Realm and the change-log service come from new DataModule
     * calls on every injection, while the other six are the component's cached objects.
     */
    @CanIgnoreReturnValue
    private FormFragment injectFormFragment(FormFragment instance) {
      FormFragment_MembersInjector.injectUuidProvider(instance, provideUuidFactoryInterfaceProvider.get());
      FormFragment_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      FormFragment_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      FormFragment_MembersInjector.injectRealm(instance, DataModule_ProvideRealmFactory.provideRealm(dataModule));
      FormFragment_MembersInjector.injectChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      FormFragment_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      FormFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      FormFragment_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      return instance;
    }

    /**
     * Returns a new LiveBarcodeViewModel assisted factory on every call, each holding the
     * BaseUIApplication provider.
     */
    @Override
    public LiveBarcodeViewModel.Factory getWorkflowViewModelFactory() {
      return liveBarcodeViewModel_AssistedFactory();
    }

    @Override
    public void inject(LiveBarcodeScanningDialogFragment liveBarcodeScanningDialogFragment) {
    }

    /**
     * Passes the provider itself, so the application is read from the cache when the factory needs
     * it.
     */
    private LiveBarcodeViewModel_AssistedFactory liveBarcodeViewModel_AssistedFactory() {
      return new LiveBarcodeViewModel_AssistedFactory(provideBaseUIApplicationProvider);
    }

    @Override
    public void inject(CheckboxDialogFragment checkboxDialogFragment) {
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
    public IdlingResourceManager getIdlingResourceManager() {
      return provideIdlingResourceManagerProvider.get();
    }

    @Override
    public SessionCoordinatorManager getSessionCoordinatorManager() {
      // Returns the same manager that every BaseActivity and BaseMviActivity injection receives.
      return provideSessionCoordinatorManagerProvider.get();
    }

    @Override
    public OfflineDatabaseHelper getOfflineDatabaseHelper() {
      return provideOfflineOfflineDatabaseHelperProvider.get();
    }

    @Override
    public SessionTimeoutCoordinator getSessionTimeoutCoordinator() {
      // Same instance held by the coordinator manager and AuthCoordinator.
      return sessionTimeoutCoordinatorProvider.get();
    }

    @Override
    public TrackViaService getTrackViaService() {
      return provideTrackViaServiceProvider.get();
    }

    @Override
    public WebViewScriptEngine getWebViewScriptEngine() {
      return provideScriptEngineProvider.get();
    }

    /**
     * Returns the same mutable Retrofit.Builder that the three service-provider holders receive.
     */
    @Override
    public Retrofit.Builder getRestAdapterBuilder() {
      return provideRestAdapterBuilderProvider.get();
    }

    @Override
    public void inject(ScriptEngineVersionManager scriptEngineVersionManager) {
      injectScriptEngineVersionManager(scriptEngineVersionManager);
    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
      // Cached DatabaseHelper built from the BaseDataApplication binding.
      return provideDatabaseHelperProvider.get();
    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public UuidFactoryInterface getUuidFactoryInterface() {
      return provideUuidFactoryInterfaceProvider.get();
    }

    /**
     * The two inject overloads take different nested types that share a simple name. Each routes
     * to its own helper, and each helper sets only the error-mode handler.
     */
    @Override
    public void inject(XVBaseNetworkCallback.ErrorModeHelperInjector errorModeHelperInjector) {
      injectErrorModeHelperInjector(errorModeHelperInjector);
    }

    @Override
    public void inject(XVBaseSubscriber.ErrorModeHelperInjector errorModeHelperInjector) {
      injectErrorModeHelperInjector2(errorModeHelperInjector);
    }

    @Override
    public void inject(AbstractCrudActivity abstractCrudActivity) {
      injectAbstractCrudActivity(abstractCrudActivity);
    }

    /**
     * Sets the six BaseActivity fields. All but the dispatch view model are cached objects;
     * dispatchViewModel() builds a new one for every activity.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      return instance;
    }

    /**
     * Gives the version manager the cached script engine and the application Context.
     */
    @CanIgnoreReturnValue
    private ScriptEngineVersionManager injectScriptEngineVersionManager(
        ScriptEngineVersionManager instance) {
      ScriptEngineVersionManager_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      ScriptEngineVersionManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthUserServiceProvider authUserServiceProvider) {
      injectAuthUserServiceProvider(authUserServiceProvider);
    }

    @Override
    public void inject(FormPrintActivity activity) {
      injectFormPrintActivity(activity);
    }

    @Override
    public void inject(EnvironmentPickerDialogFragment environmentPickerDialogFragment) {
      injectEnvironmentPickerDialogFragment(environmentPickerDialogFragment);
    }

    @Override
    public void inject(FormAdapter formAdapter) {
      injectFormAdapter(formAdapter);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(AbstractDispatchActivity dispatchActivity) {
      injectAbstractDispatchActivity(dispatchActivity);
    }

    @Override
    public void inject(BaseMviActivity baseMviActivity) {
      injectBaseMviActivity(baseMviActivity);
    }

    @Override
    public void inject(BaseMviDialogFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> baseMviDialogFragment) {
    }

    @Override
    public void inject(BaseMviFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> baseMviFragment) {
    }

    @Override
    public void inject(BaseMVVMDialog<ViewDataBinding, BaseViewModel> baseMVVMDialog) {
    }

    @Override
    public XVNotificationManagerInterface getNotificationInterface() {
      return provideXVNotificationManagerInterfaceProvider.get();
    }

    @Override
    public void inject(MultiSelectDataService multiSelectDataService) {
    }

    /**
     * Not cached. Each call runs DataModule's provide method again, the same way the inject
     * methods obtain the change-log service.
     */
    @Override
    public ChangeLogService getChangeLogService() {
      return DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule);
    }

    @Override
    public void inject(MultiSelectServiceProvider multiSelectServiceProvider) {
      injectMultiSelectServiceProvider(multiSelectServiceProvider);
    }

    @Override
    public ErrorModeHandlerInterface getErrorModeHandlerInterface() {
      return provideErrorModeHandlerInterfaceProvider.get();
    }

    @Override
    public void inject(LookupDialogBase lookupDialogBase) {
      injectLookupDialogBase(lookupDialogBase);
    }

    @Override
    public void inject(WriteSyncHelper writeSyncHelper) {
      injectWriteSyncHelper(writeSyncHelper);
    }

    @Override
    public void inject(MultiSelectFieldLayout multiSelectFieldLayout) {
      injectMultiSelectFieldLayout(multiSelectFieldLayout);
    }

    @Override
    public void inject(OfflineReadSyncAdapter offlineReadSyncAdapter) {
      injectOfflineReadSyncAdapter(offlineReadSyncAdapter);
    }

    @Override
    public Gson getGson() {
      return provideGsonProvider.get();
    }

    @Override
    public void inject(UploadService uploadService) {
      injectUploadService(uploadService);
    }

    @Override
    public void inject(RecordSyncUtilsImpl recordSyncUtilsImpl) {
      injectRecordSyncUtilsImpl(recordSyncUtilsImpl);
    }

    @Override
    public XVDataService getXVDataService() {
      return provideXVDataServiceProvider.get();
    }

    @Override
    public void inject(CachedResourceMetaData cachedResourceMetaData) {
      injectCachedResourceMetaData(cachedResourceMetaData);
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
    public void inject(ExportService exportService) {
      injectExportService(exportService);
    }

    @Override
    public void inject(TrackViaServiceProvider trackViaServiceProvider) {
      injectTrackViaServiceProvider(trackViaServiceProvider);
    }

    @Override
    public void inject(FlowService flowService) {
      injectFlowService(flowService);
    }

    @Override
    public void inject(UploadHelper uploadHelper) {
      injectUploadHelper(uploadHelper);
    }

    @Override
    public void inject(ShareDialogFragment shareDialogFragment) {
      injectShareDialogFragment(shareDialogFragment);
    }

    @Override
    public void inject(ViewLoadDialogFragment viewLoadDialogFragment) {
      injectViewLoadDialogFragment(viewLoadDialogFragment);
    }

    @Override
    public void inject(ThumbnailDownloadManager thumbnailDownloadManager) {
      injectThumbnailDownloadManager(thumbnailDownloadManager);
    }

    /**
     * Sets a single field, the cached main service.
     */
    @CanIgnoreReturnValue
    private ShareDialogFragment injectShareDialogFragment(ShareDialogFragment instance) {
      ShareDialogFragment_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      return instance;
    }

    /**
     * Sets the service and the analytics repository. Both are cached, so every BaseFragment shares
     * them.
     */
    @CanIgnoreReturnValue
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets seven fields. The change-log service comes from a new DataModule call, and the other
     * six are cached objects shared with the record sync utilities and the other sync classes.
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
     * Sets only the notification manager and the offline database helper. Both are the same cached
     * objects the write sync helper receives.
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

    @CanIgnoreReturnValue
    private UploadHelper injectUploadHelper(UploadHelper instance) {
      UploadHelper_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    /**
     * Calls the constructor directly, outside any provider, so each call returns a new
     * DispatchViewModel built over the cached manager and service.
     */
    @CanIgnoreReturnValue
    private DispatchViewModel dispatchViewModel() {
      return new DispatchViewModel(provideSessionCoordinatorManagerProvider.get(), provideTrackViaServiceProvider.get());
    }

    /**
     * Sets the coordinator manager and the timeout coordinator. Both are cached, so they match
     * what getSessionCoordinatorManager() and getSessionTimeoutCoordinator() return.
     */
    @CanIgnoreReturnValue
    private BaseMviActivity injectBaseMviActivity(BaseMviActivity instance) {
      BaseMviActivity_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseMviActivity_MembersInjector.injectSessionTimeoutCoordinator(instance, sessionTimeoutCoordinatorProvider.get());
      return instance;
    }

    /**
     * The three service-provider holders receive the same four cached networking objects, in the
     * same order.
     */
    @CanIgnoreReturnValue
    private AuthUserServiceProvider injectAuthUserServiceProvider(AuthUserServiceProvider instance) {
      AuthUserServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      AuthUserServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      AuthUserServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      AuthUserServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrackViaServiceProvider injectTrackViaServiceProvider(TrackViaServiceProvider instance) {
      TrackViaServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      TrackViaServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      TrackViaServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      TrackViaServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Sets seven fields on the XVDataService passed in. Change-log and cached-resource metadata
     * services come from new DataModule calls, and the rest are cached objects.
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
     * Sets only the cached script engine.
     */
    @CanIgnoreReturnValue
    private FormAdapter injectFormAdapter(FormAdapter instance) {
      FormAdapter_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MultiSelectFieldLayout injectMultiSelectFieldLayout(MultiSelectFieldLayout instance) {
      MultiSelectFieldLayout_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      MultiSelectFieldLayout_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    /**
     * Fills the fields of whatever FlowService instance the caller passes, with the cached script
     * engine, service and analytics repository.
     */
    @CanIgnoreReturnValue
    private FlowService injectFlowService(FlowService instance) {
      FlowService_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      FlowService_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      FlowService_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThumbnailDownloadManager injectThumbnailDownloadManager(
        ThumbnailDownloadManager instance) {
      ThumbnailDownloadManager_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ViewLoadDialogFragment injectViewLoadDialogFragment(ViewLoadDialogFragment instance) {
      ViewLoadDialogFragment_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      ViewLoadDialogFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExportService injectExportService(ExportService instance) {
      ExportService_MembersInjector.injectMXvDataService(instance, provideXVDataServiceProvider.get());
      ExportService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ExportService_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
      ExportService_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangeLogService injectChangeLogService(ChangeLogService instance) {
      ChangeLogService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ChangeLogService_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Gives the fragment the cached ViewModelFactory, whose map holds only the picker's ViewModel,
     * along with the analytics repository and the endpoint.
     */
    @CanIgnoreReturnValue
    private EnvironmentPickerDialogFragment injectEnvironmentPickerDialogFragment(
        EnvironmentPickerDialogFragment instance) {
      EnvironmentPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EnvironmentPickerDialogFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      EnvironmentPickerDialogFragment_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RealmRecordService injectRealmRecordService(RealmRecordService instance) {
      RealmRecordService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Sets only the record sync utilities, the same shared instance the other injections receive.
     */
    @CanIgnoreReturnValue
    private CachedResourceMetaData injectCachedResourceMetaData(
        CachedResourceMetaData instance) {
      CachedResourceMetaData_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private XVBaseNetworkCallback.ErrorModeHelperInjector injectErrorModeHelperInjector(
        XVBaseNetworkCallback.ErrorModeHelperInjector instance) {
      XVBaseNetworkCallback_ErrorModeHelperInjector_MembersInjector.injectErrorModeHandler(instance, provideErrorModeHandlerInterfaceProvider.get());
      return instance;
    }

    /**
     * Calls the BaseActivity members injector directly rather than through injectBaseActivity,
     * then sets the two subclass fields. A change to the BaseActivity fields therefore has to be
     * repeated in each activity method here.
     */
    @CanIgnoreReturnValue
    private AbstractCrudActivity injectAbstractCrudActivity(AbstractCrudActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      AbstractCrudActivity_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      AbstractCrudActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private XVBaseSubscriber.ErrorModeHelperInjector injectErrorModeHelperInjector2(
        XVBaseSubscriber.ErrorModeHelperInjector instance) {
      XVBaseSubscriber_ErrorModeHelperInjector_MembersInjector.injectErrorModeHandler(instance, provideErrorModeHandlerInterfaceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LookupDialogBase injectLookupDialogBase(LookupDialogBase instance) {
      LookupDialogBase_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      LookupDialogBase_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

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
     * Sets the BaseActivity fields, then the subclass's own manager, view model and notification
     * manager. dispatchViewModel() runs twice, so the two view model fields hold separate
     * DispatchViewModel objects built from the same cached manager and service.
     */
    @CanIgnoreReturnValue
    private AbstractDispatchActivity injectAbstractDispatchActivity(
        AbstractDispatchActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      AbstractDispatchActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      AbstractDispatchActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      AbstractDispatchActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      return instance;
    }

    /**
     * Same four networking inputs as the other two service-provider holders.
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
     * Sets the six BaseActivity fields, then the endpoint and the auth user service. Both of those
     * are cached and shared with the getters of the same name.
     */
    @CanIgnoreReturnValue
    private FormPrintActivity injectFormPrintActivity(FormPrintActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      FormPrintActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      FormPrintActivity_MembersInjector.injectMAuthService(instance, provideAuthUserServiceProvider.get());
      return instance;
    }

    /**
     * Passes the dispatcher and application providers, not their values. Both are cached, so every
     * ViewModel this factory creates receives the same dispatcher and application.
     */
    private MultiSelectFragmentViewModel_AssistedFactory multiSelectFragmentViewModel_AssistedFactory(
        ) {
      return new MultiSelectFragmentViewModel_AssistedFactory(provideMultiSelectDispatcherProvider, provideApplicationProvider);
    }
  }
}
