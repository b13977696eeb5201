/*
 * Binds one sync record into a card row of a RecyclerView list, showing its name, title, date, a
 * status icon and label, an optional error message and, for cached resource records, a count of
 * items synced. The constructor looks up each child view once and keeps the sync direction, which
 * setStatus passes on to the icon lookup. Text and icons come from SyncableStatusVisualizerUtil;
 * setSyncable is the main entry, and syncableIsNull blanks the row when there is no record.
 */
package com.mivenia.android.ui.sync.status;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;
import com.mivenia.android.lib_base_ui.util.MaterialDesignUIHelper;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;

import java.text.DecimalFormat;

import timber.log.Timber;

/**
 * A Simple View holder for SyncableStatus
 */
public class SyncableResourceViewHolder extends RecyclerView.ViewHolder {

    private String TAG = SyncableResourceViewHolder.class.getName();
    XVIconTextView mIconTextView;
    TextView mTitle;
    TextView mName;
    TextView mStatusMsg;
    TextView mSyncXoutOfY;
    TextView mDate;
    TextView mStatus;
    CardView cardView;
    /**
     * Sync direction for the icon lookup; a pending record gets the upload icon for 0 and the
     * download icon for any other value.
     */
    int mDirection;


    public SyncableResourceViewHolder(View itemView, @SyncableStatusInterface.SyncDirection int direction, Context context) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
        // Passes white and the app accent color to the ripple helper for the card background.
        int accentColor = context.getResources().getColor(R.color.xv__accent);
        MaterialDesignUIHelper.applyLollipopRippleBackground(cardView, Color.WHITE, accentColor);
        mDirection = direction;
        mIconTextView = (XVIconTextView) itemView.findViewById(R.id.sync_icon);
        mTitle  = (TextView) itemView.findViewById(R.id.sync_title);
        mName = (TextView) itemView.findViewById(R.id.sync_name);
        mDate = (TextView) itemView.findViewById(R.id.sync_date);
        mStatus = (TextView) itemView.findViewById(R.id.sync_status);
        mStatusMsg = (TextView) itemView.findViewById(R.id.sync_msg);
        mSyncXoutOfY = (TextView) itemView.findViewById(R.id.sync_items_out_of_max);

    }

    /**
     * The count line is shown only when both counts are present and is hidden otherwise. When the
     * synced count reaches or passes the limit, the limit is shown in red with the max-hit text,
     * so 5000 of 5000 shows 5,000. Below the limit, for example 1200 of 5000, the synced count
     * 1,200 is shown in black. Both cases log the message.
     */
    private void setItemsSyncedOutOfMax(CachedResourceMetaData model, Context context){
        if (model.getItemsSynched() != null && model.getMaxItemsToSync() != null){
            mSyncXoutOfY.setVisibility(View.VISIBLE);
            if (model.getItemsSynched() >= model.getMaxItemsToSync()) {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                String maxString = decimalFormat.format(model.getMaxItemsToSync());
                String itemsSyncedMsg = String.format(context.getString(R.string.Synced_x_items_max_hit), maxString);
                Timber.tag(TAG).i(itemsSyncedMsg);
                mSyncXoutOfY.setText(itemsSyncedMsg);
                mSyncXoutOfY.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                String maxString = decimalFormat.format(model.getItemsSynched());
                String itemsSyncedMsg = String.format(context.getString(R.string.Synced_x_items), maxString);
                Timber.tag(TAG).i(itemsSyncedMsg);
                mSyncXoutOfY.setText(itemsSyncedMsg);
                mSyncXoutOfY.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        } else {
            mSyncXoutOfY.setVisibility(View.GONE);
        }

    }

    public void setSyncable(@NonNull SyncableStatusInterface syncable, Context context) {

        String dateString = SyncableStatusVisualizerUtil.getSyncCreatedDateString(syncable, context);
        // ChangeLog rows are named by their sync type text rather than by getName, and only cached
        // resource records get the count line.
        if (syncable instanceof ChangeLog){
            setName(SyncableStatusVisualizerUtil.getSyncTypeText(syncable, context).toString());
        } else if (syncable instanceof CachedResourceMetaData){
            setName(syncable.getName(context));
            setItemsSyncedOutOfMax((CachedResourceMetaData)syncable, context);
        } else {
            setName(syncable.getName(context));
        }
        setTitle(syncable.getTitle());
        setDate(dateString);
        setStatus(syncable, context);
        // A failed record shows its debug message when there is one and falls back to its status
        // message; any other record hides the message view.
        if (syncable.isError()) {
            String displayMessage = syncable.getDebugMessage() != null ? syncable.getDebugMessage() : syncable.getStatusMessage();
            setSyncMessage(displayMessage);
        } else {
            mStatusMsg.setVisibility(View.GONE);

        }

    }

    /**
     * The adapter position is stored as the card's tag so that one shared listener can tell which
     * row was clicked.
     */
    public void setOnClickListener(View.OnClickListener onClickListener, int position) {
        cardView.setOnClickListener(onClickListener);
        cardView.setTag(position);
    }

    public void setStatus(SyncableStatusInterface syncable, Context context){
        mIconTextView.setText(SyncableStatusVisualizerUtil.getStatusIconText(syncable, context, mDirection));
        mStatus.setText(SyncableStatusVisualizerUtil.getStatusText(syncable, context));
    }


    /**
     * Clears every text and hides both optional rows so a reused holder shows nothing from its
     * previous record.
     */
    public void syncableIsNull() {
        setTitle("");
        setName("");
        setDate("");
        mStatus.setText("");
        mIconTextView.setText("");
        mStatusMsg.setVisibility(View.GONE);
        mSyncXoutOfY.setVisibility(View.GONE);
    }


    public void setDate(String date) {
        mDate.setText(date);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Makes the message view visible again, since an earlier bind may have hidden it.
     */
    public void setSyncMessage(String msg) {
        mStatusMsg.setVisibility(View.VISIBLE);
        mStatusMsg.setText(msg);
    }


}
