/*
 * Holds the data-bound flow-button item layout as a RecyclerView row and adds no behaviour of its
 * own.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.TabletDashboardFlowButtonItemViewHolderBinding

class DashboardFlowButtonItemViewHolder(val binding: TabletDashboardFlowButtonItemViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

}
