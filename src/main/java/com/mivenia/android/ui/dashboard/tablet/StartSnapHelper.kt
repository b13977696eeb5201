/*
 * Snaps a RecyclerView so the chosen item's leading edge lines up with the list's padded start,
 * not centred as the base LinearSnapHelper does. findSnapView picks the target through
 * getStartView, and calculateDistanceToFinalSnap turns that target into an x/y scroll offset. Both
 * orientation helpers are built on first use and then reused. The extension functions attach the
 * helper together with a SnapOnScrollListener, and map the dashboard's snap view back to an
 * adapter position, giving NO_POSITION when the layout manager or the view is absent.
 */
package com.mivenia.android.ui.dashboard.tablet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartSnapHelper : LinearSnapHelper() {
    /**
     * getHorizontalHelper creates this on first use and keeps it for later calls, so it stays
     * bound to the layout manager it was first given; the vertical helper works the same way.
     */
    private lateinit var mHorizontalHelper: OrientationHelper
    private lateinit var mVerticalHelper: OrientationHelper

        override fun attachToRecyclerView(recyclerView: RecyclerView?) {
            super.attachToRecyclerView(recyclerView)
        }

        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            // Index 0 holds the horizontal distance and index 1 the vertical one; an axis the
            // layout manager cannot scroll gets 0.
            val out = IntArray(2)
            out[0] = when {
                layoutManager.canScrollHorizontally() -> {
                    distanceToStart(
                        targetView,
                        getHorizontalHelper(layoutManager)
                    )
                }
                else -> {
                    0
                }
            }
            out[1] = when {
                layoutManager.canScrollVertically() -> {
                    distanceToStart(
                        targetView,
                        getVerticalHelper(layoutManager)
                    )
                }
                else -> {
                    0
                }
            }
            return out
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {

            return when (layoutManager) {
                is LinearLayoutManager -> {
                    when {
                        // Horizontal lists measure with the horizontal helper; any other
                        // LinearLayoutManager uses the vertical helper.
                        layoutManager.canScrollHorizontally() -> getStartView(
                            layoutManager,
                            getHorizontalHelper(layoutManager)
                        )
                        else -> getStartView(layoutManager, getVerticalHelper(layoutManager))
                    }
                }
                else -> super.findSnapView(layoutManager)
            }

        }

        /**
         * Unlike findSnapView, once the final item is fully visible this returns that item instead
         * of null, so a list scrolled to its end still yields a position; otherwise it measures
         * with the horizontal helper whatever the orientation.
         */
        fun getSnapViewForDashboardScrollState(layoutManager: RecyclerView.LayoutManager): View? {
            return when (layoutManager) {
                is LinearLayoutManager -> {
                    when {
                        layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount.minus(1) -> {
                            val view: View? =
                                layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition())
                            return view
                        }
                        else -> getStartView(layoutManager, getHorizontalHelper(layoutManager))
                    }
                }
                else -> null
            }

        }

        private fun distanceToStart(
            targetView: View,
            helper: OrientationHelper?
        ): Int {
            // A positive result means the view starts after the padded start and the list must
            // scroll forward by that many pixels; a null helper gives 0.
            return helper?.run {
                getDecoratedStart(targetView) - startAfterPadding
            } ?: 0
        }

        private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
            if (!this::mHorizontalHelper.isInitialized) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return mHorizontalHelper
        }

        private fun getStartView(
            layoutManager: RecyclerView.LayoutManager,
            helper: OrientationHelper
        ): View? {
            if (layoutManager is LinearLayoutManager) {
                val first = layoutManager.findFirstVisibleItemPosition()
                // When the last item is already fully visible, getStartView returns null, so
                // nothing snaps and the list rests at its end.
                val isLastItem =
                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                if (first != RecyclerView.NO_POSITION && !isLastItem) {
                    val child = layoutManager.findViewByPosition(first)
                    // The first item is kept while its decorated end is at least half its
                    // decorated size; e.g. a 300 px item ending at 160 px snaps back to it, while
                    // one ending at 100 px makes the next item the target.
                    val hasReached = helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    if (hasReached && helper.getDecoratedEnd(child) > 0) return child
                    else {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                            return null
                        } else {
                            return layoutManager.findViewByPosition(first + 1)
                        }
                    }
                }
                return null
            }

            // Layout managers that are not LinearLayoutManager use LinearSnapHelper's own choice.
            return super.findSnapView(layoutManager)
        }


        private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
            if (!this::mVerticalHelper.isInitialized) {
                mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            return mVerticalHelper
        }
    }


fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: StartSnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    // Attaching installs the helper's own fling and scroll handling; the added listener gets this
    // same helper instance and, by default, reports when scrolling goes idle.
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

fun StartSnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = getSnapViewForDashboardScrollState(layoutManager) ?: return RecyclerView.NO_POSITION
    // getPosition gives the adapter position of the snap view.
    return layoutManager.getPosition(snapView)
 }
