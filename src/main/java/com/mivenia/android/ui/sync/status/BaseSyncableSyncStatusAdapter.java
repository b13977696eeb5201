/*
 * Shows a live Realm collection of syncable records as cards in a RecyclerView. Each item's sync
 * direction becomes its view type, and that type is handed to the view holder when it is created.
 * One shared click listener reads the row position from the clicked view's tag and passes the item
 * to onSyncableClicked, which does nothing here; subclasses override it.
 */
package com.mivenia.android.ui.sync.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;

import io.realm.OrderedRealmCollection;
import io.realm.RealmObject;
import io.realm.RealmRecyclerViewAdapter;

public class BaseSyncableSyncStatusAdapter<T extends RealmObject>
        extends RealmRecyclerViewAdapter<T, SyncableResourceViewHolder> {
    private View.OnClickListener onClickListener;
    private Context mContext;

    public BaseSyncableSyncStatusAdapter(@NonNull Context context,
                                         @Nullable OrderedRealmCollection<T> data) {
        // autoUpdate true makes RealmRecyclerViewAdapter listen to the collection and refresh the
        // list when the data changes.
        super(data, true);

        // Keeps the application context, so the adapter holds no reference to an activity.
        mContext = context.getApplicationContext();
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must hold an Integer position; onBindViewHolder passes that position to
                // the holder together with this listener.
                final int position = (Integer) v.getTag();
                // Guards against stale tags. For example, a tag of 5 after the list shrank to 5
                // items fails the check, and the click is dropped.
                if (position < 0 || position >= getItemCount()) {
                    return;
                }
                SyncableStatusInterface syncable = (SyncableStatusInterface) getItem(position);
                BaseSyncableSyncStatusAdapter.this.onSyncableClicked(syncable);
            }
        };
    }

    @Override
    public int getItemViewType(final int i) {
        // Every item must implement SyncableStatusInterface for this cast to succeed. The
        // direction value returned here arrives as viewType in onCreateViewHolder.
        SyncableStatusInterface syncable = (SyncableStatusInterface)getItem(i);
        return syncable.getSyncDirection();
    }

    @Override
    public void onBindViewHolder(SyncableResourceViewHolder holder, int position) {
        SyncableStatusInterface syncable = (SyncableStatusInterface)getItem(position);
        // When getItem yields null the holder shows its empty state, and no click listener or
        // position is attached.
        if (syncable == null){
            holder.syncableIsNull();
            return;
        }
        holder.setSyncable(syncable, mContext);
        holder.setOnClickListener(onClickListener, position);
    }

    @Override
    public SyncableResourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sync_status_card, parent, false);

        return new SyncableResourceViewHolder(itemView, viewType, mContext);
    }

    /**
     * Override to handle clicks on a syncable item.
     * @param syncable the clicked item
     */
    public void onSyncableClicked(SyncableStatusInterface syncable){

    }
}
