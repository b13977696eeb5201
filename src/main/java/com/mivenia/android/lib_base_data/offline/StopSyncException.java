/*
 * Checked exception that signals a sync should stop. It can carry a message, a cause or both, plus
 * an optional name of the exception class that caused it.
 */
package com.mivenia.android.lib_base_data.offline;

import javax.annotation.Nullable;

/**
 * Use this to stop the sync from procceeding
 *
 */
public class StopSyncException extends Exception {
    /**
     * Set only by the two-string constructor. It stays null for the other three.
     */
    @Nullable
    public String originalExceptionClass;

    public StopSyncException(String detailMessage) {
        super(detailMessage);
    }

    public StopSyncException(String detailMessage, @Nullable String originalExceptionClass) {
        super(detailMessage);
        this.originalExceptionClass = originalExceptionClass;
    }

    public StopSyncException(Throwable throwable) {
        super(throwable);
    }

    public StopSyncException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
