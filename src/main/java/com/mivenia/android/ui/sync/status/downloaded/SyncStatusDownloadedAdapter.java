/*
 * Lists cached resource metadata from a Realm-backed ordered collection and hands row clicks back
 * to the owning downloaded-status fragment. The base adapter renders the rows and reports clicks
 * through onSyncableClicked.
 */
package com.mivenia.android.ui.sync.status.downloaded;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;
import com.mivenia.android.ui.sync.status.BaseSyncableSyncStatusAdapter;

import io.realm.OrderedRealmCollection;

public class SyncStatusDownloadedAdapter extends BaseSyncableSyncStatusAdapter<CachedResourceMetaData> {

    /**
     * Fragment that receives click callbacks; it is set once in the constructor.
     */
    SyncStatusDownloadedFragment mFragment;



    public SyncStatusDownloadedAdapter(@NonNull Context context, OrderedRealmCollection<CachedResourceMetaData> data, SyncStatusDownloadedFragment fragment) {
        super(context, data);
        mFragment = fragment;

    }

    @Override
    public void onSyncableClicked(SyncableStatusInterface syncableStatusInterface) {
        // Only CachedResourceMetaData items open a summary. Any other syncable type is ignored
        // without error.
        if (syncableStatusInterface instanceof CachedResourceMetaData)
            mFragment.showSummary((CachedResourceMetaData) syncableStatusInterface);
    }
}
