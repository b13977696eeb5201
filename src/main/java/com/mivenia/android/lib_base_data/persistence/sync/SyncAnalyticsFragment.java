package com.mivenia.android.lib_base_data.persistence.sync;

/**
 * Notified when the implementing sync screen is selected.
 */
public interface SyncAnalyticsFragment {

    /**
     * Called when the implementing screen becomes the selected one.
     */
    void onFragmentSelected();
}
