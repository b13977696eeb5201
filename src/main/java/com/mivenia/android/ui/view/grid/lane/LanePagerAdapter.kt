/*
 * Builds one LaneFragment per visible lane for a ViewPager. Each page takes its name from
 * updatedLanes when that list is given and is filled with that lane's records, and every page uses
 * the width that setPageWidth last stored.
 */
package com.mivenia.android.ui.view.grid.lane

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField

/**
 * Fragment pager adapter that shows one lane fragment per visible lane.
 */
class LanePagerAdapter : FragmentPagerAdapter {

	private lateinit var visibleLanes: MutableList<String>
	private var updatedLanes: MutableList<String>? = null
	private lateinit var recordsByVisibleLanes: Map<String, List<Record>>
	private lateinit var displayFields: List<ProjectionField>
	private var dropdownFieldMetaId: Long = 0
	private var pageWidth: Float = 0f

	/**
	 * Constructor for when lanes have not yet been loaded.
	 */
	constructor(fm: FragmentManager) : super(fm)

	/**
	 * Constructor for when lanes have been loaded.
	 */
	constructor(fm: FragmentManager, visibleLanes: MutableList<String>, updatedLanes: MutableList<String>?,
	            recordsByVisibleLanes: Map<String, List<Record>>,
	            displayFields: List<ProjectionField>, dropdownFieldMetaId: Long) :
			super(fm) {
		this.visibleLanes = visibleLanes
		this.displayFields = displayFields
		this.updatedLanes = updatedLanes
		this.recordsByVisibleLanes = recordsByVisibleLanes
		this.dropdownFieldMetaId = dropdownFieldMetaId
	}

	override fun getItem(position: Int): LaneFragment {
		val lane = visibleLanes[position]
		// updatedLanes must be at least as long as visibleLanes. For example, lanes [Open, Done]
		// with updates [Open, Closed] give page 1 the title Closed, while dropdownValue and the
		// record lookup still use Done.
		val updatedLane = updatedLanes?.get(position)
		val title = if (updatedLane != null) updatedLane else lane
		val records = recordsByVisibleLanes[lane] ?: listOf()
		return LaneFragment.newInstance(title, lane, records, displayFields, dropdownFieldMetaId)
	}

	override fun getCount(): Int = visibleLanes.size
	/**
	 * Returns 0 until setPageWidth is called.
	 */
	override fun getPageWidth(position: Int): Float = pageWidth

	fun setPageWidth(pageWidth: Float) {
		this.pageWidth = pageWidth
	}
}
