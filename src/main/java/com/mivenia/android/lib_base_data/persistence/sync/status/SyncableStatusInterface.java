/*
 * Describes the read-only status of one sync operation, which callers query through its state
 * flags, date, status and debug messages, title, a context-dependent name and its direction.
 */
package com.mivenia.android.lib_base_data.persistence.sync.status;

import android.content.Context;

import androidx.annotation.IntDef;

import java.util.Date;

public interface SyncableStatusInterface {
    public static final int UPLOAD = 0;
    public static final int DOWNLOAD = 1;

    /**
     * Restricts int values marked with SyncDirection to UPLOAD or DOWNLOAD for lint checks.
     */
    @IntDef({UPLOAD, DOWNLOAD})
    public @interface SyncDirection { }

    boolean isPending();

    boolean isSuccessful();

    boolean isSyncing();

    boolean isError();

    Date getDate();

    String getStatusMessage();

    String getDebugMessage();

    String getTitle();

    String getName(Context context);

    @SyncDirection
    int getSyncDirection();
}
