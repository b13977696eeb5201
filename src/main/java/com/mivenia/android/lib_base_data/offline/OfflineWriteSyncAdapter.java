/*
 * Sync adapter that uploads locally saved changes when the Android sync framework runs it.
 * onPerformSync checks for a refresh token and asks the user coordinator to load the current user.
 * In that callback it starts an AsyncTask that hands the framework's SyncResult to
 * WriteSyncHelper.startWriteSync. The sync thread blocks on a latch until the task finishes, so
 * the framework sees the sync as running for the whole upload.
 */
package com.mivenia.android.lib_base_data.offline;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;

import kotlin.Unit;

import timber.log.Timber;

public class OfflineWriteSyncAdapter extends AbstractThreadedSyncAdapter {

    private static String TAG = OfflineWriteSyncAdapter.class.getName();

    protected XVGsonConverter gsonConverter;
    protected TrackViaService trackViaService;
    /**
     * Points at the SyncResult of the latest run, and is assigned on the AsyncTask thread just
     * before the upload starts.
     */
    protected SyncResult syncResult;

    public OfflineWriteSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);

        initialize();
    }

    public OfflineWriteSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);

        initialize();
    }

    /**
     * Called by both constructors after super, so getContext is already set. It pulls the network
     * service from the injector's app component and gets the Gson converter for this context.
     */
    protected void initialize() {
        trackViaService = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();
        gsonConverter = XVGsonConverter.getConverter(getContext());
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, final SyncResult syncResult) {
        Timber.tag(TAG).i("Offline write sync adapter has started, making sure the user can sync");

        // The user value is not used; loading it only gates the upload. The upload runs on an
        // AsyncTask thread and this method waits until it has finished.
        // getUserAsync never calls back without a refresh token, so there is nothing to wait for.
        if (SessionCoordinatorManager.instance.getAuthCoordinator().getRefreshToken().isEmpty()) {
            return;
        }
        // Count of one: the task's finally block counts down whether startWriteSync returns or
        // throws, so the await below does not hang on a failed upload.
        final CountDownLatch uploadDone = new CountDownLatch(1);
        SessionCoordinatorManager.instance.getUserCoordinator().getUserAsync(SessionCoordinatorManager.instance.getAccountId(),
                user -> {
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... params) {
                            try {
                                Timber.i("Starting write sync upload in the background...");
                                OfflineWriteSyncAdapter.this.syncResult = syncResult;
                                syncResult.delayUntil = 1;
                                WriteSyncHelper writeSyncHelper = new WriteSyncHelper(syncResult, getContext());
                                writeSyncHelper.startWriteSync();
                                Timber.tag(getTag()).i("Results debug string: " + syncResult.toDebugString());
                                return true;
                            } finally {
                                uploadDone.countDown();
                            }
                        }
                    }.execute();
                    // The callback is a Kotlin function type, so Java code must return Unit
                    // explicitly.
                    return Unit.INSTANCE;
                });
        try {
            uploadDone.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns at once, while the AsyncTask keeps running
            // and may still write to syncResult.
            Thread.currentThread().interrupt();
        }
    }

    static String getTag() {
        return TAG;
    }
}
