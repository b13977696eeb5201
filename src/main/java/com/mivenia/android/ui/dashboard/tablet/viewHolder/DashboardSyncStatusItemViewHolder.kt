/*
 * Holds the data-bound sync-status item layout as a RecyclerView row and adds no behaviour of its
 * own.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.DashboardSyncStatusItemViewHolderBinding

class DashboardSyncStatusItemViewHolder(val binding: DashboardSyncStatusItemViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

}
