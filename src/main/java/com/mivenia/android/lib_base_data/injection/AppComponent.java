/*
 * Dagger root component for the app's object graph, built from five modules and scoped @Singleton,
 * so singleton-scoped bindings are created once per component instance. Provision methods hand
 * bindings to code that looks them up directly, and the inject overloads set the @Inject members
 * of objects passed in. Dagger rejects the component at build time if any requested type has no
 * binding in these modules or an @Inject constructor.
 */
package com.mivenia.android.lib_base_data.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule;
import com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider;
import com.mivenia.android.lib_base_data.injection.providers.MultiSelectServiceProvider;
import com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider;
import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl;
import com.mivenia.android.lib_base_data.offline.WriteSyncHelper;
import com.mivenia.android.lib_base_data.persistence.DatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.lib_base_data.test.IdlingResourceManager;
import com.mivenia.android.lib_base_data.upload.UploadService;
import com.mivenia.android.lib_base_data.util.UuidFactoryInterface;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Adding a module here makes its bindings reachable from every method below; a type bound in two
 * modules is a duplicate-binding build error.
 */
@Singleton
@Component(
        modules = {AppModule.class, NetModule.class, DataModule.class, CoordinatorModule.class, SessionManagerModule.class}
)
public interface AppComponent {
    // Returns the application object AppModule was constructed with, the same instance on every
    // call.
    BaseDataApplication getTrackViaApplication();
    // The application Context from AppModule, not any activity's.
    Context getAppContext();
    ServiceEndpoint getServiceEndpoint();
    TrackViaService getTrackViaService();
    AuthUserService getAuthUserService();
    // Typed as the RecordSyncUtils interface; AppModule binds it to a single RecordSyncUtilsImpl.
    RecordSyncUtils getOfflineUtils();
    UuidFactoryInterface getUuidFactoryInterface();
    Gson getGson();
    DatabaseHelper getDatabaseHelper();
    OfflineDatabaseHelper getOfflineDatabaseHelper();
    ChangeLogService getChangeLogService();
    FirebaseAnalyticsRepository getFirebaseAnalyticsRepository();
    XVDataService getXVDataService();
    Retrofit.Builder getRestAdapterBuilder();
    XVNotificationManagerInterface getNotificationInterface();
    SessionTimeoutCoordinator getSessionTimeoutCoordinator();
    SessionCoordinatorManager getSessionCoordinatorManager();
    IdlingResourceManager getIdlingResourceManager();
    ErrorModeHandlerInterface getErrorModeHandlerInterface();

    // Members-injection overloads: Dagger picks one by the argument's static type and fills only
    // @Inject members declared on that type and its supertypes, so a subclass passed here gets
    // none of its own.
    void inject(TrackViaServiceProvider trackViaServiceProvider);
    void inject(AuthUserServiceProvider authUserServiceProvider);
    void inject(MultiSelectServiceProvider multiSelectServiceProvider);
    void inject(ExportService exportService);
    void inject(UploadService uploadService);
    void inject(XVDataService xvDataService);
    void inject(ChangeLogService changeLogService);
    void inject(RealmRecordService recordService);
    void inject(MultiSelectDataService multiSelectDataService);
    // Two distinct nested ErrorModeHelperInjector classes, so each needs its own overload.
    void inject(XVBaseNetworkCallback.ErrorModeHelperInjector errorModeHelperInjector);
    void inject(XVBaseSubscriber.ErrorModeHelperInjector errorModeHelperInjector);
    void inject(OfflineReadSyncAdapter offlineReadSyncAdapter);
    void inject(WriteSyncHelper writeSyncHelper);
    // AppModule creates RecordSyncUtilsImpl with new, which Dagger does not member-inject; any
    // @Inject members it has are set only when this is called on it.
    void inject(RecordSyncUtilsImpl recordSyncUtils);
    void inject(CachedResourceMetaData cachedResourceMetaData);
}
