/*
 * Callbacks announcing a sync's start, its progress with optional status text, and its end.
 */
package com.mivenia.android.lib_base_data.offline;

public interface SyncStatusBroadcaster {
    void broadcastStart();

    void broadcastProgressUpdate();

    void broadcastProgressUpdate(String status);

    void broadcastEnd();
}
