/*
 * Robolectric tests that drive the app's offline sync end to end. Read sync downloads views into
 * the local store, write sync uploads changes saved offline as change-log entries, and the sync
 * status screen lists both across the pages of a ViewPager. Most tests log in, download, save
 * customers offline and upload, then check either the screen or the server. The server is checked
 * directly over HTTP or through the app's own service. The `syncStatus` field is the only state
 * the tests share: a test that opens the screen stores its controller there so the @After method
 * can tear it down.
 */
package com.mivenia.android.ui.sync;

import static com.mivenia.android.ui.forms.FormTestBase.formAdapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Intent;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.run.Device;
import com.mivenia.android.lib_base_data.injection.AppComponent;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.offline.AndriodAccountSyncUtils;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.ui.sync.status.detailPopup.CachedResourceMetaDataSyncDetailDialog;
import com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog;

import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.mivenia.android.lib_base_data.upload.UploadService;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.forms.FormTestBase;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

/** Y1-Y5: the offline sync adapters and the sync status screen. */
public class SyncJobsTest extends AppTestBase {

    /**
     * Set by any test that builds the sync screen, and read by closeSyncStatus. A test that keeps
     * its controller in a local variable instead, as the form tests do, must destroy it itself.
     */
    private ActivityController<SyncStatusActivity> syncStatus;


    /**
     * Logs in before the screen is built, so it opens on a signed-in session. The same controller
     * is stored in the field, so the screen is torn down after the test.
     */
    private SyncStatusActivity openSyncStatus() {
        login();
        syncStatus = Robolectric.buildActivity(SyncStatusActivity.class).setup();
        waitFor(() -> true);
        return syncStatus.get();
    }

    /** The screen closes its Realm when destroyed, so its lists stop following the store. */
    @After
    public void closeSyncStatus() {
        // Stays null in tests that never open the sync screen, such as Y1 and Y2, so the guard
        // skips the teardown for them.
        if (syncStatus != null) {
            // Follows the Android lifecycle order; destroy is the step that closes the screen's
            // Realm.
            syncStatus.pause().stop().destroy();
        }
    }

    /**
     * Leaves three offline changes in three states, and each page of the screen must list the
     * right subset. The order of steps matters: the first change is confirmed SUCCESS before the
     * refused one is saved, and the last is saved after the final upload, so it stays pending.
     * Unlike Y3, which skips serverWithoutOffload and sees its refused change become OFFLOADED,
     * this test keeps the refused change at ERROR.
     */
    @Test
    public void Y4_syncStatusTabsListPendingUploadedAndFailedChanges() throws Exception {
        serverWithoutOffload();
        login();
        download();
        String uploaded = saveCustomerOffline("Uploaded Traders", "office@uploaded.example");
        upload();
        waitFor(() -> ChangeLog.SUCCESS.equals(change(uploaded).getStatus()));
        // the server already holds this company, which must be unique
        String failed = saveCustomerOffline("Acme Plumbing", "north@acme.example");
        upload();
        waitFor(() -> ChangeLog.ERROR.equals(change(failed).getStatus()));
        saveCustomerOffline("Pending Traders", "office@pending.example");

        syncStatus = Robolectric.buildActivity(SyncStatusActivity.class).setup();
        SyncStatusActivity activity = syncStatus.get();
        // The errors page holds the change-log list, read through this id. Its rows are titled by
        // the change's e-mail, and each row's message is the server's refusal.
        RecyclerView errors = errorList(activity, R.id.change_log_fragment);
        assertEquals(List.of("north@acme.example"), rowTexts(errors, R.id.sync_title));
        assertEquals(List.of("Company must be unique; 'Acme Plumbing' is already used"), rowTexts(errors, R.id.sync_msg));
        // pending uploads include the refused change, which holds back the ones behind it
        assertEquals(List.of("north@acme.example", "office@pending.example"),
                rowTexts(pageList(activity, SyncStatusPageAdapter.PENDING_WRITE_SYNCS_POSITION), R.id.sync_title));
        assertEquals(List.of("office@uploaded.example"),
                rowTexts(pageList(activity, SyncStatusPageAdapter.SUCCESSFUL_WRITE_SYNCS_POSITION), R.id.sync_title));
        // The all-writes page lists every change in save order, whatever its status.
        assertEquals(List.of("office@uploaded.example", "north@acme.example", "office@pending.example"),
                rowTexts(pageList(activity, SyncStatusPageAdapter.ALL_WRITE_SYNCS_POSITION), R.id.sync_title));
        // the downloaded views and their forms
        assertEquals(List.of("Customer", "All Customers", "Work Order", "All Work Orders"),
                rowTexts(pageList(activity, SyncStatusPageAdapter.ALL_READ_SYNCS_POSITION), R.id.sync_title));
    }

