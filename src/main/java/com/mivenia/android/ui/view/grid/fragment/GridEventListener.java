package com.mivenia.android.ui.view.grid.fragment;

import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;

/**
 * Interface used for listening to events of the {@link GridViewBaseFragment}.
 */
public interface GridEventListener {

    /**
     * Called when the view that's loading its records is finished. May or may
     * not contain record data.
     * @param recordDataSource the record data source.
     * @param hasRecords whether the view has records.
     */
    public void onFinishLoadingViewWithRecords(RecordDataSource recordDataSource, boolean hasRecords);

    /**
     * Called when the view with records is ready for display.
     * @param reset the state
     * @param recordDataSource the record data source.
     */
    public void onViewStateReady(boolean reset, RecordDataSource recordDataSource);

    /**
     * Handle the results of paging the view records.
     * @param recordDataSource the record data source.
     */
    public void handleResultsOfPageTurn(RecordDataSource recordDataSource);

    /**
     * Called when loading the view with records failed.
     */
    public void onErrorLoadingViewWithRecords();

    /**
     * Load the saved sort configuration.
     */
    void loadSavedSort();

    /**
     * Called when the pointer capture is changed.
     *
     * @param hasCapture True if the window has pointer capture.
     */
    void onPointerCaptureChanged(boolean hasCapture);
}
