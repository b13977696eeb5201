/*
 * Scroll listener for an endless list. On each scroll callback it finds the last visible adapter
 * position and calls onLoadMore once that position plus the threshold exceeds the item count,
 * unless the view at that position is a SkeletonLayout. It also reports scroll activity to an
 * optional toggle listener: any vertical movement signals active, and for a plain linear layout
 * the first item being fully visible signals inactive. Each constructor fixes the layout manager
 * and threshold that onScrolled uses.
 */
package com.mivenia.android.lib_base_ui.widgets

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mivenia.android.lib_base_ui.widgets.skeleton.SkeletonLayout

class EndlessSkeletonViewRecyclerViewScrollListener : RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private val visibleThreshold: Int

    private val mLayoutManager: RecyclerView.LayoutManager
    private val onLoadMore: () -> Unit
    private var visibilityToggleListener: EndlessSkeletonViewRecyclerViewVisibilityToggleListener? =
        null

    constructor(
        layoutManager: LinearLayoutManager,
        visibleThreshold: Int,
        onLoadMore: () -> Unit
    ) {
        this.mLayoutManager = layoutManager
        this.visibleThreshold = visibleThreshold
        this.onLoadMore = onLoadMore
    }

    constructor(layoutManager: GridLayoutManager, threshold: Int, onLoadMore: () -> Unit) {
        this.mLayoutManager = layoutManager
        // For grids the threshold counts rows, so it is multiplied by spanCount, e.g. 2 rows with
        // 3 spans give 6 items.
        this.visibleThreshold = threshold * layoutManager.spanCount
        this.onLoadMore = onLoadMore
    }

    constructor(
        layoutManager: StaggeredGridLayoutManager,
        threshold: Int,
        onLoadMore: () -> Unit
    ) {
        this.mLayoutManager = layoutManager
        this.visibleThreshold = threshold * layoutManager.spanCount
        this.onLoadMore = onLoadMore
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount

        // A dy of 0, as in callbacks after a layout pass with no movement, reports nothing.
        when {
            dy < 0 -> visibilityToggleListener?.onScrollStateActive()
            dy > 0 -> visibilityToggleListener?.onScrollStateActive()

        }

        var lastVisibleItemPosition = 0
        // Branch order matters: GridLayoutManager extends LinearLayoutManager, so it must match
        // before the linear branch, which alone sends onScrollStateInactive.
        when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                        null
                    )
                // get maximum element within the list
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition =
                    (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                val firstVisibleItemPosition =
                    (mLayoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Position 0 being fully visible means the list is back at the top.
                if (firstVisibleItemPosition == 0) {
                    visibilityToggleListener?.onScrollStateInactive()
                }
                lastVisibleItemPosition =
                    (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // Loads when the last visible position plus the threshold exceeds the total, e.g. 15 + 6 >
        // 20. This repeats on every scroll callback in that range unless the child found for that
        // position is a SkeletonLayout.
        if (lastVisibleItemPosition + visibleThreshold > totalItemCount && mLayoutManager.findViewByPosition(
                lastVisibleItemPosition
            ) !is SkeletonLayout
        ) {
            // findViewByPosition returns null for a position with no attached view, and null is
            // not a SkeletonLayout, so the load still fires in that case.
            onLoadMore()
        }
    }

    /**
     * Staggered grids report one last position per span; the largest is used, and an empty array
     * gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        return lastVisibleItemPositions.maxOrNull() ?: 0
    }

    fun setVisibilityToggleListener(visibilityToggleListener: EndlessSkeletonViewRecyclerViewVisibilityToggleListener) {
        this.visibilityToggleListener = visibilityToggleListener
    }
}