    /**
     * Brings the screen back after a pause/stop/restart/resume round trip. The errors page must
     * then still hold exactly two child fragments, the change-log and cached-resource lists (the
     * ids given to errorList). A count above two would mean the lists were added again when the
     * screen came back.
     */
    @Test
    public void M17_errorsPageHoldsOneOfEachListAfterTheUserComesBack() {
        SyncStatusActivity activity = openSyncStatus();
        // Called only for its side effect: the errors page and its child lists are created before
        // the lifecycle round trip, not after it.
        errorList(activity, R.id.change_log_fragment);
        syncStatus.pause().stop().restart().resume();
        waitFor(() -> true);
        ViewPager pager = activity.findViewById(R.id.sync_status_view_pager);
        // instantiateItem is used to get the fragment the pager already holds for that position.
        Fragment errors = (Fragment) pager.getAdapter().instantiateItem(pager, SyncStatusPageAdapter.ERROR_WRITE_SYNCS_POSITION);
        assertEquals(2, errors.getChildFragmentManager().getFragments().size());
    }

    /**
     * Checks which sync adapters each menu item asks for. Robolectric's ShadowContentResolver
     * counts requestSync calls per account and authority in `syncRequests`.
     */
    @Test
    public void Y5_menuSyncsUploadsDownloadsAndDeletesTheCache() throws Exception {
        SyncStatusActivity activity = openSyncStatus();
        shadowOf(activity).clickMenuItem(SyncStatusActivity.SYNC_ALL_BUTTON_ID);

        Account read = AndriodAccountSyncUtils.CreateReadSyncAccount(app);
        Account write = AndriodAccountSyncUtils.CreateWriteSyncAccount(app);
        // Sync-all must have asked both the write adapter and the read adapter at least once.
        assertTrue(ShadowContentResolver.getStatus(write, AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY).syncRequests > 0);
        assertTrue(ShadowContentResolver.getStatus(read, AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY).syncRequests > 0);
        // A value above zero means the write account is marked syncable for the offline write
        // authority.
        assertTrue(ContentResolver.getIsSyncable(write, AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY) > 0);

        // download only asks the read adapter alone; what it asks is run, for the cache the delete below clears
        ShadowContentResolver.Status writes = ShadowContentResolver.getStatus(write, AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY);
        // getStatus hands back the shadow's stored Status object, whose counter requestSync raises
        // in place. The two references therefore show later counts without being fetched again.
        ShadowContentResolver.Status reads = ShadowContentResolver.getStatus(read, AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY);
        int uploads = writes.syncRequests;
        // Download must add exactly one read request. For example, with 1 read request so far,
        // `asked` is 2, and `uploads` must stay unchanged.
        int asked = reads.syncRequests + 1;
        shadowOf(activity).clickMenuItem(SyncStatusActivity.SYNC_DOWNLOAD_BUTTON_ID);
        assertEquals(uploads, writes.syncRequests);
        assertEquals(asked, reads.syncRequests);
        // Runs the read request just made. The wait then requires both downloaded views (701 and
        // 702) to be SYNCH_SUCCESSFUL and the adapter to be idle, so the cache delete below acts
        // on a finished download.
        runRequestedSync(read, AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY);
        waitFor(() -> viewStatus(701L) == SyncStatusEnum.SYNCH_SUCCESSFUL && viewStatus(702L) == SyncStatusEnum.SYNCH_SUCCESSFUL
                && !OfflineReadSyncAdapter.isSyncing());

        // upload only asks the write adapter alone (Y2 runs what it asks)
        String uuid = saveCustomerOffline("Menu Traders", "office@menu.example");
        shadowOf(activity).clickMenuItem(SyncStatusActivity.SYNC_UPLOAD_BUTTON_ID);
        // Upload adds one write request and leaves the read count at `asked`.
        assertEquals(uploads + 1, writes.syncRequests);
        assertEquals(asked, reads.syncRequests);

        // delete cache, confirmed: the downloads and the change log are gone
        shadowOf(activity).clickMenuItem(SyncStatusActivity.SYNC_DELETE_BUTTON_ID);
        // The delete menu opens a list dialog whose first item is the delete-cache entry. Clicking
        // that item opens a second AlertDialog, whose positive button confirms the delete.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(activity.getString(R.string.delete_cache), items.getAdapter().getItem(0));
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmed delete, both view statuses and the saved change are gone, and the
        // read page shows no rows.
        waitFor(() -> viewStatus(701L) == null && viewStatus(702L) == null && change(uuid) == null);
        assertEquals(List.of(), rowTexts(pageList(activity, SyncStatusPageAdapter.ALL_READ_SYNCS_POSITION), R.id.sync_title));
    }

