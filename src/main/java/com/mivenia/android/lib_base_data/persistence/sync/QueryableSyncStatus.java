package com.mivenia.android.lib_base_data.persistence.sync;

/**
 * Implemented by components that can be told to re-query their data.
 */
public interface QueryableSyncStatus {

    /**
     * Asks the implementer to load its data again; what gets reloaded is up to each
     * implementation.
     */
    void reQueryData();
}
