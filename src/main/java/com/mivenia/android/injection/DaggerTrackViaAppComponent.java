/*
 * Wires the application's object graph with Dagger. A Builder collects twelve module instances,
 * insists on six of them and creates defaults for the other six, then hands all twelve to
 * TrackViaAppComponentImpl. That class's initialize step fills a chain of Provider fields in
 * dependency order. Most providers are wrapped in DoubleCheck, so the first get() builds the
 * object and every later get() on that component returns the same one. The inject overloads copy
 * these shared objects into activities, fragments, services and helpers through per-class
 * MembersInjector calls, and the getters and assisted-factory methods hand out objects or
 * factories that read the same provider fields.
 */
package com.mivenia.android.injection;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.core.repositories.SandboxRepository;
import com.mivenia.android.core.repositories.SandboxRepository_Factory;
import com.mivenia.android.lib_analytics.AnalyticsApplication;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule;
import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule_ProvideApplicationFactory;
import com.mivenia.android.lib_analytics.injection.FirebaseModule;
import com.mivenia.android.lib_analytics.injection.FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory;
import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserAccountsUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase;
import com.mivenia.android.lib_base_data.injection.AppModule;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideApplicationContextFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideErrorModeHandlerInterfaceFactory;
import com.mivenia.android.lib_base_data.injection.AppModule_ProvideGlobalSettingsManagerFactory;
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
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule_ProvidesGetUserAccountsUseCaseFactory;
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
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel_Factory;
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
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher_Factory;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentRepository;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter_MembersInjector;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.lib_forms_ui.forms.FormFragment_MembersInjector;
import com.mivenia.android.lib_forms_ui.injection.FormsAppModule;
import com.mivenia.android.lib_forms_ui.injection.FormsAppModule_ProvideApplicationFactory;
import com.mivenia.android.lib_forms_ui.injection.RepositoryModule;
import com.mivenia.android.lib_forms_ui.injection.RepositoryModule_ProvideMultiSelectRepositoryFactory;
import com.mivenia.android.lib_forms_ui.injection.RepositoryModule_ProvideUserRepositoryFactory;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity_MembersInjector;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.MainActivity_MembersInjector;
import com.mivenia.android.ui.dashboard.tablet.DashboardFragment;
import com.mivenia.android.ui.dashboard.tablet.DashboardFragment_MembersInjector;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentDispatcher;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentDispatcher_Factory;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentRepository;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentRepository_Factory;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentViewModel;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentViewModel_AssistedFactory;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogDispatcher_Factory;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel_AssistedFactory;
import com.mivenia.android.ui.discovery.grid.TapAndHoldDispatcher_Factory;
import com.mivenia.android.ui.discovery.grid.TapAndHoldViewModel;
import com.mivenia.android.ui.discovery.grid.TapAndHoldViewModel_AssistedFactory;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.faststart.FastStartDispatcher;
import com.mivenia.android.ui.faststart.FastStartDispatcher_Factory;
import com.mivenia.android.ui.faststart.FastStartRepository;
import com.mivenia.android.ui.faststart.FastStartRepository_Factory;
import com.mivenia.android.ui.faststart.FastStartViewModel;
import com.mivenia.android.ui.faststart.FastStartViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.form.FastStartFormDispatcher;
import com.mivenia.android.ui.faststart.form.FastStartFormDispatcher_Factory;
import com.mivenia.android.ui.faststart.form.FastStartFormRepository;
import com.mivenia.android.ui.faststart.form.FastStartFormRepository_Factory;
import com.mivenia.android.ui.faststart.form.FastStartFormViewModel;
import com.mivenia.android.ui.faststart.form.FastStartFormViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.list.FastStartListDispatcher_Factory;
import com.mivenia.android.ui.faststart.list.FastStartListViewModel;
import com.mivenia.android.ui.faststart.list.FastStartListViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingDispatcher;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingDispatcher_Factory;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingFragment;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingRepository;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingRepository_Factory;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingViewModel;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.location.FastChooseLocationDispatcher;
import com.mivenia.android.ui.faststart.location.FastChooseLocationDispatcher_Factory;
import com.mivenia.android.ui.faststart.location.FastChooseLocationRepository;
import com.mivenia.android.ui.faststart.location.FastChooseLocationRepository_Factory;
import com.mivenia.android.ui.faststart.location.FastChooseLocationViewModel;
import com.mivenia.android.ui.faststart.location.FastChooseLocationViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.upload.FastStartUploadDispatcher;
import com.mivenia.android.ui.faststart.upload.FastStartUploadDispatcher_Factory;
import com.mivenia.android.ui.faststart.upload.FastStartUploadViewModel;
import com.mivenia.android.ui.faststart.upload.FastStartUploadViewModel_AssistedFactory;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.forms.FormActivity_MembersInjector;
import com.mivenia.android.ui.login.LoginSwitchActivity;
import com.mivenia.android.ui.login.LoginSwitchActivity_MembersInjector;
import com.mivenia.android.ui.login.LoginViewModel;
import com.mivenia.android.ui.login.LoginViewModel_Factory;
import com.mivenia.android.ui.login.LoginViewModel_MembersInjector;
import com.mivenia.android.ui.login.ResetPasswordActivity;
import com.mivenia.android.ui.login.ResetPasswordActivity_MembersInjector;
import com.mivenia.android.ui.login.SwitchAccountActivity;
import com.mivenia.android.ui.login.SwitchAccountActivity_MembersInjector;
import com.mivenia.android.ui.login.view.LoginActivity;
import com.mivenia.android.ui.login.view.LoginActivity_MembersInjector;
import com.mivenia.android.ui.misc.DeepLinkActivity;
import com.mivenia.android.ui.misc.DeepLinkActivity_MembersInjector;
import com.mivenia.android.ui.navigation.NavigationDrawerFragment;
import com.mivenia.android.ui.navigation.NavigationDrawerFragment_MembersInjector;
import com.mivenia.android.ui.navigation.NavigationDrawerViewModel;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionDispatcher;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionDispatcher_Factory;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionRepository_Factory;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionViewModel;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionViewModel_AssistedFactory;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionDispatcher;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionDispatcher_Factory;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionFragment;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionFragment_MembersInjector;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionRepository;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionRepository_Factory;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionViewModel_AssistedFactory;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionDialogFragment;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionDialogFragment_MembersInjector;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionDispatcher;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionDispatcher_Factory;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionFragment;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionFragment_MembersInjector;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionRepository;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionRepository_Factory;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewModel_AssistedFactory;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionDispatcher;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionDispatcher_Factory;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionFragment;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionFragment_MembersInjector;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewModel_AssistedFactory;
import com.mivenia.android.ui.sea.AccountsDialog;
import com.mivenia.android.ui.sea.AccountsDialog_MembersInjector;
import com.mivenia.android.ui.sea.AccountsViewModel;
import com.mivenia.android.ui.settings.SettingsActivity;
import com.mivenia.android.ui.settings.SettingsActivity_MembersInjector;
import com.mivenia.android.ui.signup.SignUpActivity;
import com.mivenia.android.ui.signup.SignUpActivity_MembersInjector;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.ui.sync.SyncStatusActivity_MembersInjector;
import com.mivenia.android.ui.sync.status.SyncStatusBaseFragment;
import com.mivenia.android.ui.sync.status.SyncStatusBaseFragment_MembersInjector;
import com.mivenia.android.ui.sync.status.detailPopup.CachedResourceMetaDataSyncDetailDialog;
import com.mivenia.android.ui.sync.status.detailPopup.CachedResourceMetaDataSyncDetailDialog_MembersInjector;
import com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog;
import com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog_MembersInjector;
import com.mivenia.android.ui.sync.status.error.SyncStatusErrorFragment;
import com.mivenia.android.ui.sync.status.error.SyncStatusErrorFragment_MembersInjector;
import com.mivenia.android.ui.sync.status.overview.SyncStatusOverviewFragment;
import com.mivenia.android.ui.sync.status.overview.SyncStatusOverviewFragment_MembersInjector;
import com.mivenia.android.ui.tags.nfc.NfcWriteActivity;
import com.mivenia.android.ui.tags.nfc.NfcWriteActivity_MembersInjector;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.flow.FlowActivity;
import com.mivenia.android.ui.flow.FlowActivity_MembersInjector;
import com.mivenia.android.ui.view.ViewActivity_MembersInjector;
import com.mivenia.android.ui.view.grid.GridViewAdapter;
import com.mivenia.android.ui.view.grid.GridViewAdapter_MembersInjector;
import com.mivenia.android.ui.view.grid.card.CardViewAdapter;
import com.mivenia.android.ui.view.grid.card.CardViewAdapter_MembersInjector;
import com.mivenia.android.ui.view.grid.fragment.GridViewFragment;
import com.mivenia.android.ui.view.grid.fragment.GridViewFragment_MembersInjector;
import com.mivenia.android.ui.view.grid.lane.LaneViewFragment;
import com.mivenia.android.ui.view.grid.lane.LaneViewFragment_MembersInjector;
import com.mivenia.android.ui.view.grid.scheduler.SchedulerFragment;
import com.mivenia.android.ui.view.grid.scheduler.SchedulerFragment_MembersInjector;
import com.mivenia.android.ui.welcome.IntroSliderActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The outer class only exposes builder() and Builder; it holds no state itself, so every component
 * instance comes from Builder.build() and owns its own set of providers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTrackViaAppComponent {
  // Private so that callers have to start from builder(); the outer class is never instantiated.
  private DaggerTrackViaAppComponent() {
  }

  // Returns a new Builder whose twelve module fields all start as null; the setters fill them in
  // before build() checks or defaults them.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the whole graph for one component. Each scoped object lives behind a DoubleCheck
  // provider field, so two components built separately share no cached objects. The fields are
  // assigned once, by the constructor's call to initialize, and are only read after that by the
  // inject helpers, getters and factory methods.
  private static final class TrackViaAppComponentImpl implements TrackViaAppComponent {
    /**
     * Kept after construction because several paths call DataModule's provide methods directly
     * instead of going through a provider field: getChangeLogService, the Realm injections, and
     * the change-log and cached-resource metadata injections.
     */
    private final DataModule dataModule;

    private final TrackViaAppComponentImpl trackViaAppComponentImpl = this;

    /**
     * Retrofit.Builder handed to all three service-provider helpers (auth user, TrackVia and
     * multi-select); because it is cached, the three receive one shared builder object.
     */
    private Provider<Retrofit.Builder> provideRestAdapterBuilderProvider;

    /**
     * One OkHttpClient per component, injected into the same three service providers as the
     * Retrofit builder.
     */
    private Provider<OkHttpClient> provideOkClientProvider;

    /**
     * Gson converter shared by the service providers and by the XVDataService injection; it is
     * separate from the plain Gson in provideGsonProvider.
     */
    private Provider<XVGsonConverter> provideXVGsonConverterProvider;

    /**
     * Endpoint object read by the service providers, the login, settings, print, NFC, sign-up,
     * switch-account and deep-link screens, the environment picker and LoginViewModel; one cached
     * instance serves them all.
     */
    private Provider<ServiceEndpoint> provideServiceEndpointProvider;

    /**
     * Notification interface shared by the sync helpers, base activities, the account-switch
     * screens and the user coordinator and session manager.
     */
    private Provider<XVNotificationManagerInterface> provideXVNotificationManagerInterfaceProvider;

    /**
     * Offline database helper cached once and injected into the sync classes, most activities and
     * the sync status screens.
     */
    private Provider<OfflineDatabaseHelper> provideOfflineOfflineDatabaseHelperProvider;

    /**
     * Declared as the RecordSyncUtils interface, so AppModule chooses the implementation; the
     * export, write-sync, upload-helper, form, sync-status and account-switch paths all receive
     * the same object.
     */
    private Provider<RecordSyncUtils> provideOfflineUtilsProvider;

    /**
     * Error-mode handler shared by the write-sync helper and by both nested
     * ErrorModeHelperInjector types.
     */
    private Provider<ErrorModeHandlerInterface> provideErrorModeHandlerInterfaceProvider;

    /**
     * The multi-select data service factory receives this provider itself rather than a value; the
     * record-sync, write-sync and data-service injections call get() on it directly.
     */
    private Provider<RealmRecordService> provideRealmRecordServiceProvider;

    /**
     * Plain Gson instance, distinct from the XV converter, used by change-log, export, sync,
     * scheduler and detail-dialog code and by the fast-start upload factory.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * TrackViaService sits at the centre of the UI graph: the user repository, every fast-start
     * and sandbox repository, the dispatch ViewModel and many screens read this one cached
     * instance.
     */
    private Provider<TrackViaService> provideTrackViaServiceProvider;

    /**
     * Application Context from AppModule, exposed by getAppContext and injected into the
     * change-log, export, data-service and script-version-manager paths.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Cached XVDataService read by screens, adapters and the dashboard and fast-start
     * repositories; inject(XVDataService) fills instances that come from outside this provider.
     */
    private Provider<XVDataService> provideXVDataServiceProvider;

    /**
     * Five application-typed providers exist: this AnalyticsApplication one, the
     * BaseDataApplication, TrackViaApplication and BaseUIApplication ones, and the plain
     * Application from FormsAppModule. Each comes from a different module and is cached on its
     * own, so whether they return one object depends on those modules.
     */
    private Provider<AnalyticsApplication> provideApplicationProvider;

    /**
     * Analytics repository built from this component's AnalyticsApplication provider; it reaches
     * most screens, FlowService and LoginViewModel.
     */
    private Provider<FirebaseAnalyticsRepository> provideFirebaseAnalyticsRepositoryProvider;

    /**
     * BaseDataApplication from AppModule; the account, auth, user and timeout coordinators and
     * DatabaseHelper are built from it rather than from TrackViaApplication.
     */
    private Provider<BaseDataApplication> provideTrackViaApplicationProvider;

    /**
     * User repository built from the auth-user and TrackVia services; every use-case provider
     * reads it, so all use cases share a single repository.
     */
    private Provider<UserRepositoryImp> provideUserRepositoryProvider;

    private Provider<AuthUserService> provideAuthUserServiceProvider;

    private Provider<GetMyUserUseCase> provideGetMyUserUseCaseProvider;

    private Provider<AccountCoordinator> provideAccountCoordinatorProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<GetSsoUrlUseCase> provideSSOLoginUseCaseProvider;

    private Provider<RefreshLoginUseCase> provideRefreshLoginUseCaseProvider;

    private Provider<InvalidateSessionUseCase> provideInvalidateSessionUseCaseProvider;

    /**
     * The timeout coordinator is passed into both the auth coordinator and the session manager and
     * is also exposed by a getter; caching makes all three see one instance.
     */
    private Provider<SessionTimeoutCoordinator> provideSessionTimeoutCoordinatorProvider;

    private Provider<AuthCoordinator> provideAuthCoordinatorProvider;

    private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

    private Provider<UserCoordinator> provideUserCoordinatorProvider;

    /**
     * Aggregates the account, auth, user and timeout coordinators plus the notification interface;
     * it is the most widely shared object here, read by activities, fragments, dispatchers, view
     * models and factories.
     */
    private Provider<SessionCoordinatorManager> provideSessionCoordinatorManagerProvider;

    private Provider<WebViewScriptEngine> provideScriptEngineProvider;

    private Provider<FlowService> provideFlowServiceProvider;

    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<UuidFactoryInterface> provideUuidFactoryInterfaceProvider;

    /**
     * TrackViaApplication from TrackViaModule; it backs getTrackViaApplication, LoginViewModel,
     * the location dispatcher and every assisted factory except the multi-select and live-barcode
     * ones.
     */
    private Provider<TrackViaApplication> provideTrackViaModuleApplicationProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new LoginViewModel; it is read only when
     * the ViewModel map is built, while the inject helpers use loginViewModel() instead.
     */
    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Unscoped like the login provider and used only as a map entry; the inject helpers build
     * DispatchViewModel through dispatchViewModel().
     */
    private Provider<DispatchViewModel> dispatchViewModelProvider;

    /**
     * Raw Provider of a map from ViewModel class to that class's provider; it is raw because the
     * map holds three differently typed providers under one value type.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached ViewModelFactory over the three-entry map; the environment picker dialog is the one
     * injection that receives it.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<GetUserAccountsUseCase> providesGetUserAccountsUseCaseProvider;

    private Provider<GlobalSettingsManager> provideGlobalSettingsManagerProvider;

    private Provider<IdlingResourceManager> provideIdlingResourceManagerProvider;

    private Provider<BaseUIApplication> provideUiTrackViaApplicationProvider;

    private Provider<MultiSelectService> provideMultiSelectServiceProvider;

    /**
     * Unscoped, unlike its neighbours; it is handed as a provider into the multi-select data
     * service factory.
     */
    private Provider<CachedResourceMetaDataService> provideCachedResourceMetaDataServiceProvider;

    private Provider<MultiSelectDataService> provideMultiSelectDataServiceProvider;

    /**
     * Cached multi-select repository; both the dispatcher provider and getMultiSelectDispatcher
     * build dispatchers around this one instance.
     */
    private Provider<MultiSelectFragmentRepository> provideMultiSelectRepositoryProvider;

    private Provider<MultiSelectFragmentDispatcher> multiSelectFragmentDispatcherProvider;

    private Provider<Application> provideFormsApplicationProvider;

    /**
     * This and the repository and dispatcher providers after it are unscoped factories: each get()
     * builds a new object, while the services they wrap stay shared through the DoubleCheck fields
     * they are built from.
     */
    private Provider<DashboardFragmentRepository> dashboardFragmentRepositoryProvider;

    private Provider<DashboardFragmentDispatcher> dashboardFragmentDispatcherProvider;

    private Provider<FastStartRepository> fastStartRepositoryProvider;

    private Provider<FastStartDispatcher> fastStartDispatcherProvider;

    private Provider<FastChooseLocationRepository> fastChooseLocationRepositoryProvider;

    private Provider<FastChooseLocationDispatcher> fastChooseLocationDispatcherProvider;

    private Provider<FastStartLoadingRepository> fastStartLoadingRepositoryProvider;

    private Provider<FastStartLoadingDispatcher> fastStartLoadingDispatcherProvider;

    private Provider<FastStartUploadDispatcher> fastStartUploadDispatcherProvider;

    private Provider<FastStartFormRepository> fastStartFormRepositoryProvider;

    private Provider<FastStartFormDispatcher> fastStartFormDispatcherProvider;

    private Provider<SandboxRepository> sandboxRepositoryProvider;

    private Provider<SandboxSelectionDispatcher> sandboxSelectionDispatcherProvider;

    private Provider<SandboxEntitySelectionRepository> sandboxEntitySelectionRepositoryProvider;

    private Provider<SandboxEntitySelectionDispatcher> sandboxEntitySelectionDispatcherProvider;

    private Provider<SandboxFilterSelectionRepository> sandboxFilterSelectionRepositoryProvider;

    private Provider<SandboxFilterSelectionDispatcher> sandboxFilterSelectionDispatcherProvider;

    private Provider<HelpHubSelectionDispatcher> helpHubSelectionDispatcherProvider;

    /**
     * Private and called only from Builder.build(), which has already checked or defaulted every
     * module, so none of the twelve parameters reaches here as null.
     */
    private TrackViaAppComponentImpl(AnalyticsAppModule analyticsAppModuleParam,
        FormsAppModule formsAppModuleParam, UIAppModule uIAppModuleParam, AppModule appModuleParam,
        TrackViaModule trackViaModuleParam, NetModule netModuleParam, DataModule dataModuleParam,
        UseCaseModule useCaseModuleParam, RepositoryModule repositoryModuleParam,
        SessionManagerModule sessionManagerModuleParam, CoordinatorModule coordinatorModuleParam,
        FirebaseModule firebaseModuleParam) {
      // Stored before initialize runs so the direct DataModule calls in the inject helpers and
      // getters have a module to call.
      this.dataModule = dataModuleParam;

      // Every provider field is still null until this call returns.
      initialize(analyticsAppModuleParam, formsAppModuleParam, uIAppModuleParam, appModuleParam, trackViaModuleParam, netModuleParam, dataModuleParam, useCaseModuleParam, repositoryModuleParam, sessionManagerModuleParam, coordinatorModuleParam, firebaseModuleParam);

    }

    /**
     * Assigns provider fields in dependency order. A factory's create() captures the current value
     * of each provider field it is given, so a field passed as an argument must be assigned on an
     * earlier line, or the factory would hold null. For example, the user repository takes
     * provideAuthUserServiceProvider, set just before it, and provideTrackViaServiceProvider, set
     * several steps earlier.
     */
    private void initialize(final AnalyticsAppModule analyticsAppModuleParam,
        final FormsAppModule formsAppModuleParam, final UIAppModule uIAppModuleParam,
        final AppModule appModuleParam, final TrackViaModule trackViaModuleParam,
        final NetModule netModuleParam, final DataModule dataModuleParam,
        final UseCaseModule useCaseModuleParam, final RepositoryModule repositoryModuleParam,
        final SessionManagerModule sessionManagerModuleParam,
        final CoordinatorModule coordinatorModuleParam, final FirebaseModule firebaseModuleParam) {
      // The first four network providers depend only on NetModule, so their order among themselves
      // is free.
      this.provideRestAdapterBuilderProvider = DoubleCheck.provider(NetModule_ProvideRestAdapterBuilderFactory.create(netModuleParam));
      this.provideOkClientProvider = DoubleCheck.provider(NetModule_ProvideOkClientFactory.create(netModuleParam));
      this.provideXVGsonConverterProvider = DoubleCheck.provider(NetModule_ProvideXVGsonConverterFactory.create(netModuleParam));
      this.provideServiceEndpointProvider = DoubleCheck.provider(NetModule_ProvideServiceEndpointFactory.create(netModuleParam));
      // DoubleCheck.provider defers the module call until the first get() and then returns that
      // result every time; nothing in this method creates a real object, it only wires providers
      // together.
      this.provideXVNotificationManagerInterfaceProvider = DoubleCheck.provider(AppModule_ProvideXVNotificationManagerInterfaceFactory.create(appModuleParam));
      this.provideOfflineOfflineDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideOfflineOfflineDatabaseHelperFactory.create(dataModuleParam));
      this.provideOfflineUtilsProvider = DoubleCheck.provider(AppModule_ProvideOfflineUtilsFactory.create(appModuleParam));
      this.provideErrorModeHandlerInterfaceProvider = DoubleCheck.provider(AppModule_ProvideErrorModeHandlerInterfaceFactory.create(appModuleParam));
      this.provideRealmRecordServiceProvider = DoubleCheck.provider(NetModule_ProvideRealmRecordServiceFactory.create(netModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
      this.provideTrackViaServiceProvider = DoubleCheck.provider(NetModule_ProvideTrackViaServiceFactory.create(netModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
      this.provideXVDataServiceProvider = DoubleCheck.provider(NetModule_ProvideXVDataServiceFactory.create(netModuleParam));
      // Must come before the analytics repository on the next line, which takes this provider as
      // an argument.
      this.provideApplicationProvider = DoubleCheck.provider(AnalyticsAppModule_ProvideApplicationFactory.create(analyticsAppModuleParam));
      // The analytics repository gets the AnalyticsApplication provider, not the
      // TrackViaApplication one; swapping this line with the one above would pass null into the
      // factory.
      this.provideFirebaseAnalyticsRepositoryProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory.create(firebaseModuleParam, provideApplicationProvider));
      this.provideTrackViaApplicationProvider = DoubleCheck.provider(AppModule_ProvideTrackViaApplicationFactory.create(appModuleParam));
      // Set here rather than with the other NetModule providers because the repository on the next
      // line is its first consumer; anywhere above that line would do.
      this.provideAuthUserServiceProvider = DoubleCheck.provider(NetModule_ProvideAuthUserServiceFactory.create(netModuleParam));
      // Both inputs are cached, so the single repository this produces sees the same service
      // objects as every other consumer in the component.
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, provideAuthUserServiceProvider, provideTrackViaServiceProvider));
      // From here on each use case takes the single user repository and is itself cached, so
      // repeated get() calls return one use case object.
      this.provideGetMyUserUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetMyUserUseCaseFactory.create(useCaseModuleParam, provideUserRepositoryProvider));
      // The account coordinator needs the BaseDataApplication and GetMyUser use case, both
      // assigned above; NavigationDrawerViewModel later reads it directly.
      this.provideAccountCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAccountCoordinatorFactory.create(sessionManagerModuleParam, provideTrackViaApplicationProvider, provideGetMyUserUseCaseProvider));
      this.provideLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideLoginUseCaseFactory.create(useCaseModuleParam, provideUserRepositoryProvider));
      this.provideSSOLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSSOLoginUseCaseFactory.create(useCaseModuleParam, provideUserRepositoryProvider));
      this.provideRefreshLoginUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRefreshLoginUseCaseFactory.create(useCaseModuleParam, provideUserRepositoryProvider));
      this.provideInvalidateSessionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideInvalidateSessionUseCaseFactory.create(useCaseModuleParam, provideUserRepositoryProvider));
      // The timeout coordinator has to exist before the auth coordinator on the next line, which
      // takes it as its last argument.
      this.provideSessionTimeoutCoordinatorProvider = DoubleCheck.provider(CoordinatorModule_ProvideSessionTimeoutCoordinatorFactory.create(coordinatorModuleParam, provideTrackViaApplicationProvider));
      // The auth coordinator gathers the login, SSO, refresh and invalidate use cases plus the
      // timeout coordinator; all five providers are assigned above.
      this.provideAuthCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideAuthCoordinatorFactory.create(sessionManagerModuleParam, provideTrackViaApplicationProvider, provideLoginUseCaseProvider, provideSSOLoginUseCaseProvider, provideRefreshLoginUseCaseProvider, provideInvalidateSessionUseCaseProvider, provideSessionTimeoutCoordinatorProvider));
      this.provideGetUserUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetUserUseCaseFactory.create(useCaseModuleParam, provideUserRepositoryProvider));
      // The user coordinator combines the application, the notification interface and the GetUser
      // use case assigned just before it.
      this.provideUserCoordinatorProvider = DoubleCheck.provider(SessionManagerModule_ProvideUserCoordinatorFactory.create(sessionManagerModuleParam, provideTrackViaApplicationProvider, provideXVNotificationManagerInterfaceProvider, provideGetUserUseCaseProvider));
      // The session manager takes the four coordinators and the notification interface, so it
      // comes after all of them; everything below that uses it, such as the view models and
      // sandbox dispatchers, must follow this line.
      this.provideSessionCoordinatorManagerProvider = DoubleCheck.provider(SessionManagerModule_ProvideSessionCoordinatorManagerFactory.create(sessionManagerModuleParam, provideAccountCoordinatorProvider, provideAuthCoordinatorProvider, provideUserCoordinatorProvider, provideSessionTimeoutCoordinatorProvider, provideXVNotificationManagerInterfaceProvider));
      // Script engine and flow service come from UIAppModule alone and share nothing with the
      // session chain above.
      this.provideScriptEngineProvider = DoubleCheck.provider(UIAppModule_ProvideScriptEngineFactory.create(uIAppModuleParam));
      this.provideFlowServiceProvider = DoubleCheck.provider(UIAppModule_ProvideFlowServiceFactory.create(uIAppModuleParam));
      // DatabaseHelper is built from the BaseDataApplication provider, so it must follow that
      // field's assignment.
      this.provideDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideDatabaseHelperFactory.create(dataModuleParam, provideTrackViaApplicationProvider));
      this.provideUuidFactoryInterfaceProvider = DoubleCheck.provider(AppModule_ProvideUuidFactoryInterfaceFactory.create(appModuleParam));
      // TrackViaApplication is assigned here, before the login ViewModel and every assisted
      // factory that reads it.
      this.provideTrackViaModuleApplicationProvider = DoubleCheck.provider(TrackViaModule_ProvideTrackViaApplicationFactory.create(trackViaModuleParam));
      // The login ViewModel factory takes four providers; as an unscoped factory it builds a new
      // ViewModel on each get().
      this.loginViewModelProvider = LoginViewModel_Factory.create(provideTrackViaModuleApplicationProvider, provideSessionCoordinatorManagerProvider, provideFirebaseAnalyticsRepositoryProvider, provideServiceEndpointProvider);
      this.dispatchViewModelProvider = DispatchViewModel_Factory.create(provideSessionCoordinatorManagerProvider, provideTrackViaServiceProvider);
      // The builder is sized for three entries, matching the three put calls. The raw Provider
      // casts let the three differently typed ViewModel providers share one map value type, and
      // the environment picker's ViewModel factory needs no dependencies.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(3).put(EnvironmentPickerDialogFragmentViewModel.class, (Provider) EnvironmentPickerDialogFragmentViewModel_Factory.create()).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(DispatchViewModel.class, (Provider) dispatchViewModelProvider).build();
      // Cached, so every holder gets one ViewModelFactory; the ViewModels it hands out come from
      // the unscoped providers in the map, so each request yields a new one.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Feeds accountsViewModel(), which both the accounts dialog and the navigation drawer use.
      this.providesGetUserAccountsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesGetUserAccountsUseCaseFactory.create(useCaseModuleParam, provideUserRepositoryProvider));
      this.provideGlobalSettingsManagerProvider = DoubleCheck.provider(AppModule_ProvideGlobalSettingsManagerFactory.create(appModuleParam));
      // Idling resource manager is exposed only through its getter.
      this.provideIdlingResourceManagerProvider = DoubleCheck.provider(AppModule_ProvideIdlingResourceManagerFactory.create(appModuleParam));
      // BaseUIApplication is read only by the live-barcode assisted factory.
      this.provideUiTrackViaApplicationProvider = DoubleCheck.provider(UIAppModule_ProvideTrackViaApplicationFactory.create(uIAppModuleParam));
      this.provideMultiSelectServiceProvider = DoubleCheck.provider(NetModule_ProvideMultiSelectServiceFactory.create(netModuleParam));
      // Left unscoped because the next line's factory receives the provider itself rather than a
      // value.
      this.provideCachedResourceMetaDataServiceProvider = DataModule_ProvideCachedResourceMetaDataServiceFactory.create(dataModuleParam);
      // The multi-select data service combines the multi-select network service, the unscoped
      // metadata provider and the realm record service; all three are assigned above, and the
      // result is cached.
      this.provideMultiSelectDataServiceProvider = DoubleCheck.provider(NetModule_ProvideMultiSelectDataServiceFactory.create(netModuleParam, provideMultiSelectServiceProvider, provideCachedResourceMetaDataServiceProvider, provideRealmRecordServiceProvider));
      this.provideMultiSelectRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMultiSelectRepositoryFactory.create(repositoryModuleParam, provideMultiSelectDataServiceProvider));
      // Unscoped dispatcher over the cached repository; the multi-select assisted factory receives
      // this provider.
      this.multiSelectFragmentDispatcherProvider = MultiSelectFragmentDispatcher_Factory.create(provideMultiSelectRepositoryProvider);
      // The plain Application from FormsAppModule is used only by the multi-select assisted
      // factory.
      this.provideFormsApplicationProvider = DoubleCheck.provider(FormsAppModule_ProvideApplicationFactory.create(formsAppModuleParam));
      // Dashboard repository is unscoped, so each get() builds a new repository around the shared
      // TrackViaService and XVDataService.
      this.dashboardFragmentRepositoryProvider = DashboardFragmentRepository_Factory.create(provideTrackViaServiceProvider, provideXVDataServiceProvider);
      this.dashboardFragmentDispatcherProvider = DashboardFragmentDispatcher_Factory.create(dashboardFragmentRepositoryProvider);
      // This repository provider feeds two dispatchers: the fast-start dispatcher here and the
      // upload dispatcher further down, each getting its own repository on each get().
      this.fastStartRepositoryProvider = FastStartRepository_Factory.create(provideTrackViaServiceProvider, provideXVDataServiceProvider);
      this.fastStartDispatcherProvider = FastStartDispatcher_Factory.create(fastStartRepositoryProvider);
      this.fastChooseLocationRepositoryProvider = FastChooseLocationRepository_Factory.create(provideTrackViaServiceProvider);
      // Unlike the other dispatchers, the location dispatcher also takes the TrackViaApplication
      // provider.
      this.fastChooseLocationDispatcherProvider = FastChooseLocationDispatcher_Factory.create(fastChooseLocationRepositoryProvider, provideTrackViaModuleApplicationProvider);
      this.fastStartLoadingRepositoryProvider = FastStartLoadingRepository_Factory.create(provideTrackViaServiceProvider, provideXVDataServiceProvider);
      this.fastStartLoadingDispatcherProvider = FastStartLoadingDispatcher_Factory.create(fastStartLoadingRepositoryProvider);
      // Reuses the fast-start repository provider; no upload-specific repository exists.
      this.fastStartUploadDispatcherProvider = FastStartUploadDispatcher_Factory.create(fastStartRepositoryProvider);
      this.fastStartFormRepositoryProvider = FastStartFormRepository_Factory.create(provideTrackViaServiceProvider, provideXVDataServiceProvider);
      this.fastStartFormDispatcherProvider = FastStartFormDispatcher_Factory.create(fastStartFormRepositoryProvider);
      // Sandbox repository built only from TrackViaService; the selection dispatcher on the next
      // line pairs it with the session manager.
      this.sandboxRepositoryProvider = SandboxRepository_Factory.create(provideTrackViaServiceProvider);
      // Each of the three sandbox dispatchers pairs its own repository with the shared session
      // manager.
      this.sandboxSelectionDispatcherProvider = SandboxSelectionDispatcher_Factory.create(sandboxRepositoryProvider, provideSessionCoordinatorManagerProvider);
      this.sandboxEntitySelectionRepositoryProvider = SandboxEntitySelectionRepository_Factory.create(provideTrackViaServiceProvider);
      this.sandboxEntitySelectionDispatcherProvider = SandboxEntitySelectionDispatcher_Factory.create(sandboxEntitySelectionRepositoryProvider, provideSessionCoordinatorManagerProvider);
      this.sandboxFilterSelectionRepositoryProvider = SandboxFilterSelectionRepository_Factory.create(provideTrackViaServiceProvider);
      this.sandboxFilterSelectionDispatcherProvider = SandboxFilterSelectionDispatcher_Factory.create(sandboxFilterSelectionRepositoryProvider, provideSessionCoordinatorManagerProvider);
      // The HelpHub repository factory has no dependencies and is created inline instead of being
      // stored in a field.
      this.helpHubSelectionDispatcherProvider = HelpHubSelectionDispatcher_Factory.create(HelpHubSelectionRepository_Factory.create(), provideSessionCoordinatorManagerProvider);
    }

    /**
     * Returns the cached TrackViaApplication; the first call triggers TrackViaModule's provide
     * method.
     */
    @Override
    public TrackViaApplication getTrackViaApplication() {
      return provideTrackViaModuleApplicationProvider.get();
    }

    /**
     * Each inject overload forwards to a private helper that sets the target's fields from the
     * current providers. Java picks the overload by the argument's declared type, so a subclass
     * passed as its base type only gets the base class's fields.
     */
    @Override
    public void inject(AuthUserServiceProvider authUserServiceProvider) {
      injectAuthUserServiceProvider(authUserServiceProvider);
    }

    /**
     * Sets no fields; the instance is left as it was passed in.
     */
    @Override
    public void inject(MultiSelectDataService multiSelectDataService) {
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
    public void inject(WriteSyncHelper writeSyncHelper) {
      injectWriteSyncHelper(writeSyncHelper);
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
    public void inject(RecordSyncUtilsImpl recordSyncUtilsImpl) {
      injectRecordSyncUtilsImpl(recordSyncUtilsImpl);
    }

    /**
     * Two nested classes share the simple name ErrorModeHelperInjector, so the second helper
     * carries a 2 suffix; both set only the error-mode handler.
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
    public void inject(CachedResourceMetaData cachedResourceMetaData) {
      injectCachedResourceMetaData(cachedResourceMetaData);
    }

    @Override
    public void inject(XVDataService xVDataService) {
      injectXVDataService(xVDataService);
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

    /**
     * BaseFragment gets only TrackViaService and the analytics repository; fragments with their
     * own overload, such as the navigation drawer, repeat these and add more.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    /**
     * The BaseActivity overload matches only when the declared type is BaseActivity; the many
     * subclass overloads below repeat its six fields themselves.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(ScriptEngineVersionManager scriptEngineVersionManager) {
      injectScriptEngineVersionManager(scriptEngineVersionManager);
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
     * Fills a FlowService created outside this component, even though provideFlowServiceProvider
     * also produces FlowService instances.
     */
    @Override
    public void inject(FlowService flowService) {
      injectFlowService(flowService);
    }

    /**
     * Sets no fields on the dialog.
     */
    @Override
    public void inject(LiveBarcodeScanningDialogFragment liveBarcodeScanningDialogFragment) {
    }

    /**
     * Subclass overloads like this one repeat the BaseActivity injections inline and then add
     * their own fields, rather than calling injectBaseActivity.
     */
    @Override
    public void inject(AbstractCrudActivity abstractCrudActivity) {
      injectAbstractCrudActivity(abstractCrudActivity);
    }

    /**
     * The MVI base activity gets only the session manager and timeout coordinator, not the
     * BaseActivity set.
     */
    @Override
    public void inject(BaseMviActivity baseMviActivity) {
      injectBaseMviActivity(baseMviActivity);
    }

    /**
     * The parameter type carries ViewDataBinding and BaseViewModel as type arguments; because Java
     * generics are invariant, only references declared with exactly those arguments match this
     * overload, and it sets no fields.
     */
    @Override
    public void inject(BaseMVVMDialog<ViewDataBinding, BaseViewModel> baseMVVMDialog) {
    }

    /**
     * Same invariance applies: only a reference declared with exactly these six type arguments
     * matches, and no fields are set.
     */
    @Override
    public void inject(
        BaseMviDialogFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> baseMviDialogFragment) {
    }

    /**
     * Fragment counterpart of the MVI dialog overload; it also sets no fields.
     */
    @Override
    public void inject(
        BaseMviFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> baseMviFragment) {
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(FormActivity formActivity) {
      injectFormActivity(formActivity);
    }

    @Override
    public void inject(FormFragment formFragment) {
      injectFormFragment(formFragment);
    }

    @Override
    public void inject(FormPrintActivity formPrintActivity) {
      injectFormPrintActivity(formPrintActivity);
    }

    @Override
    public void inject(DeepLinkActivity deepLinkActivity) {
      injectDeepLinkActivity(deepLinkActivity);
    }

    @Override
    public void inject(NfcWriteActivity nfcWriteActivity) {
      injectNfcWriteActivity(nfcWriteActivity);
    }

    @Override
    public void inject(FormAdapter formAdapter) {
      injectFormAdapter(formAdapter);
    }

    /**
     * The loading fragment gets no fields here; its ViewModel comes through
     * getFastStartLoadFactory.
     */
    @Override
    public void inject(FastStartLoadingFragment fastStartLoadingFragment) {
    }

    @Override
    public void inject(LaneViewFragment laneViewFragment) {
      injectLaneViewFragment(laneViewFragment);
    }

    @Override
    public void inject(LookupDialogBase lookupDialogBase) {
      injectLookupDialogBase(lookupDialogBase);
    }

    @Override
    public void inject(MultiSelectFieldLayout multiSelectFieldLayout) {
      injectMultiSelectFieldLayout(multiSelectFieldLayout);
    }

    @Override
    public void inject(GridViewAdapter gridViewAdapter) {
      injectGridViewAdapter(gridViewAdapter);
    }

    @Override
    public void inject(CardViewAdapter cardViewAdapter) {
      injectCardViewAdapter(cardViewAdapter);
    }

    @Override
    public void inject(SyncStatusBaseFragment syncStatusBaseFragment) {
      injectSyncStatusBaseFragment(syncStatusBaseFragment);
    }

    @Override
    public void inject(SyncStatusActivity syncStatusActivity) {
      injectSyncStatusActivity(syncStatusActivity);
    }

    @Override
    public void inject(SyncStatusErrorFragment syncStatusErrorFragment) {
      injectSyncStatusErrorFragment(syncStatusErrorFragment);
    }

    @Override
    public void inject(ChangeLogSyncDetailDialog changeLogSyncDetailDialog) {
      injectChangeLogSyncDetailDialog(changeLogSyncDetailDialog);
    }

    @Override
    public void inject(SyncStatusOverviewFragment syncStatusOverviewFragment) {
      injectSyncStatusOverviewFragment(syncStatusOverviewFragment);
    }

    @Override
    public void inject(ViewActivity viewActivity) {
      injectViewActivity(viewActivity);
    }

    /**
     * The FlowActivity helper is the one activity path that reuses another helper,
     * injectViewActivity, for the inherited fields.
     */
    @Override
    public void inject(FlowActivity flowActivity) {
      injectFlowActivity(flowActivity);
    }

    @Override
    public void inject(SchedulerFragment schedulerFragment) {
      injectSchedulerFragment(schedulerFragment);
    }

    @Override
    public void inject(CachedResourceMetaDataSyncDetailDialog cachedResourceMetaDataSyncDetailDialog) {
      injectCachedResourceMetaDataSyncDetailDialog(cachedResourceMetaDataSyncDetailDialog);
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    @Override
    public void inject(SandboxSelectionFragment sandboxSelectionFragment) {
      injectSandboxSelectionFragment(sandboxSelectionFragment);
    }

    /**
     * Sets no fields on the checkbox dialog.
     */
    @Override
    public void inject(CheckboxDialogFragment checkboxDialogFragment) {
    }

    @Override
    public void inject(SandboxEntitySelectionFragment sandboxEntitySelectionFragment) {
      injectSandboxEntitySelectionFragment(sandboxEntitySelectionFragment);
    }

    @Override
    public void inject(SandboxFilterSelectionFragment sandboxFilterSelectionFragment) {
      injectSandboxFilterSelectionFragment(sandboxFilterSelectionFragment);
    }

    @Override
    public void inject(SandboxFilterSelectionDialogFragment sandboxFilterSelectionDialogFragment) {
      injectSandboxFilterSelectionDialogFragment(sandboxFilterSelectionDialogFragment);
    }

    @Override
    public void inject(GridViewFragment gridViewFragment) {
      injectGridViewFragment(gridViewFragment);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
      injectResetPasswordActivity(resetPasswordActivity);
    }

    @Override
    public void inject(EnvironmentPickerDialogFragment environmentPickerDialogFragment) {
      injectEnvironmentPickerDialogFragment(environmentPickerDialogFragment);
    }

    @Override
    public void inject(AccountsDialog accountsDialog) {
      injectAccountsDialog(accountsDialog);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
      injectNavigationDrawerFragment(navigationDrawerFragment);
    }

    @Override
    public void inject(AbstractDispatchActivity abstractDispatchActivity) {
      injectAbstractDispatchActivity(abstractDispatchActivity);
    }

    @Override
    public void inject(DispatchActivity dispatchActivity) {
      injectDispatchActivity(dispatchActivity);
    }

    /**
     * Sets no fields on the intro slider activity.
     */
    @Override
    public void inject(IntroSliderActivity introSliderActivity) {
    }

    @Override
    public void inject(SwitchAccountActivity switchAccountActivity) {
      injectSwitchAccountActivity(switchAccountActivity);
    }

    @Override
    public void inject(LoginSwitchActivity loginSwitchActivity) {
      injectLoginSwitchActivity(loginSwitchActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
      injectSignUpActivity(signUpActivity);
    }

    /**
     * Getters read cached providers, so repeated calls return the same object; the first call to
     * any of them may build that object's whole dependency chain.
     */
    @Override
    public Context getAppContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public ServiceEndpoint getServiceEndpoint() {
      return provideServiceEndpointProvider.get();
    }

    @Override
    public AuthUserService getAuthUserService() {
      return provideAuthUserServiceProvider.get();
    }

    @Override
    public XVNotificationManagerInterface getNotificationInterface() {
      return provideXVNotificationManagerInterfaceProvider.get();
    }

    /**
     * Calls DataModule's provide method on every call with no caching in this component, so
     * whether callers share one ChangeLogService depends on DataModule.
     */
    @Override
    public ChangeLogService getChangeLogService() {
      return DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule);
    }

    @Override
    public Retrofit.Builder getRestAdapterBuilder() {
      return provideRestAdapterBuilderProvider.get();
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

    @Override
    public TrackViaService getTrackViaService() {
      return provideTrackViaServiceProvider.get();
    }

    @Override
    public XVDataService getXVDataService() {
      return provideXVDataServiceProvider.get();
    }

    /**
     * Returns the single analytics repository that is also injected into the screens, so getter
     * users and injected screens share it.
     */
    @Override
    public FirebaseAnalyticsRepository getFirebaseAnalyticsRepository() {
      return provideFirebaseAnalyticsRepositoryProvider.get();
    }

    /**
     * Returns the session manager shared with every injected screen; the first call builds the
     * coordinators and use cases beneath it.
     */
    @Override
    public SessionCoordinatorManager getSessionCoordinatorManager() {
      return provideSessionCoordinatorManagerProvider.get();
    }

    @Override
    public WebViewScriptEngine getWebViewScriptEngine() {
      return provideScriptEngineProvider.get();
    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
      return provideDatabaseHelperProvider.get();
    }

    @Override
    public OfflineDatabaseHelper getOfflineDatabaseHelper() {
      return provideOfflineOfflineDatabaseHelperProvider.get();
    }

    @Override
    public UuidFactoryInterface getUuidFactoryInterface() {
      return provideUuidFactoryInterfaceProvider.get();
    }

    @Override
    public IdlingResourceManager getIdlingResourceManager() {
      return provideIdlingResourceManagerProvider.get();
    }

    @Override
    public SessionTimeoutCoordinator getSessionTimeoutCoordinator() {
      return provideSessionTimeoutCoordinatorProvider.get();
    }

    /**
     * Each factory getter builds a new assisted-factory object, but the factory holds provider
     * fields rather than values, so the ViewModels it creates still share the scoped dependencies.
     */
    @Override
    public DashboardFragmentViewModel.Factory getDashboardFragmentViewModelFactory() {
      return dashboardFragmentViewModel_AssistedFactory();
    }

    @Override
    public FastStartViewModel.Factory getFastStartFactory() {
      return fastStartViewModel_AssistedFactory();
    }

    @Override
    public FastChooseLocationViewModel.Factory getFastStartLocationViewModel() {
      return fastChooseLocationViewModel_AssistedFactory();
    }

    @Override
    public FastStartLoadingViewModel.Factory getFastStartLoadFactory() {
      return fastStartLoadingViewModel_AssistedFactory();
    }

    @Override
    public FastStartUploadViewModel.Factory getFastStartUploadFactory() {
      return fastStartUploadViewModel_AssistedFactory();
    }

    @Override
    public FastStartFormViewModel.Factory getFastStartFormFactory() {
      return fastStartFormViewModel_AssistedFactory();
    }

    /**
     * Builds a new dispatcher on every call around the cached multi-select repository, without
     * going through multiSelectFragmentDispatcherProvider; both routes end up with the same
     * repository.
     */
    @Override
    public MultiSelectFragmentDispatcher getMultiSelectDispatcher() {
      return new MultiSelectFragmentDispatcher(provideMultiSelectRepositoryProvider.get());
    }

    @Override
    public MultiSelectFragmentViewModel.Factory getMultiSelectFragmentViewModelFactory() {
      return multiSelectFragmentViewModel_AssistedFactory();
    }

    @Override
    public ShortcutDialogViewModel.Factory getShortcutViewModelFactory() {
      return shortcutDialogViewModel_AssistedFactory();
    }

    @Override
    public FastStartListViewModel.Factory getFastStartListViewModel() {
      return fastStartListViewModel_AssistedFactory();
    }

    @Override
    public SandboxSelectionViewModel.Factory getSandboxSelectionFactory() {
      return sandboxSelectionViewModel_AssistedFactory();
    }

    @Override
    public SandboxEntitySelectionViewModel.Factory getSandboxEntitySelectionFactory() {
      return sandboxEntitySelectionViewModel_AssistedFactory();
    }

    @Override
    public SandboxFilterSelectionViewModel.Factory getSandboxFilterSelectionFactory() {
      return sandboxFilterSelectionViewModel_AssistedFactory();
    }

    @Override
    public TapAndHoldViewModel.Factory getTapAndHoldFactory() {
      return tapAndHoldViewModel_AssistedFactory();
    }

    /**
     * Returns the live-barcode ViewModel factory, which is built from the BaseUIApplication
     * provider.
     */
    @Override
    public LiveBarcodeViewModel.Factory getWorkflowViewModelFactory() {
      return liveBarcodeViewModel_AssistedFactory();
    }

    @Override
    public HelpHubSelectionViewModel.Factory getHelpHubSelectionFactory() {
      // HelpHub factory wraps the dispatcher provider whose repository is created inline in
      // initialize.
      return helpHubSelectionViewModel_AssistedFactory();
    }

    /**
     * Sets only the RecordSyncUtils field; the record-sync object is the cached one shared across
     * the component.
     */
    private CachedResourceMetaData injectCachedResourceMetaData(
        CachedResourceMetaData instance) {
      CachedResourceMetaData_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    /**
     * Fills a ChangeLogService created elsewhere with Gson and the application Context;
     * getChangeLogService instead returns whatever DataModule provides.
     */
    private ChangeLogService injectChangeLogService(ChangeLogService instance) {
      ChangeLogService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ChangeLogService_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Export gets four shared objects: data service, Gson, Context and RecordSyncUtils.
     */
    private ExportService injectExportService(ExportService instance) {
      ExportService_MembersInjector.injectMXvDataService(instance, provideXVDataServiceProvider.get());
      ExportService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ExportService_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
      ExportService_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    /**
     * Two of the six fields come from direct DataModule calls rather than provider fields, so each
     * injection asks the module again for the change-log and metadata services.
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

    /**
     * The read-sync adapter needs only the notification interface and the offline database helper.
     */
    private OfflineReadSyncAdapter injectOfflineReadSyncAdapter(
        OfflineReadSyncAdapter instance) {
      OfflineReadSyncAdapter_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      OfflineReadSyncAdapter_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * Upload service receives just the cached TrackViaService.
     */
    private UploadService injectUploadService(UploadService instance) {
      UploadService_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      return instance;
    }

    /**
     * Write-sync gets seven fields; the change-log service is the one taken from a direct
     * DataModule call, the rest come from cached providers.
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

    /**
     * Seven fields, two of them through direct DataModule calls; this helper only fills an
     * instance passed in, separate from the cached one provideXVDataServiceProvider returns.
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
     * This and the TrackVia and multi-select service-provider helpers set the same four pieces,
     * Retrofit builder, OkHttp client, Gson converter and endpoint, so all three share one set of
     * network objects.
     */
    private AuthUserServiceProvider injectAuthUserServiceProvider(
        AuthUserServiceProvider instance) {
      AuthUserServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      AuthUserServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      AuthUserServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      AuthUserServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Realm record service receives only Gson here.
     */
    private RealmRecordService injectRealmRecordService(RealmRecordService instance) {
      RealmRecordService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Same four network fields as the auth user service provider, taken from the same cached
     * providers.
     */
    private TrackViaServiceProvider injectTrackViaServiceProvider(
        TrackViaServiceProvider instance) {
      TrackViaServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      TrackViaServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      TrackViaServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      TrackViaServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * The version manager gets the cached script engine and application Context.
     */
    private ScriptEngineVersionManager injectScriptEngineVersionManager(
        ScriptEngineVersionManager instance) {
      ScriptEngineVersionManager_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      ScriptEngineVersionManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private ThumbnailDownloadManager injectThumbnailDownloadManager(
        ThumbnailDownloadManager instance) {
      ThumbnailDownloadManager_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    /**
     * Upload helper needs only RecordSyncUtils.
     */
    private UploadHelper injectUploadHelper(UploadHelper instance) {
      UploadHelper_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    private ShareDialogFragment injectShareDialogFragment(ShareDialogFragment instance) {
      ShareDialogFragment_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      return instance;
    }

    /**
     * Third service provider with the identical four network fields.
     */
    private MultiSelectServiceProvider injectMultiSelectServiceProvider(
        MultiSelectServiceProvider instance) {
      MultiSelectServiceProvider_MembersInjector.injectBuilder(instance, provideRestAdapterBuilderProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectHttpClient(instance, provideOkClientProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectGsonConverter(instance, provideXVGsonConverterProvider.get());
      MultiSelectServiceProvider_MembersInjector.injectEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Sets the script engine, TrackViaService and analytics repository on a FlowService passed in
     * from outside the graph.
     */
    private FlowService injectFlowService(FlowService instance) {
      FlowService_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      FlowService_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      FlowService_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * View-load dialog gets TrackViaService and the analytics repository.
     */
    private ViewLoadDialogFragment injectViewLoadDialogFragment(
        ViewLoadDialogFragment instance) {
      ViewLoadDialogFragment_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      ViewLoadDialogFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * Six fields; the dispatch ViewModel is built fresh by dispatchViewModel() for each injection,
     * while the other five are cached objects shared with every other activity.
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

    /**
     * Two fields only; subclasses with their own helper list these again before their own.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * BaseActivity's six fields first, then the flow service and analytics repository that the
     * CRUD base adds.
     */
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

    /**
     * The CRUD set plus the script engine; the FlowActivity helper calls this one for its
     * inherited fields.
     */
    private ViewActivity injectViewActivity(ViewActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      AbstractCrudActivity_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      AbstractCrudActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      ViewActivity_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      return instance;
    }

    /**
     * Runs the whole ViewActivity injection first, then sets FlowActivity's own offline helper and
     * a Realm; BaseActivity's injector has already set its own offline-helper field with the same
     * cached object.
     */
    private FlowActivity injectFlowActivity(FlowActivity instance) {
      injectViewActivity(instance);
      FlowActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      // provideRealm is called on the module at each injection; this component caches no Realm.
      FlowActivity_MembersInjector.injectRealm(instance, DataModule_ProvideRealmFactory.provideRealm(dataModule));
      return instance;
    }

    /**
     * The MVI activity base gets only the session manager and timeout coordinator, both cached.
     */
    private BaseMviActivity injectBaseMviActivity(BaseMviActivity instance) {
      BaseMviActivity_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseMviActivity_MembersInjector.injectSessionTimeoutCoordinator(instance, provideSessionTimeoutCoordinatorProvider.get());
      return instance;
    }

    /**
     * The session manager is set twice, once through BaseActivity's injector and once through
     * SettingsActivity's; both receive the same cached instance.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      SettingsActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      SettingsActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * BaseActivity's six fields, then six MainActivity fields including both database helpers; the
     * session manager again arrives through both injectors.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      MainActivity_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      MainActivity_MembersInjector.injectOfflineDatabaseHelperInterface(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      MainActivity_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      MainActivity_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      MainActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      MainActivity_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      return instance;
    }

    /**
     * FormActivity follows the CRUD path, then sets its own offline helper and a Realm from a
     * direct DataModule call.
     */
    private FormActivity injectFormActivity(FormActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      AbstractCrudActivity_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      AbstractCrudActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      FormActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      FormActivity_MembersInjector.injectRealm(instance, DataModule_ProvideRealmFactory.provideRealm(dataModule));
      return instance;
    }

    /**
     * Eight fields; the Realm and the change-log service come from direct DataModule calls, the
     * other six from cached providers.
     */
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
     * The print activity adds the endpoint and the auth user service to the BaseActivity set.
     */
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
     * Deep-link activity does not get the BaseActivity fields, only the endpoint, flow service and
     * session manager.
     */
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      DeepLinkActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      DeepLinkActivity_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      DeepLinkActivity_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      return instance;
    }

    /**
     * NFC writing adds just the endpoint on top of the BaseActivity set.
     */
    private NfcWriteActivity injectNfcWriteActivity(NfcWriteActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      NfcWriteActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Form adapter receives only the script engine.
     */
    private FormAdapter injectFormAdapter(FormAdapter instance) {
      FormAdapter_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      return instance;
    }

    /**
     * The lane fragment gets both data services through its own injector, not BaseFragment's.
     */
    private LaneViewFragment injectLaneViewFragment(LaneViewFragment instance) {
      LaneViewFragment_MembersInjector.injectMTrackViaService(instance, provideTrackViaServiceProvider.get());
      LaneViewFragment_MembersInjector.injectMXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    /**
     * Lookup dialog and the multi-select field layout below receive the same two data services.
     */
    private LookupDialogBase injectLookupDialogBase(LookupDialogBase instance) {
      LookupDialogBase_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      LookupDialogBase_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    private MultiSelectFieldLayout injectMultiSelectFieldLayout(
        MultiSelectFieldLayout instance) {
      MultiSelectFieldLayout_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      MultiSelectFieldLayout_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    /**
     * The grid adapter's change-log service comes from a direct DataModule call.
     */
    private GridViewAdapter injectGridViewAdapter(GridViewAdapter instance) {
      GridViewAdapter_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      GridViewAdapter_MembersInjector.injectChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      return instance;
    }

    private CardViewAdapter injectCardViewAdapter(CardViewAdapter instance) {
      CardViewAdapter_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    /**
     * Sync-status base fragment gets the offline helper, a change-log service from DataModule and
     * the analytics repository.
     */
    private SyncStatusBaseFragment injectSyncStatusBaseFragment(
        SyncStatusBaseFragment instance) {
      SyncStatusBaseFragment_MembersInjector.injectMOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      SyncStatusBaseFragment_MembersInjector.injectMChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      SyncStatusBaseFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * The notification interface is set through both BaseActivity's and SyncStatusActivity's
     * injectors, with the same cached object; the Realm comes from a direct DataModule call.
     */
    private SyncStatusActivity injectSyncStatusActivity(SyncStatusActivity instance) {
      BaseActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseActivity_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      BaseActivity_MembersInjector.injectManager(instance, provideSessionCoordinatorManagerProvider.get());
      BaseActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      SyncStatusActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      SyncStatusActivity_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      SyncStatusActivity_MembersInjector.injectRealm(instance, DataModule_ProvideRealmFactory.provideRealm(dataModule));
      return instance;
    }

    /**
     * The sync error fragment receives only the analytics repository.
     */
    private SyncStatusErrorFragment injectSyncStatusErrorFragment(
        SyncStatusErrorFragment instance) {
      SyncStatusErrorFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * The change-log detail dialog gets Gson, a module-provided change-log service, the analytics
     * repository and RecordSyncUtils.
     */
    private ChangeLogSyncDetailDialog injectChangeLogSyncDetailDialog(
        ChangeLogSyncDetailDialog instance) {
      ChangeLogSyncDetailDialog_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ChangeLogSyncDetailDialog_MembersInjector.injectMChangeLogService(instance, DataModule_ProvideChangeLogServiceFactory.provideChangeLogService(dataModule));
      ChangeLogSyncDetailDialog_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      ChangeLogSyncDetailDialog_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      return instance;
    }

    private SyncStatusOverviewFragment injectSyncStatusOverviewFragment(
        SyncStatusOverviewFragment instance) {
      SyncStatusOverviewFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * The scheduler gets the data service and Gson.
     */
    private SchedulerFragment injectSchedulerFragment(SchedulerFragment instance) {
      SchedulerFragment_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      SchedulerFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    private CachedResourceMetaDataSyncDetailDialog injectCachedResourceMetaDataSyncDetailDialog(
        CachedResourceMetaDataSyncDetailDialog instance) {
      CachedResourceMetaDataSyncDetailDialog_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * Dashboard fragment gets the flow service, analytics repository and session manager; its
     * ViewModel comes from the dashboard assisted factory.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectFlowService(instance, provideFlowServiceProvider.get());
      DashboardFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      DashboardFragment_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      return instance;
    }

    /**
     * The three sandbox fragments and the filter dialog each receive only the analytics
     * repository; their ViewModels come from the sandbox factory getters.
     */
    private SandboxSelectionFragment injectSandboxSelectionFragment(
        SandboxSelectionFragment instance) {
      SandboxSelectionFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    private SandboxEntitySelectionFragment injectSandboxEntitySelectionFragment(
        SandboxEntitySelectionFragment instance) {
      SandboxEntitySelectionFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    private SandboxFilterSelectionFragment injectSandboxFilterSelectionFragment(
        SandboxFilterSelectionFragment instance) {
      SandboxFilterSelectionFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    private SandboxFilterSelectionDialogFragment injectSandboxFilterSelectionDialogFragment(
        SandboxFilterSelectionDialogFragment instance) {
      SandboxFilterSelectionDialogFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      return instance;
    }

    /**
     * The grid fragment receives the analytics repository, script engine and data service.
     */
    private GridViewFragment injectGridViewFragment(GridViewFragment instance) {
      GridViewFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      GridViewFragment_MembersInjector.injectScriptEngine(instance, provideScriptEngineProvider.get());
      GridViewFragment_MembersInjector.injectXvDataService(instance, provideXVDataServiceProvider.get());
      return instance;
    }

    /**
     * Gets a fresh LoginViewModel from loginViewModel(), not one shared with other login screens.
     */
    private ResetPasswordActivity injectResetPasswordActivity(
        ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectTrackViaService(instance, provideTrackViaServiceProvider.get());
      ResetPasswordActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      return instance;
    }

    /**
     * Receives the cached ViewModelFactory, whose map includes the environment picker's own
     * ViewModel.
     */
    private EnvironmentPickerDialogFragment injectEnvironmentPickerDialogFragment(
        EnvironmentPickerDialogFragment instance) {
      EnvironmentPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EnvironmentPickerDialogFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      EnvironmentPickerDialogFragment_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Each dialog injection creates a new AccountsViewModel.
     */
    private AccountsDialog injectAccountsDialog(AccountsDialog instance) {
      AccountsDialog_MembersInjector.injectViewModel(instance, accountsViewModel());
      return instance;
    }

    /**
     * Login activity gets global settings, the endpoint and a fresh LoginViewModel.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectGlobalSettingsManager(instance, provideGlobalSettingsManagerProvider.get());
      LoginActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      LoginActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      return instance;
    }

    /**
     * BaseFragment's two fields first, then two freshly built ViewModels and the shared session
     * manager.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      BaseFragment_MembersInjector.injectMTrackViaService(instance, provideTrackViaServiceProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      NavigationDrawerFragment_MembersInjector.injectViewModel(instance, navigationDrawerViewModel());
      NavigationDrawerFragment_MembersInjector.injectAccountsViewModel(instance, accountsViewModel());
      NavigationDrawerFragment_MembersInjector.injectSessionManager(instance, provideSessionCoordinatorManagerProvider.get());
      return instance;
    }

    /**
     * dispatchViewModel() is called twice, so the BaseActivity and AbstractDispatchActivity
     * injectors each receive their own new DispatchViewModel; the session manager and notification
     * interface set by both are the same cached objects.
     */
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
     * Same layout as the abstract dispatch helper, again building two separate DispatchViewModel
     * instances.
     */
    private DispatchActivity injectDispatchActivity(DispatchActivity instance) {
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
     * Switch-account activity does not take the BaseActivity set; it receives its own login and
     * dispatch ViewModels plus the offline, sync, notification and endpoint objects.
     */
    private SwitchAccountActivity injectSwitchAccountActivity(SwitchAccountActivity instance) {
      SwitchAccountActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      SwitchAccountActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      SwitchAccountActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      SwitchAccountActivity_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      SwitchAccountActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      SwitchAccountActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Login-switch activity takes the global settings manager, fresh login and dispatch
     * ViewModels, and the same offline, sync, notification and endpoint objects.
     */
    private LoginSwitchActivity injectLoginSwitchActivity(LoginSwitchActivity instance) {
      LoginSwitchActivity_MembersInjector.injectGlobalSettingsManager(instance, provideGlobalSettingsManagerProvider.get());
      LoginSwitchActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModel());
      LoginSwitchActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      LoginSwitchActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      LoginSwitchActivity_MembersInjector.injectOfflineDatabaseHelper(instance, provideOfflineOfflineDatabaseHelperProvider.get());
      LoginSwitchActivity_MembersInjector.injectRecordSyncUtils(instance, provideOfflineUtilsProvider.get());
      LoginSwitchActivity_MembersInjector.injectNotificationManager(instance, provideXVNotificationManagerInterfaceProvider.get());
      return instance;
    }

    /**
     * Sign-up gets the endpoint and a fresh LoginViewModel.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      SignUpActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      return instance;
    }

    /**
     * Adds the analytics repository and endpoint as fields after the constructor has run;
     * loginViewModel() calls this on every new instance.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      LoginViewModel_MembersInjector.injectFirebaseAnalyticsRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      LoginViewModel_MembersInjector.injectApiEndpoint(instance, provideServiceEndpointProvider.get());
      return instance;
    }

    /**
     * Builds a new ViewModel on every call from the cached accounts use case and session manager.
     */
    private AccountsViewModel accountsViewModel() {
      return new AccountsViewModel(providesGetUserAccountsUseCaseProvider.get(), provideSessionCoordinatorManagerProvider.get());
    }

    /**
     * New on every call; only the session manager and TrackViaService inside it are shared.
     */
    private DispatchViewModel dispatchViewModel() {
      return new DispatchViewModel(provideSessionCoordinatorManagerProvider.get(), provideTrackViaServiceProvider.get());
    }

    /**
     * Constructs from the TrackViaApplication and session manager through newInstance, then has
     * injectLoginViewModel set the analytics repository and endpoint; each call returns a new
     * ViewModel.
     */
    private LoginViewModel loginViewModel() {
      return injectLoginViewModel(LoginViewModel_Factory.newInstance(provideTrackViaModuleApplicationProvider.get(), provideSessionCoordinatorManagerProvider.get()));
    }

    /**
     * New ViewModel per call around the cached account coordinator.
     */
    private NavigationDrawerViewModel navigationDrawerViewModel() {
      return new NavigationDrawerViewModel(provideAccountCoordinatorProvider.get());
    }

    /**
     * Passes providers, not values, so each ViewModel the factory creates gets a new dispatcher
     * while the application stays the cached one.
     */
    private DashboardFragmentViewModel_AssistedFactory dashboardFragmentViewModel_AssistedFactory() {
      return new DashboardFragmentViewModel_AssistedFactory(dashboardFragmentDispatcherProvider, provideTrackViaModuleApplicationProvider);
    }

    /**
     * Fast-start factory wraps the dispatcher provider, whose repository is unscoped.
     */
    private FastStartViewModel_AssistedFactory fastStartViewModel_AssistedFactory() {
      return new FastStartViewModel_AssistedFactory(fastStartDispatcherProvider, provideTrackViaModuleApplicationProvider);
    }

    private FastChooseLocationViewModel_AssistedFactory fastChooseLocationViewModel_AssistedFactory(
        ) {
      // Location factory additionally carries the session manager provider.
      return new FastChooseLocationViewModel_AssistedFactory(fastChooseLocationDispatcherProvider, provideSessionCoordinatorManagerProvider, provideTrackViaModuleApplicationProvider);
    }

    private FastStartLoadingViewModel_AssistedFactory fastStartLoadingViewModel_AssistedFactory() {
      return new FastStartLoadingViewModel_AssistedFactory(fastStartLoadingDispatcherProvider, provideTrackViaModuleApplicationProvider);
    }

    private FastStartUploadViewModel_AssistedFactory fastStartUploadViewModel_AssistedFactory() {
      // Argument order differs from most factories here: application first, then dispatcher, then
      // the Gson provider.
      return new FastStartUploadViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, fastStartUploadDispatcherProvider, provideGsonProvider);
    }

    private FastStartFormViewModel_AssistedFactory fastStartFormViewModel_AssistedFactory() {
      // Form factory takes the application first and the dispatcher second.
      return new FastStartFormViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, fastStartFormDispatcherProvider);
    }

    private MultiSelectFragmentViewModel_AssistedFactory multiSelectFragmentViewModel_AssistedFactory(
        ) {
      // The one factory built from the forms Application provider.
      return new MultiSelectFragmentViewModel_AssistedFactory(multiSelectFragmentDispatcherProvider, provideFormsApplicationProvider);
    }

    private ShortcutDialogViewModel_AssistedFactory shortcutDialogViewModel_AssistedFactory() {
      // The shortcut dispatcher factory has no dependencies and is created inline on each call.
      return new ShortcutDialogViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, ShortcutDialogDispatcher_Factory.create());
    }

    private FastStartListViewModel_AssistedFactory fastStartListViewModel_AssistedFactory() {
      // The list dispatcher factory is also created inline with no dependencies.
      return new FastStartListViewModel_AssistedFactory(FastStartListDispatcher_Factory.create(), provideTrackViaModuleApplicationProvider);
    }

    private SandboxSelectionViewModel_AssistedFactory sandboxSelectionViewModel_AssistedFactory() {
      // Sandbox selection is the one sandbox factory that also carries the session manager
      // provider directly.
      return new SandboxSelectionViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, sandboxSelectionDispatcherProvider, provideSessionCoordinatorManagerProvider);
    }

    private SandboxEntitySelectionViewModel_AssistedFactory sandboxEntitySelectionViewModel_AssistedFactory(
        ) {
      return new SandboxEntitySelectionViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, sandboxEntitySelectionDispatcherProvider);
    }

    private SandboxFilterSelectionViewModel_AssistedFactory sandboxFilterSelectionViewModel_AssistedFactory(
        ) {
      return new SandboxFilterSelectionViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, sandboxFilterSelectionDispatcherProvider);
    }

    private TapAndHoldViewModel_AssistedFactory tapAndHoldViewModel_AssistedFactory() {
      return new TapAndHoldViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, TapAndHoldDispatcher_Factory.create());
    }

    private LiveBarcodeViewModel_AssistedFactory liveBarcodeViewModel_AssistedFactory() {
      // Only dependency is the BaseUIApplication provider.
      return new LiveBarcodeViewModel_AssistedFactory(provideUiTrackViaApplicationProvider);
    }

    private HelpHubSelectionViewModel_AssistedFactory helpHubSelectionViewModel_AssistedFactory() {
      // Wraps the application and the HelpHub dispatcher provider.
      return new HelpHubSelectionViewModel_AssistedFactory(provideTrackViaModuleApplicationProvider, helpHubSelectionDispatcherProvider);
    }
  }

  // Collects module instances through chained setters. Each setter rejects null through
  // Preconditions.checkNotNull, which throws NullPointerException, and returns the builder;
  // calling a setter twice keeps the last module.
  public static final class Builder {
    private AnalyticsAppModule analyticsAppModule;

    private FormsAppModule formsAppModule;

    private UIAppModule uIAppModule;

    private AppModule appModule;

    private TrackViaModule trackViaModule;

    private NetModule netModule;

    private DataModule dataModule;

    private UseCaseModule useCaseModule;

    private RepositoryModule repositoryModule;

    private SessionManagerModule sessionManagerModule;

    private CoordinatorModule coordinatorModule;

    private FirebaseModule firebaseModule;

    /**
     * Private so that builders come only from builder().
     */
    private Builder() {
    }

    public Builder analyticsAppModule(AnalyticsAppModule analyticsAppModule) {
      this.analyticsAppModule = Preconditions.checkNotNull(analyticsAppModule);
      return this;
    }

    public Builder formsAppModule(FormsAppModule formsAppModule) {
      this.formsAppModule = Preconditions.checkNotNull(formsAppModule);
      return this;
    }

    public Builder uIAppModule(UIAppModule uIAppModule) {
      this.uIAppModule = Preconditions.checkNotNull(uIAppModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder trackViaModule(TrackViaModule trackViaModule) {
      this.trackViaModule = Preconditions.checkNotNull(trackViaModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional: build() creates a DataModule with its no-argument constructor when this is never
     * called.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder sessionManagerModule(SessionManagerModule sessionManagerModule) {
      this.sessionManagerModule = Preconditions.checkNotNull(sessionManagerModule);
      return this;
    }

    public Builder coordinatorModule(CoordinatorModule coordinatorModule) {
      this.coordinatorModule = Preconditions.checkNotNull(coordinatorModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(
        com.mivenia.android.lib_base_data.injection.UseCaseModule useCaseModule) {
      // Still rejects null even though the module is thrown away.
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * Six modules are mandatory: analytics, forms, UI, app, TrackVia and net;
     * checkBuilderRequirement throws IllegalStateException when one is missing. The other six get
     * no-argument defaults. Example: a builder given only the six mandatory modules passes every
     * check and gets new Data, UseCase, Repository, SessionManager, Coordinator and Firebase
     * modules.
     */
    public TrackViaAppComponent build() {
      Preconditions.checkBuilderRequirement(analyticsAppModule, AnalyticsAppModule.class);
      Preconditions.checkBuilderRequirement(formsAppModule, FormsAppModule.class);
      Preconditions.checkBuilderRequirement(uIAppModule, UIAppModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(trackViaModule, TrackViaModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      // Defaults are written back to the builder, so a second build() on the same builder reuses
      // these module objects, while the new component still gets its own providers.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (sessionManagerModule == null) {
        this.sessionManagerModule = new SessionManagerModule();
      }
      if (coordinatorModule == null) {
        this.coordinatorModule = new CoordinatorModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      // Each call creates a new component with its own providers, so cached objects are not shared
      // between two components built from one builder.
      return new TrackViaAppComponentImpl(analyticsAppModule, formsAppModule, uIAppModule, appModule, trackViaModule, netModule, dataModule, useCaseModule, repositoryModule, sessionManagerModule, coordinatorModule, firebaseModule);
    }
  }
}
