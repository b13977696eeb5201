package com.mivenia.android;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SyncResult;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.offline.AndriodAccountSyncUtils;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelperImpl;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.run.Device;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.forms.FormTestBase;
import com.mivenia.android.ui.login.view.LoginActivity;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.ui.sync.SyncStatusPageAdapter;
import com.mivenia.stubs.keystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.realm.Realm;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;

/**
 * The app as its manifest starts it (TrackViaApplication), against the stand-in server on this
 * machine. The device's key store is installed first; the application is created lazily after it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {
    protected StubServer server;
    protected Application app;

    @Before
    public void startApp() throws IOException {
        forgetProcessClients();
        forgetOfflineStore();
        enableButterKnifeClicks();
        AndroidKeyStoreProvider.install();
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        app = ApplicationProvider.getApplicationContext();
        Device.boot(app);
        reconfigureLogs();
        new ServiceEndpoint(app).setEnvironmentUrl("http://localhost:" + server.port());
        // an account's own address (<subdomain>.appcloud.example, after a switch) reaches the stand-in as its proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /**
     * The app keeps its read-sync client and the HTTP cache in process-wide fields, made once from
     * the first application; the test JVM outlives each test's application, so each test drops them.
     */
    private static void forgetProcessClients() {
        ReflectionHelpers.setStaticField(com.mivenia.android.lib_base_data.injection.providers
                .TrackViaServiceAlwaysCacheSingleton.class, "trackViaService", null);
        ReflectionHelpers.setStaticField(com.mivenia.android.lib_base_data.injection.providers
                .OkClientCacheSingleton.class, "okCache", null);
        // FileProvider keeps each authority's roots (this test's folders) in a static map
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // the sync services keep their adapter, made with the first application
        ReflectionHelpers.setStaticField(com.mivenia.android.lib_base_data.offline.OfflineReadSyncService.class, "syncAdapter", null);
        ReflectionHelpers.setStaticField(com.mivenia.android.lib_base_data.offline.OfflineWriteSyncService.class, "syncAdapter", null);
    }

    /** Logback's context is made once a JVM, on the first application's LOG_PATH: it reads its config again. */
    private static void reconfigureLogs() {
        ch.qos.logback.classic.LoggerContext logs = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
        logs.reset();
        try {
            new ch.qos.logback.classic.util.ContextInitializer(logs).autoConfig();
        } catch (ch.qos.logback.core.joran.spi.JoranException e) {
            throw new AssertionError(e);
        }
    }

    /** ButterKnife's static click debouncer may be left off by a post dropped when a test ended. */
    private static void enableButterKnifeClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Form 601 of work orders (table 101, view 701) with the extras ViewActivity.launchViewEditForm
     * puts for a record, or launchCreateForm for a new one (recordId null).
     */
    protected Intent workOrderForm(Long recordId) {
        Intent intent = new Intent(app, com.mivenia.android.ui.forms.FormActivity.class);
        intent.putExtra("appId", 10L);
        intent.putExtra("tableId", 101L);
        intent.putExtra("viewId", 701L);
        intent.putExtra("formId", 601L);
        if (recordId != null) {
            intent.putExtra("viewEditFormId", 601L);
            intent.putExtra("recordId", recordId);
            intent.putExtra("FROM_SEARCH", false);
            intent.putExtra("is_overlay_child_form", false);
        }
        return intent;
    }

    /** A record view of app 10 with the extras the app's view loader (ViewLoadDialogFragment) passes. */
    protected static Intent viewIntent(Activity from, Class<?> cls, long tableId, long viewId) {
        Intent intent = new Intent(from, cls);
        intent.putExtra("appId", 10L);
        intent.putExtra("tableId", tableId);
        intent.putExtra("viewId", viewId);
        intent.putExtra("FROM_SEARCH", false);
        intent.putExtra("FROM_DEEP_LINK", false);
        intent.putExtra("SEARCH_QUERY", (String) null);
        intent.putExtra("FLOW_VARIABLE_SEARCH_REQUESTED", false);
        return intent;
    }

    /**
     * The in-memory Realm stand-in and the app's Realm set-up flag outlive each test's application
     * in this JVM; each test starts with an empty offline store, as a fresh install would.
     */
    private static void forgetOfflineStore() {
        io.realm.RealmConfiguration used = io.realm.Realm.getDefaultConfiguration();
        if (used != null) {
            io.realm.Realm.deleteRealm(used);
            io.realm.Realm.removeDefaultConfiguration();
        }
        com.mivenia.android.lib_base_data.security.RealmWrapper.INSTANCE.setRealmInitialized(false);
    }

    /**
     * Logs in through the login screen (S2) and lets the launcher load the user, which chooses
     * the account; returns the launcher.
     */
    protected DispatchActivity login(String email, String password) {
        LoginActivity login = typeAndLogin(email, password);
        waitFor(login::isFinishing);
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        waitFor(() -> SessionCoordinatorManager.instance.getAccountCoordinator().getAccountId() != 0L);
        // the launcher acts on the cached user, then on the fetched one: a failed fetch clears the
        // session, so a test changes the server (maintenance, no network) only once it has come
        waitFor(() -> {
            kotlinx.coroutines.Job fetch = ReflectionHelpers.getField(dispatch.dispatchViewModel, "getUserJob");
            return fetch != null && fetch.isCompleted();
        });
        return dispatch;
    }

    /** Opens the login screen, types the credentials and presses the login button. */
    protected LoginActivity typeAndLogin(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    protected DispatchActivity login() {
        return login("super@demo.test", "Super#2026");
    }

    /** An access token of super@demo.test from the stand-in server, for the tests' own calls to it. */
    protected String serverToken() {
        FormBody login = new FormBody.Builder().add("username", "super@demo.test").add("password", "Super#2026")
                .add("grant_type", "password").add("client_id", "test").build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/oauth/token").post(login).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("accessToken").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A work order (table 101) as the stand-in server holds it, or null after a 404. */
    protected JsonObject serverRecord(long id) {
        Request get = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/accounts/1001/apps/10/tables/101/records/" + id)
                .header("Authorization", "Bearer " + serverToken()).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            if (r.code() == 404) return null;
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            return o.has("data") ? o : o.getAsJsonObject("record");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A field's value in a record read from the server, or null when it has none. */
    protected static JsonElement value(JsonObject record, long fieldId) {
        for (JsonElement e : record.getAsJsonArray("data")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("fieldMetaId").getAsLong() == fieldId && d.has("value")) return d.get("value");
        }
        return null;
    }

    /** Downloads a view for offline use, as the sync manager runs the read sync with runResourceReadSyncForOneView's extras. */
    protected void readSyncView(long appId, long tableId, long viewId) {
        Bundle extras = new Bundle();
        extras.putLong("viewId", viewId);
        extras.putLong("tableId", tableId);
        extras.putLong("appId", appId);
        AtomicReference<SyncResult> done = Device.sync(app, AndriodAccountSyncUtils.CreateReadSyncAccount(app),
                AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY, extras);
        waitFor(() -> done.get() != null && downloaded(viewId) && !OfflineReadSyncAdapter.isSyncing());
    }

    /**
     * The sync screen's Download, and the read sync it requests run as the sync manager runs it:
     * the offline views (the seed's All Work Orders and All Customers) with their forms and records.
     */
    protected void download() {
        ActivityController<SyncStatusActivity> screen = Robolectric.buildActivity(SyncStatusActivity.class).setup();
        Shadows.shadowOf(screen.get()).clickMenuItem(SyncStatusActivity.SYNC_DOWNLOAD_BUTTON_ID);
        AtomicReference<SyncResult> done = runRequestedSync(AndriodAccountSyncUtils.CreateReadSyncAccount(app),
                AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY);
        waitFor(() -> done.get() != null && downloaded(701L) && downloaded(702L) && !OfflineReadSyncAdapter.isSyncing());
        screen.pause().stop().destroy();
    }

    private static boolean downloaded(long viewId) {
        SyncStatusEnum status = viewStatus(viewId);
        return status != null && status != SyncStatusEnum.SYNCH_STARTED && status != SyncStatusEnum.SYNCH_PENDING;
    }

    /** The sync screen's Upload, and the write sync it requests run as the sync manager runs it. */
    protected void upload() {
        ActivityController<SyncStatusActivity> screen = Robolectric.buildActivity(SyncStatusActivity.class).setup();
        Shadows.shadowOf(screen.get()).clickMenuItem(SyncStatusActivity.SYNC_UPLOAD_BUTTON_ID);
        runRequestedSync(AndriodAccountSyncUtils.CreateWriteSyncAccount(app), AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY);
        screen.pause().stop().destroy();
    }

    private final Map<String, Integer> syncsRun = new HashMap<>();

    /** Runs the sync the app requested of that authority since the last one run, with its extras, as the sync manager does. */
    protected AtomicReference<SyncResult> runRequestedSync(Account account, String authority) {
        ShadowContentResolver.Status asked = ShadowContentResolver.getStatus(account, authority);
        assertTrue("the app requested no sync of " + authority, asked != null && asked.syncRequests > syncsRun.getOrDefault(authority, 0));
        syncsRun.put(authority, asked.syncRequests);
        return Device.sync(app, account, authority, asked.syncExtras);
    }

    /**
     * Saves a new customer in its form (602, All Customers) with the network off, as a user does
     * once the form is downloaded (download()): the change waits in the upload queue, named by its
     * e-mail (the app's offline name leaves out short answers). Returns its uuid.
     */
    protected String saveCustomerOffline(String company, String email) {
        Intent intent = new Intent(app, FormActivity.class).putExtra("appId", 10L).putExtra("tableId", 100L)
                .putExtra("viewId", 702L).putExtra("formId", 602L);
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, intent).setup();
        FormFragment fragment = (FormFragment) form.get().getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> FormTestBase.formAdapter(fragment) != null && FormTestBase.formAdapter(fragment).areFieldsRendered());
        Device.network(app, false);
        FormTestBase.editText(FormTestBase.formAdapter(fragment).getFieldLayoutByName("Company")).setText(company);
        FormTestBase.editText(FormTestBase.formAdapter(fragment).getFieldLayoutByName("Contact Email")).setText(email);
        String uuid = ReflectionHelpers.getField(fragment, "clientTransactionUuid");
        form.get().findViewById(R.id.form_submit_save).performClick();
        // the upload tried at once finds no connection and leaves the change queued
        waitFor(() -> change(uuid) != null && app.getString(R.string.record_save_interrupted_by_offline).equals(change(uuid).getStatusMessage()));
        // and the form's snack tells the user so
        waitFor(() -> form.get().findViewById(R.id.snackbar_text) != null);
        assertTrue(((TextView) form.get().findViewById(R.id.snackbar_text)).getText().toString().endsWith("will be uploaded when you are back online."));
        Device.network(app, true);
        form.pause().stop().destroy();
        return uuid;
    }

    /** A change in the upload queue, or null. */
    protected static ChangeLog change(String uuid) {
        return BaseDataInjector.getInstance().getAppComponent().getChangeLogService().getChangeLogByUuid(uuid);
    }

    /** Restarts the stand-in server from the seed with the offload table switched off: a refused change stays in the queue. */
    protected void serverWithoutOffload() throws IOException {
        reseed(seed -> seed.getAsJsonArray("designatedTables").get(0).getAsJsonObject().addProperty("enabled", false));
    }

    /** Restarts the stand-in server from the seed as changed. */
    protected void reseed(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        Path data = Files.createTempFile("seed", ".json");
        Files.write(data, seed.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(0, data);
        new ServiceEndpoint(app).setEnvironmentUrl("http://localhost:" + server.port());
    }

    /** The offline store's status of a downloaded view, or null when it has none. */
    protected static SyncStatusEnum viewStatus(long viewId) {
        Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
        try {
            List<CachedResourceMetaData> rows = new OfflineDatabaseHelperImpl().getViewCachedResourceMetaDataByViewId(viewId, realm);
            return rows.isEmpty() ? null : rows.get(0).getStatus();
        } finally {
            realm.close();
        }
    }

    /** A QR code of the text, as a picture the camera stand-in hands to the scanner. */
    protected static Bitmap qrCode(String text) throws Exception {
        return Device.qrCode(text);
    }

    /** Lets the main looper run until the condition holds (background calls post back to it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs in and starts the main screen with the intent the launcher sends. */
    protected MainActivity startMain() {
        // the notification prompt is answered already, so only screens are started
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = Shadows.shadowOf(login()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Measures and lays the view out at that size, as a frame of a screen that size would. */
    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The sync screen's errors page, one of its two lists (uploads or downloads). */
    protected static RecyclerView errorList(SyncStatusActivity activity, int container) {
        ViewPager pager = activity.findViewById(R.id.sync_status_view_pager);
        pager.setCurrentItem(SyncStatusPageAdapter.ERROR_WRITE_SYNCS_POSITION);
        waitFor(() -> true);
        Fragment errors = (Fragment) pager.getAdapter().instantiateItem(pager, SyncStatusPageAdapter.ERROR_WRITE_SYNCS_POSITION);
        waitFor(() -> errors.getChildFragmentManager().findFragmentById(container) != null
                && errors.getChildFragmentManager().findFragmentById(container).getView() != null);
        return errors.getChildFragmentManager().findFragmentById(container).requireView().findViewById(R.id.list_view);
    }

    /** Lays out the list and clicks its first row. */
    protected static void clickFirstRow(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list, 1080, 1920);
        View row = list.getChildAt(0);
        View card = row.findViewById(R.id.card_view);
        (card != null && card.hasOnClickListeners() ? card : row).performClick();
        waitFor(() -> true);
    }

    /** The app's calls still under way land in this test, not in the next one's start. */
    @After
    public void stopServer() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() - server.lastAnswered() < 500 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        server.stop();
    }
}
