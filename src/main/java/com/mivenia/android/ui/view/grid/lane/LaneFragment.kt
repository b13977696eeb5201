/*
 * Shows one lane of a board as a titled vertical list of record cards, with a plus icon that opens
 * the create-record form prefilled with the lane's value. newInstance stores the title, records,
 * display fields and dropdown field id directly in fields. onCreateView then binds the views and
 * sets up the icon, the RecyclerView and a one-shot subscription that decides whether the icon is
 * shown. The host activity must be a ViewActivity that also implements LaneCardViewHolderDelegate,
 * and the parent fragment must be a LaneViewFragment, because each is cast directly.
 */
package com.mivenia.android.ui.view.grid.lane

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.joanzapata.iconify.widget.IconTextView
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.ui.view.ViewActivity
import org.parceler.Parcels
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LaneFragment : Fragment() {

	@BindView(R.id.laneCardsRecyclerView) internal lateinit var recyclerView: RecyclerView
	@BindView(R.id.lane_fragment_lane_title) internal lateinit var laneTitleTextView: TextView
	@BindView(R.id.lane_fragment_add_record_icon_text_view) internal lateinit var addRecordIconTextView: IconTextView

	private var records: List<Record> = listOf()
	var title: String? = null
		private set
	var dropdownValue: String? = null
		private set
	/**
	 * This is lateinit and set only by newInstance, so a fragment built any other way throws
	 * UninitializedPropertyAccessException in initRecyclerView.
	 */
	private lateinit var displayFields: List<ProjectionField>
	private var dropdownFieldMetaId: Long = 0

	/**
	 * Valid only after onCreateView, because it casts whatever adapter initRecyclerView swapped
	 * in.
	 */
	val recyclerViewAdapter: LaneRecyclerViewAdapter
		get() = recyclerView.adapter as LaneRecyclerViewAdapter

	//========================================
	// Initialization
	//========================================

	private fun initAddRecordIcon(): IconTextView {
		addRecordIconTextView.let {
			it.setTextColor(it.resources.getColor(R.color.xv__accent))
			it.setOnClickListener {
				// We are putting the title value into the prefillValues dictionary so we can prefill the dropdown
				// value when the create record form is shown.
				val activityBundle = Bundle()
				val prefillMap = HashMap<Long, Parcelable>()
				// The map is keyed by the dropdown field's meta id and holds title, which can
				// differ from dropdownValue when the pager passed an updated lane name.
				prefillMap.put(dropdownFieldMetaId, Parcels.wrap(title))
				activityBundle.putParcelable("prefillValues", Parcels.wrap(prefillMap))
				(activity as ViewActivity).launchCreateForm(activityBundle)
			}
			return it
		}
	}

	private fun initRecyclerView(): RecyclerView {
		recyclerView.let {
			it.setHasFixedSize(false)
			it.layoutManager = LinearLayoutManager(it.context)
			// Copies the list so that adds and removes made by the adapter never change the list
			// handed to newInstance.
			val mutableRecords = if (records.isEmpty()) mutableListOf() else records.toMutableList()
			val adapter = LaneRecyclerViewAdapter(mutableRecords, displayFields,
			                                      activity as LaneCardViewHolderDelegate)
			it.swapAdapter(adapter, false)
			// getDimension returns pixels as a float and toInt truncates them, so 12.75 becomes
			// 12.
			val marginBottom = it.resources.getDimension(R.dimen.lane_card_margin_bottom).toInt()
			it.addItemDecoration(LaneCardMarginItemDecoration((marginBottom)))
			return it
		}
	}

	/**
	 * Observe the add button observable so we know when to show the 'add record to lane' plus icon.
	 */
	private fun initShowAddButtonObservable() = (parentFragment as LaneViewFragment).showAddButtonObservable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : XVBaseSubscriber<Boolean>() {
				// Errors and completion only end the subscription, and the icon keeps whatever
				// visibility the layout gave it.
				override fun onGeneralFailure(error: Throwable) = unsubscribe()
				override fun onOfflineFailure(error: Throwable) = onGeneralFailure(error)
				override fun onMaintenanceModeFailure(error: Throwable) = onGeneralFailure(error)
				override fun onCompleted() = unsubscribe()
				// Takes only the first value: true shows the icon and invalidates its parent so it
				// is redrawn, false leaves it unchanged, and in both cases the subscription ends.
				override fun onXVNext(showAddButton: Boolean) {
					if (showAddButton) {
						addRecordIconTextView.show(true)
						(addRecordIconTextView.parent as View).invalidate()
					}
					unsubscribe()
				}
			})

	//========================================
	// Lifecycle
	//========================================

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_lane, container, false)
		// Binding must come before the init calls, because all of them read the bound views.
		ButterKnife.bind(this, view)
		laneTitleTextView.text = title
		initAddRecordIcon()
		initRecyclerView()
		initShowAddButtonObservable()
		return view
	}

	//========================================
	// Scrolling
	//========================================

	/**
	 * Scrolls the lane to the last visible card.
	 */
	fun scrollDown() {
		// The cast yields null only when no layout manager is set, and findLastVisibleItemPosition
		// also counts a partly visible card.
		val llm = recyclerView.layoutManager as LinearLayoutManager?
		if (llm != null) {
			val lastVisibleItem = llm.findLastVisibleItemPosition()
			llm.scrollToPosition(lastVisibleItem)
		}
	}

	/**
	 * Scrolls the lane to the first visible card.
	 */
	fun scrollUp() {
		val llm = recyclerView.layoutManager as LinearLayoutManager?
		if (llm != null) {
			// As in scrollDown, a partly visible card counts as visible here.
			val firstVisibleItem = llm.findFirstVisibleItemPosition()
			llm.scrollToPosition(firstVisibleItem)
		}
	}

	//========================================
	// Factory Method
	//========================================

	companion object {
		fun newInstance(title: String, dropdownValue: String, records: List<Record>,
		                displayFields: List<ProjectionField>, dropdownFieldMetaId: Long): LaneFragment {
			// Fields are set directly instead of through fragment arguments, so they exist only on
			// this instance.
			val fragment = LaneFragment()
			fragment.title = title
			fragment.records = records
			fragment.dropdownValue = dropdownValue
			fragment.displayFields = displayFields
			fragment.dropdownFieldMetaId = dropdownFieldMetaId
			return fragment
		}
	}
}