    @Test
    public void Y1_readSyncDownloadsAnOfflineView() {
        login();
        download();
        // A single login and download is enough for view 701 to reach SYNCH_SUCCESSFUL.
        assertEquals(SyncStatusEnum.SYNCH_SUCCESSFUL, viewStatus(701L));
    }

    @Test
    public void Y2_writeSyncUploadsAPendingChange() throws Exception {
        login();
        download();
        // The change's uuid is the key change() uses to look up its change-log entry.
        String uuid = saveCustomerOffline("Offline Traders", "office@offline.example");
        upload();
        waitFor(() -> ChangeLog.SUCCESS.equals(change(uuid).getStatus()));
        // serverCustomers maps company to e-mail, so this reads the server's copy of the uploaded
        // record.
        assertEquals("office@offline.example", serverCustomers().get("Offline Traders"));
    }

    @Test
    public void Y4_pendingChangeNamedByItsLongFirstValueShortened() {
        login();
        download();
        // Opens form 602 on table 100 (the customers table serverCustomers reads) through view
        // 702. That form has the Company and Address fields used below.
        Intent intent = new Intent(app, FormActivity.class).putExtra("appId", 10L).putExtra("tableId", 100L)
                .putExtra("viewId", 702L).putExtra("formId", 602L);
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, intent).setup();
        FormFragment fragment = (FormFragment) form.get().getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> formAdapter(fragment) != null && formAdapter(fragment).areFieldsRendered());
        // The network goes off before the save, so the save is kept as a change-log entry carrying
        // the record_save_interrupted_by_offline message.
        Device.network(app, false);
        // 35 characters repeated 8 times gives 280, longer than the 254 the identifier may hold.
        String address = "Unit 4, Long Meadow Business Park, ".repeat(8);
        FormTestBase.editText(formAdapter(fragment).getFieldLayoutByName("Company")).setText("Meadow Traders");
        FormTestBase.editText(formAdapter(fragment).getFieldLayoutByName("Address")).setText(address);
        // The fragment keeps the uuid of its pending change in this private field, which is read
        // by reflection to find the change.
        String uuid = ReflectionHelpers.getField(fragment, "clientTransactionUuid");
        form.get().findViewById(R.id.form_submit_save).performClick();
        waitFor(() -> change(uuid) != null && app.getString(R.string.record_save_interrupted_by_offline).equals(change(uuid).getStatusMessage()));
        Device.network(app, true);
        form.pause().stop().destroy();
        // the pending change is named by the address, shortened to the name's 254 characters
        assertEquals(address.substring(0, 251) + "...", change(uuid).getIdentifier());
    }

    // ---------------------------------------------------------------------------------------------
    // failed changes and downloads, offline reads, notifications

    /** The customers (table 100) the server holds: each company's contact e-mail. */
    private static java.util.Map<String, String> serverCustomers() throws java.io.IOException {
        // Keys are company values (field 501) and values are e-mails (field 502). A record missing
        // either field gets null in that place. Two records with the same company keep only the
        // later one, so Y6 renames the old Acme record before it reads "Acme Plumbing".
        java.util.Map<String, String> emails = new HashMap<>();
        // Runs a synchronous call for app 10, table 100, with an empty query map, through the
        // app's own service and so with its session.
        for (Record r : BaseDataInjector.getInstance().getAppComponent().getTrackViaService()
                .getRecords(10L, 100L, new HashMap<>()).execute().body().getRecordList()) {
            RecordData company = r.getDataByFieldMetaId(501L);
            RecordData email = r.getDataByFieldMetaId(502L);
            emails.put(company == null ? null : String.valueOf(company.value), email == null ? null : String.valueOf(email.value));
        }
        return emails;
    }

    /** That text of each row the list shows. */
    private static List<String> rowTexts(RecyclerView list, int id) {
        // Lays the list out at 1080x1920 after its adapter is set, so RecyclerView creates its
        // child rows. Only rows that fit in that height become children and are read.
        waitFor(() -> list.getAdapter() != null);
        layOut(list, 1080, 1920);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The list of a page of the sync screen, shown as the user swipes to it. */
    private static RecyclerView pageList(SyncStatusActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.sync_status_view_pager);
        // Selecting the page as a swipe would lets the pager create its fragment before
        // instantiateItem asks for it.
        pager.setCurrentItem(position);
        waitFor(() -> true);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        // The page's view is created later than its fragment, so the list is looked up only once
        // the view exists.
        waitFor(() -> page.getView() != null);
        return page.requireView().findViewById(R.id.list_view);
    }

    /** A finger down and up on the first row's title, through the list as a touch on the screen goes. */
    private static void tapFirstRowTitle(RecyclerView list) {
        // Waits for at least one row so that getChildAt(0) exists after layout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list, 1080, 1920);
        View title = list.getChildAt(0).findViewById(R.id.sync_title);
        // Walks up from the title to the list, adding each view's offset in its parent, which
        // turns the title's centre into list coordinates. For example, a 200x40 title at left 16
        // in a row at top 0 gives x = 100 + 16 = 116 and y = 20.
        float x = title.getWidth() / 2f, y = title.getHeight() / 2f;
        for (View v = title; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap. The list passes it to the
        // child under that point, which is how the row's card gets the click.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * A refused change is opened from the errors page, its detail is checked, and then it is
     * reset, exported, retried after a server-side rename, and finally deleted.
     */
    @Test
    public void Y6_failedChangeCanBeExportedRetriedAndDeleted() throws Exception {
        serverWithoutOffload();
        login();
        download();
        // the server already holds this company, which must be unique
        String uuid = saveCustomerOffline("Acme Plumbing", "field@acme.example");
        upload();
        waitFor(() -> ChangeLog.ERROR.equals(change(uuid).getStatus()));

        // The screen is built here instead of through openSyncStatus, because the test has already
        // logged in. It is still stored in the field, so the screen is torn down after the test.
        syncStatus = Robolectric.buildActivity(SyncStatusActivity.class).setup();
        SyncStatusActivity activity = syncStatus.get();
        // a tap on the row's text reaches its card
        tapFirstRowTitle(errorList(activity, R.id.change_log_fragment));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(detail), detail instanceof ChangeLogSyncDetailDialog);
        assertEquals("Company must be unique; 'Acme Plumbing' is already used", text(detail, R.id.sync_msg));
        // the form's fields with the values of the change, once the form has loaded
        ViewGroup rows = detail.findViewById(R.id.sync_change_list);
        // The rows appear only after the form has loaded. The first two rows are Company and then
        // the e-mail field.
        waitFor(() -> rows.getChildCount() > 1);
        assertEquals("Acme Plumbing", ((TextView) rows.getChildAt(0).findViewById(R.id.field_value)).getText().toString());
        assertEquals("field@acme.example", ((TextView) rows.getChildAt(1).findViewById(R.id.field_value)).getText().toString());

        // reset puts it back in the queue for the next upload
        detail.findViewById(R.id.reset_status_button).performClick();
        // Checked straight after the click, because reset sets the status at once.
        assertEquals(ChangeLog.PENDING, change(uuid).getStatus());

        // export this change: the file goes to the share sheet
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        detail.findViewById(R.id.export_button).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        // Picks the first export choice. The chooser wraps the ACTION_SEND intent in EXTRA_INTENT,
        // and the file rides in EXTRA_STREAM.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // once the office renames the customer it had, the retried change goes through
        renameCustomer(10001L, "Acme Plumbing (old)");
        upload();
        waitFor(() -> ChangeLog.SUCCESS.equals(change(uuid).getStatus()));
        assertEquals("field@acme.example", serverCustomers().get("Acme Plumbing"));
        detail.findViewById(R.id.cancel_button).performClick();

        // a second change for that company is refused; delete, confirmed, removes it
        String again = saveCustomerOffline("Acme Plumbing", "yard@acme.example");
        upload();
        waitFor(() -> ChangeLog.ERROR.equals(change(again).getStatus()));
        clickFirstRow(errorList(activity, R.id.change_log_fragment));
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> change(again) == null);
        // Confirming the delete also closes the detail dialog. The earlier successful change is
        // left as it was.
        assertTrue(!refused.isShowing());
        assertEquals(ChangeLog.SUCCESS, change(uuid).getStatus());
    }

    /** Someone else renames a customer on the server. */
    private void renameCustomer(long id, String company) throws java.io.IOException {
        // Sends a PUT straight to the server, bearing serverToken, that sets field 501. The
        // company text goes into the JSON unescaped, so callers pass plain text without quotes or
        // backslashes.
        Request put = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/accounts/1001/apps/10/tables/100/records/" + id)
                .header("Authorization", "Bearer " + serverToken())
                .put(okhttp3.RequestBody.create("{\"data\":[{\"fieldMetaId\":501,\"value\":\"" + company + "\"}]}",
                        okhttp3.MediaType.get("application/json"))).build();
        // The answer is closed without a status check. The upload that follows asserts the
        // outcome.
        new OkHttpClient().newCall(put).execute().close();
    }

    @Test
    public void Y3_stuckChangesAreOffloadedIntoTheDesignatedTable() throws Exception {
        // Runs without serverWithoutOffload, so the refused change goes to the offload table.
        login();
        download();
        // the server already holds this company, which must be unique
        String refused = saveCustomerOffline("Acme Plumbing", "stuck@acme.example");
        // Saved after the refused change, so it is held back with it and is offloaded too.
        String behind = saveCustomerOffline("Stuck Traders", "office@stuck.example");
        upload();
        // the refused change stops the upload; the changes are exported into a record of the offload
        // table, after which both leave the upload queue
        waitFor(() -> ChangeLog.OFFLOADED.equals(change(refused).getStatus()) && ChangeLog.OFFLOADED.equals(change(behind).getStatus()));
        List<Record> offloaded = offloadRecords(BaseDataInjector.getInstance().getAppComponent());
        // Both changes go into one record of table 130 in app 11.
        assertEquals(1, offloaded.size());
        assertEquals("Field Service", String.valueOf(offloaded.get(0).getDataByFieldMetaId(570L).value));
        RecordData file = offloaded.get(0).getDataByFieldMetaId(573L);
        assertNotNull(file);
        // The file field counts as present whether the server sends a value or only an identifier.
        assertNotNull(file.value != null ? file.value : file.identifier);
    }

    private static List<Record> offloadRecords(AppComponent component) {
        try {
            return component.getTrackViaService().getRecords(11L, 130L, new HashMap<>()).execute().body().getRecordList();
        } catch (java.io.IOException e) {
            // Turns an IO failure into a test failure with its cause attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void Y9_attachedDocumentIsUploadedByTheUploadService() throws Exception {
        login();
        // Work order 11005; serverFile later reads field 522 of that same record in table 101.
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, workOrderForm(11005L)).setup();
        FormActivity activity = form.get();
        BaseFieldLayout<?> report = attachMeterReading(activity);

        // the form queues the file; the system would start the upload service with this intent
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);

        // saving waits for the upload, then attaches the uploaded file to the record
        activity.findViewById(R.id.form_submit_save).performClick();
        String bearer = "Bearer " + serverToken();
        byte[][] stored = new byte[1][];
        // One-element arrays let the lambda assign a value, since captured locals must be
        // effectively final. serverFile returns null until the server answers 200, so this keeps
        // polling.
        waitFor(() -> (stored[0] = serverFile(bearer, 11005L, 522L)) != null);
        assertEquals("Meter 4471: 1290 kWh\n", new String(stored[0], StandardCharsets.UTF_8));
        form.pause().stop().destroy();
    }

    @Test
    public void Y9_documentClearedWhileUploadingIsNotUploaded() throws Exception {
        login();
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, workOrderForm(11005L)).setup();
        FormActivity activity = form.get();
        BaseFieldLayout<?> report = attachMeterReading(activity);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // Collects every UPLOAD_STATUS the service broadcasts, or -1 when a broadcast carries
        // none.
        List<Integer> statuses = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                statuses.add(intent.getIntExtra("UPLOAD_STATUS", -1));
            }
        }, new android.content.IntentFilter(UploadService.getActionBroadcast()));

        // a slow server: the token refresh before the upload is let through, the upload is held
        server.hold(true);
        UploadService service = Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        long started = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - started > 500);
        server.hold(false);
        server.hold(true);
        waitFor(() -> System.currentTimeMillis() - started > 1000);
        // the user clears the field while its file is still uploading
        report.findViewById(R.id.clearButton).performClick();
        server.hold(false);
        // the service lets its wake lock go once the upload has ended, either way
        android.os.PowerManager.WakeLock lock = ReflectionHelpers.getField(service, "mWakeLock");
        waitFor(() -> !lock.isHeld());
        long ended = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - ended > 300);
        // neither a completion nor an error is reported for the cancelled upload
        assertTrue(String.valueOf(statuses), statuses.isEmpty());
        form.pause().stop().destroy();
    }

    /** Picks a meter reading into the shown work order's "Report" field, as the file picker hands it back. */
    private BaseFieldLayout<?> attachMeterReading(FormActivity activity) throws Exception {
        // Waits for the data source and the rendered fields, so that the "Report" field layout
        // exists.
        FormFragment fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> formAdapter(fragment) != null && formAdapter(fragment).getFormDataSource() != null
                && formAdapter(fragment).areFieldsRendered());
        BaseFieldLayout<?> report = formAdapter(fragment).getFieldLayoutByName("Report");
        report.findViewById(R.id.sdcard_btn_icon).performClick();
        Intent chooser = null;
        // Taps the field's file-picker icon, then takes started activities until the
        // ACTION_CHOOSER one, since that is the intent the result must answer.
        while (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        File picked = new File(app.getFilesDir(), "meter-reading.txt");
        Files.write(picked.toPath(), "Meter 4471: 1290 kWh\n".getBytes(StandardCharsets.UTF_8));
        // The authority is the package name plus ".fileprovider". The content URI is handed back
        // as the picker's RESULT_OK data.
        android.net.Uri content = androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", picked);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(content));
        return report;
    }

    /** The file the server holds in that field of a work order, or null while it has none. */
    private byte[] serverFile(String bearer, long recordId, long fieldId) {
        // Goes straight to the server with the given bearer. Any code other than 200 counts as "no
        // file yet".
        Request get = new Request.Builder().header("Authorization", bearer).url("http://127.0.0.1:" + server.port()
                + "/accounts/1001/apps/10/tables/101/records/" + recordId + "/files/" + fieldId).build();
        try (Response file = new OkHttpClient().newCall(get).execute()) {
            return file.code() == 200 ? file.body().bytes() : null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void Y7_failedDownloadShowsItsReasonInTheDetail() {
        login();
        // a view the account does not have: the server answers 404
        readSyncView(10L, 101L, 799L);
        assertEquals(SyncStatusEnum.SYNCH_FAILED, viewStatus(799L));

        syncStatus = Robolectric.buildActivity(SyncStatusActivity.class).setup();
        // Failed downloads are listed on the errors page in the cached-resource list, not the
        // change-log list.
        clickFirstRow(errorList(syncStatus.get(), R.id.cached_resource_fragment));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(detail), detail instanceof CachedResourceMetaDataSyncDetailDialog);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sync_status_msg_container).getVisibility());
        // the server's answer to the missing view
        assertEquals("Not Found", text(detail, R.id.sync_msg));
        assertEquals(app.getString(SyncStatusEnum.SYNCH_FAILED.statusStringId), text(detail, R.id.sync_status));
    }

    @Test
    public void Y10_syncErrorNotificationOpensTheSyncErrors() {
        // The failing read sync of view 799 posts the error notification checked below.
        login();
        readSyncView(10L, 101L, 799L);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = null;
        // The last posted notification whose title is resource_sync_error is the one kept.
        for (Notification posted : shadowOf(nm).getAllNotifications()) {
            n = app.getString(R.string.resource_sync_error).equals(posted.extras.getString(Notification.EXTRA_TITLE)) ? posted : n;
        }
        assertNotNull(n);
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).length() > 0);
        // tapping it opens the sync screen; the mute action opens the setting
        Intent[] opened = shadowOf(n.contentIntent).getSavedIntents();
        // The content intent may carry several intents; the last one is the screen that opens, the
        // sync screen.
        Intent target = opened[opened.length - 1];
        assertEquals(SyncStatusActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(com.mivenia.android.ui.notifications.NotificationSettingsActivity.class.getName(),
                shadowOf(n.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        // Opening the screen from the notification's intent must not fail. It is stored in the
        // field, so it is torn down after the test.
        syncStatus = Robolectric.buildActivity(SyncStatusActivity.class, target).setup();
    }

    @Test
    public void Y8_downloadedViewOpensOfflineFromTheCache() {
        // With the network off and the server stopped, anything the grid shows must come from the
        // download.
        Activity launcher = login();
        download();

        // no network and no server any more
        Device.network(app, false);
        server.stop();

        Intent intent = new Intent(launcher, GridViewActivity.class)
                .putExtra("appId", 10L).putExtra("tableId", 101L).putExtra("viewId", 701L)
                .putExtra("FROM_SEARCH", false).putExtra("FROM_DEEP_LINK", false)
                .putExtra("SEARCH_QUERY", (String) null).putExtra("FLOW_VARIABLE_SEARCH_REQUESTED", false);
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, intent).setup().get();
        // the count comes in its own answer, after the records
        waitFor(() -> grid.getRecordDataSource() != null && grid.getRecordDataSource().getRecords() != null
                && grid.getRecordDataSource().getRecords().size() == 25
                && "(30 Total Records)".equals(((TextView) grid.findViewById(R.id.total_records)).getText().toString()));
    }

    @Test
    public void Y8_offlineFilteredViewKeepsEveryFilter() {
        login();
        download();
        Device.network(app, false);
        server.stop();

        // open work orders assigned to Sam: the seed assigns him none
        com.mivenia.android.lib_base_data.network.request.FilterGroupRequest mine =
                new com.mivenia.android.lib_base_data.network.request.FilterGroupRequest();
        // Two equality filters, on fields 524 and 514, evaluated offline against the downloaded
        // view 701.
        mine.setFieldFilters(List.of(filter(524L, "2001"), filter(514L, "Open")));
        com.mivenia.android.lib_base_data.network.request.RequestOptions options =
                new com.mivenia.android.lib_base_data.network.request.RequestOptions().setViewId(701L);
        List<Record> shown = BaseDataInjector.getInstance().getAppComponent().getXVDataService()
                .getFilteredRecordsObservable(10L, 101L, options, mine, false).toBlocking().first().getRecordList();
        assertEquals(0, shown.size());
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so the error handler sees
     * the 422 that the second interceptor builds. The second one never calls proceed, so the
     * server at that URL is not contacted.
     */
    @Test
    public void Y8_errorAnswerWithNoCaseKeepsItsBody() throws Exception {
        // a 422 answer, which the error handler passes on, reaches the caller with its body
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new com.mivenia.android.lib_base_data.network.interceptor.ErrorHandlderInterceptor(app))
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                        .code(422).message("Unprocessable").body(okhttp3.ResponseBody.create("{\"message\":\"Bad value\"}",
                                okhttp3.MediaType.get("application/json"))).build())
                .build();
        try (Response answer = client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + "/").build()).execute()) {
            // The body can be read only once; try-with-resources closes the response afterwards.
            assertEquals("{\"message\":\"Bad value\"}", answer.body().string());
        }
    }

    /**
     * Builds an equality filter ("=") on one field and value.
     */
    private static com.mivenia.android.lib_base_data.network.request.FieldFilterRequest filter(long fieldMetaId, String value) {
        com.mivenia.android.lib_base_data.network.request.FieldFilterRequest f =
                new com.mivenia.android.lib_base_data.network.request.FieldFilterRequest();
        f.setFieldMetaId(fieldMetaId);
        f.setOperator("=");
        f.setValue(value);
        return f;
    }
}
