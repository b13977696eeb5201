/*
 * Renders one lane: a fixed-width, transparent container holding the lane title and a nested
 * vertical list of record cards. bind stores the lane, styles the container, then builds a fresh
 * LaneRecyclerViewAdapter from the lane's records, so bind must run before anything reads lane.
 * Card clicks write the record id into the shared bundle and pass it to the caller's callback.
 * Editing inside a card is turned off.
 */
package com.mivenia.android.ui.dashboard.tablet

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentLaneBinding
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField
import com.mivenia.android.lib_base_data.util.Styles
import com.mivenia.android.lib_base_data.util.ViewState
import com.mivenia.android.lib_base_data.util.getFieldStyles
import com.mivenia.android.ui.view.grid.lane.LaneCardMarginItemDecoration
import com.mivenia.android.ui.view.grid.lane.LaneCardViewHolderDelegate
import com.mivenia.android.ui.view.grid.lane.LaneRecyclerViewAdapter
import kotlin.Pair

class LaneDashboardViewHolder(
    private val binding: FragmentLaneBinding,
    private val displayFields: List<ProjectionField>,
    private val viewState: ViewState?,
    private val onClickBundle: Bundle,
    private val launchViewEditFormOnClickListener: (bundle: Bundle) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by bind; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var lane: Pair<String, List<Record>>
    private lateinit var laneRecyclerViewAdapter: LaneRecyclerViewAdapter
    private val titleView: TextView = binding.laneFragmentLaneTitle
    private val cardRecyclerView: RecyclerView = binding.laneCardsRecyclerView

    private fun initRecyclerView(){
        // A new adapter over a mutable copy of the records replaces the previous one on every
        // bind, so a recycled holder never shows an earlier lane's cards.
        laneRecyclerViewAdapter =
            LaneRecyclerViewAdapter(
                lane.second.toMutableList(),
                displayFields,
                object: LaneCardViewHolderDelegate{
                    override fun canEditRecord(): Boolean {
                        return false
                    }

                    override fun getFieldStyles(recordId: String, fieldId: Long?): Styles? {
                        // viewState may be null here, so getFieldStyles must be an extension that
                        // accepts a null receiver.
                        return viewState.getFieldStyles(recordId, fieldId)
                    }

                    override fun launchViewEditForm(recordId: Long) {
                        // apply mutates and returns the same Bundle, so each click overwrites
                        // recordId in the single instance shared by all lanes before passing it
                        // on.
                        launchViewEditFormOnClickListener(onClickBundle.apply {
                            putLong("recordId", recordId)
                        })
                    }

                })

        with(cardRecyclerView) {
            layoutManager = LinearLayoutManager(binding.root.context)

            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // bind runs again each time the holder is recycled, and the count check keeps margin
            // decorations from piling up on the same RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(
                LaneCardMarginItemDecoration(
                    binding.root.resources.getDimension(R.dimen.lane_card_margin_bottom).toInt()
                )
            )
            adapter = laneRecyclerViewAdapter
        }

    }

    fun bind(lane: Pair<String, List<Record>>) {
        this.lane = lane

        binding.laneContainer.apply {
            val params = layoutParams
            params.width = binding.root.resources.getDimensionPixelSize(R.dimen.lane_container_width)
            layoutParams = params
            setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
        }

        titleView.text = lane.first
        initRecyclerView()
    }
}
