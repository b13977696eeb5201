/*
 * Lists ChangeLog rows using the base adapter's binding, and sends a click on a ChangeLog row to
 * the owning fragment so it can open the detail dialog.
 */
package com.mivenia.android.ui.sync.status;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;

import io.realm.OrderedRealmCollection;

public class BaseChangeLogSyncStatusAdapter extends BaseSyncableSyncStatusAdapter<ChangeLog> {
    /**
     * Back-reference used only for click handling; it must be set before any row is clicked.
     */
    BaseChangeLogSyncStatusFragment mFragment;

    public BaseChangeLogSyncStatusAdapter(@NonNull Context context,
                                          OrderedRealmCollection<ChangeLog> data,
                                          BaseChangeLogSyncStatusFragment fragment) {
        super(context, data);
        mFragment = fragment;
    }

    @Override
    public void onSyncableClicked(SyncableStatusInterface syncable) {
        // Null items and items that are not ChangeLogs are ignored without a message.
        if (syncable == null) {
            return;
        }

        // if the syncable is a ChangeLog, then open the ChangeLog Detail Dialog
        if (syncable instanceof ChangeLog) {
            mFragment.showDetail((ChangeLog) syncable);
        }
    }
}
