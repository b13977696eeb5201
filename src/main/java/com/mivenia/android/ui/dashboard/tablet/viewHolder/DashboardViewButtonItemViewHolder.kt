/*
 * Holds the data-bound view-button item layout as a RecyclerView row and adds no behaviour of its
 * own.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.DashboardViewButtonItemViewHolderBinding

class DashboardViewButtonItemViewHolder(val binding: DashboardViewButtonItemViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

}
