/*
 * Holds a lane's cards in a mutable list and can insert a blank placeholder Record to mark where a
 * dragged card would land. placeholderLocation remembers the requested index, and both addRecord
 * and wasRecordMovedUp read it.
 */
package com.mivenia.android.ui.view.grid.lane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField

/**
 * Recycler view adapter for the cards of a single lane.
 */
class LaneRecyclerViewAdapter(private val records: MutableList<Record>,
							  fields: List<ProjectionField>,
                              private val laneCardViewHolderDelegate: LaneCardViewHolderDelegate)
	: RecyclerView.Adapter<LaneCardViewHolder>() {

	private val projectionFields: List<ProjectionField> = fields
	/**
	 * A marker row that is bound like any other record and is counted by getItemCount and
	 * getRecordIds.
	 */
	private val placeholderRecord = Record()
	var placeholderLocation: Int = 0
		private set

	fun addRecord(record: Record) {
		// Appends when the location is past the end: with 3 items and location 5, the record goes
		// to index 3. Otherwise it takes the placeholder's index and pushes the placeholder down.
		if (placeholderLocation > itemCount - 1) {
			records.add(record)
			notifyItemInserted(records.size - 1)
		} else {
			records.add(placeholderLocation, record)
			notifyItemInserted(placeholderLocation)
		}
	}

	fun getRecordIds() = records.map { it.id }

	fun hidePlaceholderCard() {
		records.remove(placeholderRecord)
		notifyDataSetChanged()
	}

	fun removeRecordOnLaneCustomSortVerticalChange(recordId: Long, needsPlusOneOffset: Boolean) {

		// Chooses between duplicate ids: for ids [7, 3, 7], true removes index 2 and false removes
		// index 0.
		val recordIndex = if (needsPlusOneOffset) {
			records.indexOfLast { it.id == recordId }
		} else {
			records.indexOfFirst { it.id == recordId }
		}

		if (recordIndex > -1) {
			records.removeAt(recordIndex)
			notifyItemRemoved(recordIndex)
		}
	}

	fun removeRecordOnLaneHorizontalChange(recordId: Long) {
		val recordIndex = records.indexOfFirst { it.id == recordId }
		if (recordIndex > -1) {
			records.removeAt(recordIndex)
			notifyItemRemoved(recordIndex)
		}
	}

	fun showPlaceholderCard(placeholderIndex: Int) {
		// Removing first keeps at most one placeholder, and itemCount is then read without it. The
		// stored location may exceed the list size, for example 9 with 4 records.
		records.remove(placeholderRecord)
		if (placeholderIndex > itemCount - 1) {
			records.add(placeholderRecord)
		} else {
			records.add(placeholderIndex, placeholderRecord)
		}
		placeholderLocation = placeholderIndex
		notifyDataSetChanged()
	}

	fun updateRecord(recordId: Long) {
		val recordIndex = records.indexOfFirst { it.id == recordId }
		if (recordIndex > -1) {
			// Only redraws the card, so the record object itself must already hold the new values.
			notifyItemChanged(recordIndex)
		}
	}

	fun wasRecordMovedUp(record: Record): Boolean {
		// A record that is not in the list gives -1, so the result is false for any non-negative
		// location.
		val recordIndex = records.indexOf(record)
		return placeholderLocation < recordIndex
	}

	//========================================
	// RecyclerView Life Cycle
	//========================================

	override fun onBindViewHolder(holder: LaneCardViewHolder, position: Int) {
		holder.bind(records[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaneCardViewHolder {
		val context = parent.context
		val inflater = LayoutInflater.from(context)
		val v = inflater.inflate(R.layout.lane_card, parent, false)
		return LaneCardViewHolder(v, laneCardViewHolderDelegate, projectionFields)
	}

	override fun getItemCount(): Int = records.size
}
