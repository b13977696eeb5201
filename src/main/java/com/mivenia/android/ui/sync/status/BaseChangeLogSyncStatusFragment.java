/*
 * Shared base for the fragments that list ChangeLogs. On each setup it builds an adapter over the
 * subclass's getChangeLogs() query, registers the empty-state observer and attaches the adapter to
 * the list. A row click comes back through showDetail, which opens the detail dialog with the
 * stored export callback and this tab's analytics section type.
 */
package com.mivenia.android.ui.sync.status;

import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;

/**
 * This class contains all functionality common to the sync status fragments
 * that list ChangeLogs.
 */

public abstract class BaseChangeLogSyncStatusFragment extends SyncStatusBaseFragment {

    /**
     * Weak, so this fragment does not keep the callback alive. showDetail dereferences the
     * reference itself, so setExportCallback must run before any detail is opened.
     */
    private WeakReference<ExportService.ExportCallback> mExportCallbackRef;
    private int syncAnalyticsSectionType;

    public BaseChangeLogSyncStatusFragment(int syncAnalyticsSectionType) {
        this.syncAnalyticsSectionType = syncAnalyticsSectionType;
    }

    @Override
    public void onDestroy() {
        // The observer is detached before super.onDestroy, which closes this fragment's Realm.
        if (mAdapter != null && mEmptyObserver != null) {
            mAdapter.unregisterAdapterDataObserver(mEmptyObserver);
            mEmptyObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupAdatper() {
        // The base class calls this from onResume, so every resume builds a new adapter over a new
        // getChangeLogs() result and a new empty observer.
        mAdapter = createNewAdapter();
        setEmptyObserver(mAdapter);
        mListView.setAdapter(mAdapter);
    }

    /**
     * This function is for opening the ChangeLog Detail Dialog
     *
     * @param changelog the ChangeLog to show
     */
    void showDetail(ChangeLog changelog) {
        // get() may return null once the callback has been collected, and that null is passed to
        // the dialog.
        ChangeLogSyncDetailDialog dialog = new ChangeLogSyncDetailDialog(getContext(), changelog, this, mExportCallbackRef.get(), syncAnalyticsSectionType);
        dialog.show();
    }

    private BaseSyncableSyncStatusAdapter createNewAdapter() {
        return new BaseChangeLogSyncStatusAdapter(getContext(),
                getChangeLogs(),
                this);
    }

    protected abstract RealmResults<ChangeLog> getChangeLogs();

    public void setExportCallback(ExportService.ExportCallback callback) {
        mExportCallbackRef = new WeakReference<>(callback);
    }

}
