/*
 * Service that creates one read sync adapter per process on the first onCreate and returns its
 * binder on every bind. The static field and the lock keep later service instances from creating a
 * second adapter.
 */
package com.mivenia.android.lib_base_data.offline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the sync framework the binder of the read sync adapter (res/xml/sync_adapter_read.xml).
 */
public class OfflineReadSyncService extends Service {

    private static final Object LOCK = new Object();
    private static OfflineReadSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new OfflineReadSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
