/*
 * Offers two user-facing offline actions: wiping the local offline cache and starting a manual
 * sync. deleteOfflineCache shows a two-item menu and, only after a second yes/no confirmation,
 * hands off to deleteCacheAsync. deleteCacheAsync clears records, cached metadata, cached files
 * and change logs on a background thread, compacts the Realm file and zeroes the stored sync
 * state. Back on the main thread it dismisses the progress overlay and fires the optional
 * callback. syncNow requests the write and/or read sync jobs for the chosen SyncType, then either
 * broadcasts a start flag or, when offline, shows a snackbar.
 */
package com.mivenia.android.lib_base_ui.sync;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.offline.AndriodAccountSyncUtils;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;

import io.realm.Realm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SyncUiUtil {

    /**
     * Values allowed by the SyncType annotation; BOTH has no case of its own in syncNow and is
     * handled by the default branch there, as any other string would be at runtime.
     */
    public static final String DOWNLOAD = "DOWNLOAD";
    public static final String UPLOAD = "UPLOAD";
    public static final String BOTH = "BOTH";

    /**
     * Picking the delete item opens a confirmation dialog, and only its yes button starts the
     * deletion; the other menu item and the no button close without further action here. The
     * callback may be null.
     */
    public static void deleteOfflineCache(final BaseActivity currentActivity, final RecordSyncUtils recordSyncUtils, final OfflineDatabaseHelper databaseHelper, final XVNotificationManagerInterface notificationManager, @Nullable final DeleteCacheCallback callback) {
        XVAlertDialog.Builder builder = XVAlertDialog.Builder.create(currentActivity);

        final String clearStr = currentActivity.getString(R.string.delete_cache);
        final String[] items = {clearStr , currentActivity.getString(R.string.cancel_cached_record)};

        builder.setTitle(currentActivity.getString(R.string.offline_cache)).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen entry is matched by its text rather than its index, so this branch
                // keeps working if the item order changes.
                if(items[which].equals(clearStr)) {
                    XVAlertDialog.Builder builder2 = XVAlertDialog.Builder.create(currentActivity);
                    builder2.setTitle(currentActivity.getString(R.string.confirm_delete_cache_title)).setMessage(currentActivity.getString(R.string.confirm_delete_cache_message)).setPositiveButton(currentActivity.getString(R.string.yes_first_letter_cap), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            deleteCacheAsync(currentActivity, recordSyncUtils, databaseHelper, notificationManager, callback);
                        }
                    }).setNegativeButton(currentActivity.getString(R.string.no_first_letter_cap), null).show();
                }
            }
        });
        builder.show();
    }


    /**
     * Progress is shown before the task starts and dismissed after it ends only when the context
     * is a BaseActivity; any other Context still gets the deletion and the callback, just without
     * the overlay.
     */
    public static void deleteCacheAsync(final Context context, final RecordSyncUtils recordSyncUtils, final OfflineDatabaseHelper offlineDatabaseHelper, final XVNotificationManagerInterface notificationManager, @Nullable final DeleteCacheCallback callback)
    {
        //show progress while the cache is being deleted
        if( context instanceof BaseActivity)
        {
            ((BaseActivity) context).showProgress(((BaseActivity) context).getString(R.string.deleting_cache));
        }

        // Captured once so the background clearing and settings calls use the application context
        // rather than the caller's context.
        final Context appContext = context.getApplicationContext();
        //delete in the background
        AsyncTask<Void,Void,Void> asyncTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                RealmWrapper realmWrapper = RealmWrapper.INSTANCE;
                // Opened on the background thread and shared by the metadata and record clearing
                // and the ChangeLog delete below.
                Realm realmDefault = realmWrapper.getDefaultInstance();

                recordSyncUtils.deleteEverything(appContext);
                offlineDatabaseHelper.clearAllCachedResourceMetaData(appContext, realmDefault);
                offlineDatabaseHelper.clearOfflineRecords(realmDefault);

                FileSystemUtils.deleteUserDataCachDir(appContext);

                // Every ChangeLog row is removed in a single transaction, after the records and
                // cached files are gone.
                realmDefault.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.delete(ChangeLog.class);
                    }
                });
                // Realm only compacts a file with no open instances, so this instance must be
                // closed before compactRealm runs on the current account's configuration.
                realmDefault.close();

                //compact the realm file
                Realm.compactRealm(realmWrapper.getRealmDefaultConfiguration(SessionCoordinatorManager.instance.getAccountCoordinator().getAccountId()));

                //reset the sync timestamps
                UserSettingsManager.getInstance(appContext).setLastSyncStopDate(0);
                // Both sync dates are set to 0 and both item counters are reset, so the stored
                // sync history is cleared along with the data.
                UserSettingsManager.getInstance(appContext).setLastSyncStartDate(0);
                UserSettingsManager.getInstance(appContext).resetWriteSyncItemsCount();
                UserSettingsManager.getInstance(appContext).resetReadSyncItemsCount();

                // When no manager is passed, any existing sync error notifications stay visible.
                if(notificationManager != null) { //cancel notifications also if we have them.
                    notificationManager.cancelWriteSyncErrorNotification();
                    notificationManager.cancelReadSyncErrorNotification();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if( context instanceof BaseActivity)
                {
                    ((BaseActivity) context).dismissProgress();
                }

                // Runs on the main thread only after all clearing has finished, so the callback
                // can update UI.
                if(callback != null) {
                    callback.cacheDeleted();
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * The stored start date is zeroed and the sync jobs are requested before connectivity is
     * checked, so they are requested even when the device is offline.
     */
    public static void syncNow(final BaseActivity currentActivity, final OfflineDatabaseHelper databaseHelper, @SyncType String syncType) {
        UserSettingsManager.getInstance(currentActivity.getApplicationContext()).setLastSyncStartDate(0);

        String extra;

        //if they want both, do write first, then read
        switch (syncType)
        {
            case DOWNLOAD:
                extra = "read_sync_start";
                AndriodAccountSyncUtils.runResourceReadSync(currentActivity);
                break;
            case UPLOAD:
            {
                extra = "write_sync_start";
                AndriodAccountSyncUtils.runResourceWriteSync(currentActivity);
                break;
            }
            // BOTH lands here: the write sync is requested before the read sync, and the broadcast
            // reports a read start, the same extra as DOWNLOAD.
            default:
                extra = "read_sync_start";
                //get write sync items
                AndriodAccountSyncUtils.runResourceWriteSync(currentActivity);
                AndriodAccountSyncUtils.runResourceReadSync(currentActivity);
                break;
        }

        // Only when connected is an intent sent on the action supplied by the database helper,
        // carrying the chosen extra set to true.
        if (ContextExtKt.isNetworkConnected(currentActivity.getApplicationContext())) {
            Intent i = new Intent(databaseHelper.getActionBroadcast());
            i.putExtra(extra, true);
            currentActivity.sendBroadcast(i);
        } else {
            currentActivity.showSnackNonSevereError(currentActivity.getString(R.string.no_sync_when_offline));
        }
    }

    /**
     * Restricts syncType arguments to these three strings at compile time; with SOURCE retention
     * nothing is checked at runtime.
     */
    @StringDef({DOWNLOAD, UPLOAD, BOTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncType {}

    /**
     * Called on the main thread once deleteCacheAsync has finished all its work.
     */
    public interface DeleteCacheCallback
    {
        void cacheDeleted();
    }
}
