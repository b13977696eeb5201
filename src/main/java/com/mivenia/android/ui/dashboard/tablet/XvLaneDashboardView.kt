/*
 * Shows one dashboard element as a horizontally scrolling row of lanes, each lane holding its own
 * list of cards. When the element has lane data, the init block builds the adapter, lane spacing,
 * start snapping and restored scroll position, then fires the ready callback. With no lane data
 * nothing is built and that callback never runs. Snap changes are reported with the element's id,
 * and a release outside every visible card opens the whole lane view, found by hit-testing the
 * cards' on-screen bounds.
 */
package com.mivenia.android.ui.dashboard.tablet

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.LaneDashboardViewBinding
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.lanes.XVLaneElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_ui.ext.views

class XvLaneDashboardView @JvmOverloads constructor(
    private val dashboardContentElement: DashboardContentElement,
    private val launchLaneViewOnClickListener: (DashboardContentElement) -> Unit,
    private val launchViewEditFormOnClickListener: (Bundle) -> Unit,
    private val laneScrollListener: (Long, Int) -> Unit,
    private val onDashboardLaneViewReady: () -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var laneRecyclerViewAdapter: LaneDashboardRecyclerViewAdapter

    /**
     * Declared above the init block so it is inflated before initLaneColumnRecyclerView reads it,
     * because Kotlin runs property initializers and init blocks in source order.
     */
    private val binding =
        LaneDashboardViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        dashboardContentElement.laneElement?.let {
            initLaneColumnRecyclerView(it, context)
        }
    }

    /**
     * Recomputed on every read by walking four levels of views: row children, the inner lane
     * RecyclerViews inside them, their item views, and the CardViews inside those; only children
     * that are currently laid out are reached.
     */
    private val visibleLaneCardRects: List<Rect>
        get() = binding.laneDashboardViewRecyclerView
            .views()
            .flatMap { lanesRecyclerViewParent -> (lanesRecyclerViewParent as ViewGroup).views() }
            .filterIsInstance<RecyclerView>()
            .flatMap { laneRecyclerView -> laneRecyclerView.views() }
            .flatMap { laneCardParent -> (laneCardParent as ViewGroup).views() }
            .filterIsInstance<CardView>()
            .map {
                // Screen coordinates let these rects be compared directly with the event's rawX
                // and rawY.
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                val rect = Rect(
                    location[0],
                    location[1],
                    location[0] + it.width,
                    location[1] + it.height
                )
                rect
            }
            .toList()

    private fun initLaneColumnRecyclerView(xvLaneElement: XVLaneElement, context: Context) {
        laneRecyclerViewAdapter = LaneDashboardRecyclerViewAdapter(
            xvLaneElement.lanes.map { Pair(it.key, it.value) },
            xvLaneElement.displayFields,
            xvLaneElement.viewState,
            xvLaneElement.onClickBundle,
            launchViewEditFormOnClickListener
        )

        binding.laneDashboardViewRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }

            adapter = laneRecyclerViewAdapter

            addItemDecoration(
                LaneDashboardViewHolderRecyclerViewItemDecoration(
                    this.resources.getDimensionPixelSize(R.dimen.lane_fragment_margin_start_end)
                )
            )

            // Inside apply, this is the RecyclerView, so the outer view must be named explicitly
            // to set its own description and click handler.
            this@XvLaneDashboardView.contentDescription = dashboardContentElement.dashboardElement.name

            this@XvLaneDashboardView.setOnClickListener {
                launchLaneViewOnClickListener(dashboardContentElement)
            }

            attachSnapHelperWithListener(
                StartSnapHelper(),
                onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        laneScrollListener(dashboardContentElement.dashboardElement.id, position)
                    }
                })
            // Restores the saved lane position, or starts at the first lane when none is stored.
            scrollToPosition(dashboardContentElement.laneElement?.scrollPosition ?: 0)
        }

        onDashboardLaneViewReady.invoke()
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            // Only the release of a gesture is checked, and the event is never consumed here, so
            // children still receive it; a tap between or beside cards opens the lane view, while
            // a tap on a card does not.
            val isMotionEventTouchingCards = visibleLaneCardRects.any {
                it.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
            }
            if (!isMotionEventTouchingCards) launchLaneViewOnClickListener(dashboardContentElement)
        }
        return super.onInterceptTouchEvent(motionEvent)
    }

    private class LaneDashboardViewHolderRecyclerViewItemDecoration(
        private val innerMarginStartEnd: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter ?: return
            val itemPosition = parent.getChildAdapterPosition(view)
            // Neighbours each add one margin, so inner gaps are twice the margin; e.g. a margin of
            // 8 px leaves 16 px between lanes, while the outer edges of the first and last lane
            // get none.
            if (itemPosition == 0) {
                outRect.right = innerMarginStartEnd
            } else if (itemPosition == adapter.itemCount - 1) {
                outRect.left = innerMarginStartEnd
            } else {
                outRect.right = innerMarginStartEnd
                outRect.left = innerMarginStartEnd
            }
        }
    }
}
