/*
 * Fills the injected fields of a MainActivity from twelve providers. The constructor and create
 * only store the providers, and nothing is resolved until injectMembers. That method calls get()
 * once on each provider and assigns each result. The first six go to base-activity fields through
 * BaseActivity_MembersInjector, and the last six go to MainActivity's own fields through the
 * static inject methods here. Whether get() returns a fresh or a shared object depends on how each
 * dependency is bound.
 */
package com.mivenia.android.ui;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.DatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.activity.BaseActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifiers are recorded, so every dependency is matched by its type alone.
 */
@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Two pairs of these providers share a type: OfflineDatabaseHelper for
     * offlineDatabaseHelperProvider and offlineDatabaseHelperInterfaceProvider, and
     * SessionCoordinatorManager for managerProvider and sessionManagerProvider. Only their
     * position in the constructor tells each pair apart.
     */
    private final Provider<TrackViaService> trackViaServiceProvider;

    private final Provider<XVDataService> xvDataServiceProvider;

    private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

    private final Provider<SessionCoordinatorManager> managerProvider;

    private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

    private final Provider<DispatchViewModel> dispatchViewModelProvider;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    /**
     * Feeds MainActivity.offlineDatabaseHelperInterface, a separate field from the base-activity
     * one fed by offlineDatabaseHelperProvider. The two get() calls may or may not yield the same
     * object.
     */
    private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperInterfaceProvider;

    private final Provider<WebViewScriptEngine> scriptEngineProvider;

    private final Provider<FlowService> flowServiceProvider;

    private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

    /**
     * Feeds MainActivity.sessionManager, separate from the base-activity manager field fed by
     * managerProvider.
     */
    private final Provider<SessionCoordinatorManager> sessionManagerProvider;

    /**
     * Parameter order must match the fields and create. Swapping the two OfflineDatabaseHelper
     * providers or the two SessionCoordinatorManager providers would still compile but would fill
     * the wrong fields.
     */
    public MainActivity_MembersInjector(
            Provider<TrackViaService> trackViaServiceProvider,
            Provider<XVDataService> xvDataServiceProvider,
            Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
            Provider<SessionCoordinatorManager> managerProvider,
            Provider<XVNotificationManagerInterface> notificationManagerProvider,
            Provider<DispatchViewModel> dispatchViewModelProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<OfflineDatabaseHelper> offlineDatabaseHelperInterfaceProvider,
            Provider<WebViewScriptEngine> scriptEngineProvider,
            Provider<FlowService> flowServiceProvider,
            Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
            Provider<SessionCoordinatorManager> sessionManagerProvider) {
        // Only stores references; no provider is called here, so building the injector creates no
        // dependencies.
        this.trackViaServiceProvider = trackViaServiceProvider;
        this.xvDataServiceProvider = xvDataServiceProvider;
        this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
        this.managerProvider = managerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.dispatchViewModelProvider = dispatchViewModelProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.offlineDatabaseHelperInterfaceProvider = offlineDatabaseHelperInterfaceProvider;
        this.scriptEngineProvider = scriptEngineProvider;
        this.flowServiceProvider = flowServiceProvider;
        this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * instance must be non-null, since every assignment dereferences it.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // Fields inherited from the base activity are set first, through that class's own injector
        // helpers.
        BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
        BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
        BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
        BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
        BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
        BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
        // From here on the targets are fields declared on MainActivity, written by the static
        // helpers below.
        injectDatabaseHelper(instance, databaseHelperProvider.get());
        injectOfflineDatabaseHelperInterface(instance, offlineDatabaseHelperInterfaceProvider.get());
        injectScriptEngine(instance, scriptEngineProvider.get());
        injectFlowService(instance, flowServiceProvider.get());
        injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
        // Twelve providers, twelve get() calls; a provider that throws stops injection and leaves
        // the later fields unset.
        injectSessionManager(instance, sessionManagerProvider.get());
    }

    /**
     * A static factory taking the same twelve providers in the same order as the constructor; it
     * adds no checks.
     */
    public static MembersInjector<MainActivity> create(
            Provider<TrackViaService> trackViaServiceProvider,
            Provider<XVDataService> xvDataServiceProvider,
            Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
            Provider<SessionCoordinatorManager> managerProvider,
            Provider<XVNotificationManagerInterface> notificationManagerProvider,
            Provider<DispatchViewModel> dispatchViewModelProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<OfflineDatabaseHelper> offlineDatabaseHelperInterfaceProvider,
            Provider<WebViewScriptEngine> scriptEngineProvider,
            Provider<FlowService> flowServiceProvider,
            Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
            Provider<SessionCoordinatorManager> sessionManagerProvider) {
        // Arguments pass straight through, so an order mistake at the call site carries into the
        // injector unchanged.
        return new MainActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, databaseHelperProvider, offlineDatabaseHelperInterfaceProvider, scriptEngineProvider, flowServiceProvider, firebaseAnalyticsRepositoryProvider, sessionManagerProvider);
    }

    /**
     * The annotation records the qualified field this method writes. The direct assignment below
     * needs that field to be visible from this package, so it cannot be private.
     */
    @InjectedFieldSignature("com.mivenia.android.ui.MainActivity.databaseHelper")
    public static void injectDatabaseHelper(MainActivity instance, DatabaseHelper databaseHelper) {
        // Overwrites any earlier value, and the helper can be called on its own to set just this
        // field.
        instance.databaseHelper = databaseHelper;
    }

    /**
     * Writes the analytics repository field directly, like the other helpers.
     */
    @InjectedFieldSignature("com.mivenia.android.ui.MainActivity.firebaseAnalyticsRepository")
    public static void injectFirebaseAnalyticsRepository(MainActivity instance,
            FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
        instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
    }

    /**
     * Writes MainActivity.flowService with whatever object is passed, including null.
     */
    @InjectedFieldSignature("com.mivenia.android.ui.MainActivity.flowService")
    public static void injectFlowService(MainActivity instance, FlowService flowService) {
        instance.flowService = flowService;
    }

    @InjectedFieldSignature("com.mivenia.android.ui.MainActivity.offlineDatabaseHelperInterface")
    public static void injectOfflineDatabaseHelperInterface(MainActivity instance,
            OfflineDatabaseHelper offlineDatabaseHelperInterface) {
        // Receives the object from offlineDatabaseHelperInterfaceProvider, not the one given to
        // the base-class field.
        instance.offlineDatabaseHelperInterface = offlineDatabaseHelperInterface;
    }

    /**
     * Writes MainActivity.scriptEngine directly.
     */
    @InjectedFieldSignature("com.mivenia.android.ui.MainActivity.scriptEngine")
    public static void injectScriptEngine(MainActivity instance, WebViewScriptEngine scriptEngine) {
        instance.scriptEngine = scriptEngine;
    }

    @InjectedFieldSignature("com.mivenia.android.ui.MainActivity.sessionManager")
    public static void injectSessionManager(MainActivity instance,
            SessionCoordinatorManager sessionManager) {
        // Receives sessionManagerProvider's object, which is separate from the base-class manager
        // field filled from managerProvider.
        instance.sessionManager = sessionManager;
    }
}
