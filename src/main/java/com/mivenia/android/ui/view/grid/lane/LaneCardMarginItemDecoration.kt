/*
 * Adds bottom space below the last card of a lane by setting the card's own padding, not outRect.
 */
package com.mivenia.android.ui.view.grid.lane

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LaneCardMarginItemDecoration(private val spaceBottom: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view as? ViewGroup)?.apply {
            // Every other position gets a bottom padding of 0, so a recycled view that was once
            // last loses the extra space.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (isLastCardInNonEmptyLane(this, parent.getChildAdapterPosition(view), state)) spaceBottom else 0
            )
        }
    }

    private fun isLastCardInNonEmptyLane(
        view: ViewGroup,
        viewAdapterPosition: Int,
        state: RecyclerView.State
    ): Boolean {
        // With 5 items, only a non-empty view group at adapter position 4 gets spaceBottom.
        return view.childCount > 0 && viewAdapterPosition == state.itemCount - 1
    }

}
