package com.mivenia.android.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.AppComponent;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.offline.AndriodAccountSyncUtils;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter;
import com.mivenia.android.lib_base_data.offline.OfflineWriteSyncAdapter;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelperImpl;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.security.RealmWrapper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;

/** Y1-Y5: the offline sync adapters and the sync status screen. */
public class SyncJobsTest extends AppTestBase {

    private ActivityController<SyncStatusActivity> syncStatus;

    private SyncStatusActivity openSyncStatus() {
        login();
        syncStatus = Robolectric.buildActivity(SyncStatusActivity.class).setup();
        waitFor(() -> true);
        return syncStatus.get();
    }

    /** The screen closes its Realm when destroyed, so its lists stop following the store. */
    @After
    public void closeSyncStatus() {
        if (syncStatus != null) {
            syncStatus.pause().stop().destroy();
        }
    }

    @Test
    public void Y4_syncStatusShowsItsSixPages() {
        SyncStatusActivity activity = openSyncStatus();
        ViewPager pager = activity.findViewById(R.id.sync_status_view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.sync_status_sreen_title_overview), pager.getAdapter().getPageTitle(0));
        assertNotNull(activity.findViewById(R.id.sync_status_text));
        pager.setCurrentItem(2);
        waitFor(() -> true);
        assertEquals(activity.getString(R.string.sync_status_sreen_title_pending), pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void Y5_syncNowAsksTheDeclaredAdaptersForUploadAndDownload() {
        SyncStatusActivity activity = openSyncStatus();
        shadowOf(activity).clickMenuItem(SyncStatusActivity.SYNC_ALL_BUTTON_ID);

        Account read = AndriodAccountSyncUtils.CreateReadSyncAccount(app);
        Account write = AndriodAccountSyncUtils.CreateWriteSyncAccount(app);
        assertTrue(ShadowContentResolver.getStatus(write, AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY).syncRequests > 0);
        assertTrue(ShadowContentResolver.getStatus(read, AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY).syncRequests > 0);
        assertTrue(ContentResolver.getIsSyncable(write, AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY) > 0);

        // the requested authority is the one a declared sync adapter serves
        List<ResolveInfo> adapters = app.getPackageManager().queryIntentServices(
                new Intent("android.content.SyncAdapter").setPackage(app.getPackageName()), 0);
        assertEquals(2, adapters.size());
    }

    @Test
    public void Y1_readSyncDownloadsAnOfflineView() {
        login();
        // the adapter the read sync service hands out, run as the sync framework would with the
        // extras runResourceReadSyncForOneView sends
        AbstractThreadedSyncAdapter adapter = new OfflineReadSyncAdapter(app, true);
        Bundle extras = new Bundle();
        extras.putLong("viewId", 701L);
        extras.putLong("tableId", 101L);
        extras.putLong("appId", 10L);
        ContentProviderClient client = app.getContentResolver()
                .acquireContentProviderClient(AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY);
        adapter.onPerformSync(AndriodAccountSyncUtils.CreateReadSyncAccount(app), extras,
                AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY, client, new SyncResult());
        waitFor(() -> viewStatus(701L) == SyncStatusEnum.SYNCH_SUCCESSFUL && !OfflineReadSyncAdapter.isSyncing());
        client.close();
    }

    private static SyncStatusEnum viewStatus(long viewId) {
        Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
        try {
            List<CachedResourceMetaData> rows = new OfflineDatabaseHelperImpl().getViewCachedResourceMetaDataByViewId(viewId, realm);
            return rows.isEmpty() ? null : rows.get(0).getStatus();
        } finally {
            realm.close();
        }
    }

    @Test
    public void Y2_writeSyncUploadsAPendingChange() throws Exception {
        login();
        AppComponent component = BaseDataInjector.getInstance().getAppComponent();
        Record record = new Record(10L, 100L);
        RecordData company = new RecordData();
        company.id = 501L;
        company.fieldMetaId = 501L;
        company.type = ProjectionFieldType.SHORT_ANSWER_FIELD_TYPE;
        company.value = "Offline Traders";
        record.addData(company);
        String uuid = UUID.randomUUID().toString();
        // what a form saved offline leaves behind: a pending change for a new record
        component.getChangeLogService().createChangeLog(record, uuid, null, 100L, 10L, null, null, 602L, 0L,
                null, null, SessionCoordinatorManager.instance.getUserCoordinator().getUserId(), ChangeLog.PENDING, null);

        new OfflineWriteSyncAdapter(app, true).onPerformSync(AndriodAccountSyncUtils.CreateWriteSyncAccount(app),
                new Bundle(), AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY, null, new SyncResult());
        waitFor(() -> ChangeLog.SUCCESS.equals(component.getChangeLogService().getChangeLogByUuid(uuid).getStatus()));

        boolean onServer = false;
        for (Record r : component.getTrackViaService().getRecords(10L, 100L, new HashMap<>()).execute().body().getRecordList()) {
            RecordData data = r.getDataByFieldMetaId(501L);
            onServer |= data != null && "Offline Traders".equals(String.valueOf(data.value));
        }
        assertTrue(onServer);
    }
}
