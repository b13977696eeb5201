package com.mivenia.android.lib_base_data.listener;

import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import org.jetbrains.annotations.Nullable;

/**
 * Every argument may be null, so implementations must cope with a missing sync helper, database or
 * notifier while clearing the cache.
 */
public interface LogoutAction {

    /**
     * Function that will delete the app cache following a logout.
     * The body should be executed asynchronously off the main thread.
     *
     * @param recordSyncUtils record sync utilities
     * @param db DB connections
     * @param callback notification manager
     */
    void deleteCacheAsync(@Nullable final RecordSyncUtils recordSyncUtils, @Nullable final OfflineDatabaseHelper db, final @Nullable XVNotificationManagerInterface callback);
}
