/*
 * Service that creates the write sync adapter once per process and returns that adapter's binder
 * from onBind. The static lock makes concurrent or repeated onCreate calls share one instance.
 */
package com.mivenia.android.lib_base_data.offline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the sync framework the binder of the write sync adapter (res/xml/sync_adapter_write.xml).
 */
public class OfflineWriteSyncService extends Service {

    private static final Object LOCK = new Object();
    private static OfflineWriteSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new OfflineWriteSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
