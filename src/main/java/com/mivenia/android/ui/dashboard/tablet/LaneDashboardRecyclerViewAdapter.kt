/*
 * Shows one lane per item, where each item pairs a lane title with that lane's records. Each row
 * inflates FragmentLaneBinding and receives the shared display fields, view state, bundle and
 * click callback. Binding simply hands the pair to the holder.
 */
package com.mivenia.android.ui.dashboard.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.FragmentLaneBinding
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField
import com.mivenia.android.lib_base_data.util.ViewState
import kotlin.Pair

class LaneDashboardRecyclerViewAdapter(
    private val items: List<Pair<String, List<Record>>>,
    private val displayFields: List<ProjectionField>,
    private val viewState: ViewState?,
    private val onClickBundle: Bundle,
    private val launchViewEditFormOnClickListener: (bundle: Bundle) -> Unit
) : RecyclerView.Adapter<LaneDashboardViewHolder>() {
    override fun onBindViewHolder(holder: LaneDashboardViewHolder, position: Int) {
        val lane = items[position]
        holder.bind(lane)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaneDashboardViewHolder {
        // Every holder receives the same onClickBundle instance rather than a copy of it.
        return LaneDashboardViewHolder(
            FragmentLaneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            displayFields, viewState,
            onClickBundle,
            launchViewEditFormOnClickListener
        )
    }

    override fun getItemCount(): Int {
        // The count is fixed by the list given at construction; nothing here replaces it.
        return items.size;
    }
}
