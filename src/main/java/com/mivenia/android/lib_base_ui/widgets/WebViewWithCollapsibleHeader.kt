/*
 * Couples a WebView's touch scrolling to a collapsible header. Vertical drags shrink or grow
 * containerView's top margin between zero and the header's minimum height, and move headerView's
 * translationY in step. The touch listener tracks downY and dragY across ACTION_DOWN and
 * ACTION_MOVE, and feeds a gesture detector that sets didFlingUpAtMinVelocity on qualifying
 * flings. The scroll-change listener reads that flag and, once the page is at the top and no drag
 * is active, animates header and margin back to full size. headerView's minimumHeight must be set
 * before construction, since it fixes both defaultMargin and the starting margin.
 */
package com.mivenia.android.lib_base_ui.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import com.mivenia.android.lib_base_ui.ext.hasScrolledToBottom
import com.mivenia.android.lib_base_ui.ext.hasScrolledToTop
import com.mivenia.android.lib_base_ui.ext.topMargin
import com.mivenia.android.utils.ext.isScrollingDown
import com.mivenia.android.utils.ext.isScrollingUp

class WebViewWithCollapsibleHeader(context: Context, var containerView: View, var headerView: View) : WebView(context) {

    /**
     * Moves smaller than this are ignored; init sets it to 0.1 × density, so 0.3 px at density
     * 3.0.
     */
    private var swipeDirectionalSLOP = 0f
    /**
     * Reference point for direction checks, reset on ACTION_DOWN and while the header is fully
     * shown or the page is at the bottom.
     */
    private var downY = 0f
    /**
     * Y of the last handled move; each move's delta is measured from here.
     */
    private var dragY = 0f
    /**
     * Largest margin the header may reach, taken from headerView.minimumHeight in init.
     */
    private var defaultMargin = 0f
    /**
     * True from the first move until ACTION_UP, and blocks the fling animation meanwhile.
     */
    private var isDragging = false
    private var minVelocityForFling = 0f
    /**
     * Written by onFling and consumed by the scroll listener, which clears it after animating
     * once.
     */
    private var didFlingUpAtMinVelocity = false
    /**
     * When true, a downward drag can pull the header in even when the page isn't at its top.
     */
    var shouldHeaderFloat = false

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Only a positive velocityY above 500 px/s passes, and a negative velocity of any size
            // is dropped.
            velocityY.takeIf { it > minVelocityForFling }?.let {
                if (event != null && event.isScrollingUp(e2)) {
                    didFlingUpAtMinVelocity = true
                }
            }
            return super.onFling(event, e2, velocityX, velocityY)
        }
    }

    /**
     * All three must hold, so a fling that ends mid-page, or during a drag, animates nothing.
     */
    private fun shouldAnimateOnFling() = didFlingUpAtMinVelocity && hasScrolledToTop() && !isDragging

    private val scrollListener = OnScrollChangeListener { _, _, _, _, _ ->
        if (shouldAnimateOnFling()) {
            val absoluteMin = headerView.minimumHeight.toFloat()
            // The header jumps up by its full height, then slides back to zero.
            headerView.translationY = -absoluteMin
            headerView.animate().translationY(0f).start()
            containerView.animate().setInterpolator(AccelerateInterpolator())
                    .setUpdateListener { animator: ValueAnimator ->
                        val progress: Float = animator.animatedFraction
                        // The fraction is doubled and capped, so the margin is full by
                        // mid-animation: with absoluteMin 120, a fraction of 0.25 gives 60 and 0.5
                        // or more gives 120.
                        val newHeight = (progress * 2 * absoluteMin)
                                .coerceAtMost(absoluteMin)
                                .toInt()
                        containerView.topMargin = newHeight
                    }.start()
            didFlingUpAtMinVelocity = false
        }
    }

    /**
     * Declared after gestureListener because property initializers run in order.
     */
    private val gestureDetector = GestureDetector(context, gestureListener)

    @SuppressLint("ClickableViewAccessibility")
    private fun getTouchListener(): OnTouchListener {
        return OnTouchListener { _: View, event: MotionEvent ->
            var shouldForwardTouchEventsToWebview = false
            // Every event reaches the detector first, including moves that return early below.
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.y
                    dragY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    isDragging = true
                    // Positive when the finger moved up since the last handled move.
                    val yDelta = dragY - event.y
                    val isScrollingUp = event.isScrollingDown(downY)
                    var containerViewMargin = containerView.topMargin
                    // If the header view is fully visible, then reset the downPoint so any
                    // scrolls don't immediately hide the header view
                    if (isHeaderViewFullyVisible() && !isScrollingUp || hasScrolledToBottom() && isScrollingUp) {
                        downY = event.y
                    }
                    val amount = Math.abs(yDelta)
                    // Swipe has not moved far enough to change anything.
                    if (amount < swipeDirectionalSLOP) {
                        // Returning here skips the dragY update, so small moves add up until they
                        // pass the slop.
                        return@OnTouchListener false
                    }
                    if (containerViewMargin.toInt() > 0 && isScrollingUp) {
                        val yDelta2 = dragY - event.y
                        headerView.translationY -= Math.abs(yDelta2) // Animate headerView out from top
                        // Collapse: with margin 100 and amount 30 the margin becomes 70 and
                        // translationY drops by 30; the margin never goes below 0.
                        containerView.topMargin = (containerViewMargin - amount).toInt().coerceAtLeast(0)
                    } else if (!isScrollingUp && (shouldHeaderFloat || !canScrollVertically(-1))) {
                        // With defaultMargin 120, margin 100 and amount 30: 130 is capped to 120,
                        // the margin becomes 120 and translationY 0. At margin 120 nothing
                        // changes.
                        var newY = containerViewMargin + amount
                        // Don't allow the header to scroll too far.
                        newY = newY.coerceAtMost(defaultMargin)
                        // Maintain normal behavior until the header has reached its max margin
                        if (newY <= defaultMargin && newY > containerViewMargin) {
                            containerViewMargin = Math.ceil(newY.toDouble()).toInt()
                            containerView.topMargin = containerViewMargin
                            // Animate the headerView in from the top simultaneously
                            headerView.translationY = newY - defaultMargin
                        }
                        // Returned as the listener's result; true consumes the event, so WebView's
                        // own onTouchEvent skips it.
                        shouldForwardTouchEventsToWebview = canScrollVertically(-1) && !shouldHeaderFloat
                    }
                    dragY = event.y
                }
                // Only ACTION_UP clears isDragging.
                MotionEvent.ACTION_UP -> isDragging = false
            }
            shouldForwardTouchEventsToWebview
        }
    }

    init {
        defaultMargin = headerView.minimumHeight.toFloat()
        swipeDirectionalSLOP = resources.displayMetrics.density * 0.1f // Used to determine the swipe direction
        minVelocityForFling = 500f
        // Starts with the header fully expanded.
        containerView.topMargin = headerView.minimumHeight
        setOnScrollChangeListener(scrollListener)
        // Registered last, after the margins and thresholds above are set.
        setOnTouchListener(getTouchListener())
    }

    /**
     * @return true if the headerView has been pulled down all the way
     */
    private fun isHeaderViewFullyVisible() = containerView.topMargin >= defaultMargin
}
