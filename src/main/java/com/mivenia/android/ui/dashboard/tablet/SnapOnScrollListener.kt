/*
 * Reports the snapped item position of a RecyclerView to an optional listener. It asks the
 * StartSnapHelper for the position when scrolling comes to rest and calls the listener only if
 * that differs from the last position reported.
 */
package com.mivenia.android.ui.dashboard.tablet

import androidx.recyclerview.widget.RecyclerView

class SnapOnScrollListener(
    private val snapHelper: StartSnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
    ) :   RecyclerView.OnScrollListener() {

    /**
     * Holds -1 before any report, so the first check notifies unless the helper also returns -1.
     */
    private var snapPosition = -1

    private fun maybeNotifySnapPositionChange(view: RecyclerView){
        val snapPosition = snapHelper.getSnapPosition(view)
        val positionChaged = this.snapPosition != snapPosition
        if(positionChaged){
            onSnapPositionChangeListener?.onSnapPositionChange(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the default NOTIFY_ON_SCROLL_STATE_IDLE behavior triggers a check here.
        if((behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE) and (newState == RecyclerView.SCROLL_STATE_IDLE)){
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
