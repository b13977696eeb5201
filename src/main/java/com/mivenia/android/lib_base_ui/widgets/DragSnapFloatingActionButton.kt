/*
 * Turns a FloatingActionButton into a draggable button that stays inside its parent and, on
 * release, slides to the nearest wall. The touch listener installed by init routes each gesture.
 * Down records the grab offset, move repositions the view within its margins, and up treats a
 * small movement as a click and a larger one as a drag that calls snapToClosestSide. The snap
 * choice comes from computed getters that measure the gap from each edge of the button to its
 * parent. edgeMargin serves as the layout margins when attached and as the snap inset, and
 * greenAreaSize is derived from it in the runAfterDraw block.
 */
package com.mivenia.android.lib_base_ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mivenia.android.lib_base_ui.ext.runAfterDraw
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A standard floating action button that supports safe drag and automatic wall/top/bottom snap.
 */
class DragSnapFloatingActionButton : FloatingActionButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Optional callback fired on every ACTION_UP, before the tap-or-snap decision.
     */
    private var listener: OnActionUpListener? = null
    /**
     * Inset used for the margins in onAttachedToWindow and as the snap distance; the margins pick
     * it up only if it is set before the view is attached.
     */
    private var edgeMargin: Float = 0f

    /*instance Inner Variables*/
    private var dX: Float = 0f
    /**
     * dX and dY hold view position minus the touch's raw screen coordinate, so adding them to
     * later raw coordinates keeps the grab point under the finger.
     */
    private var dY: Float = 0f
    /**
     * Raw screen coordinates at ACTION_DOWN, compared with those at ACTION_UP to tell a tap from a
     * drag.
     */
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    /**
     * Width of the band along each parent edge where no snap happens; it stays 0 until the
     * runAfterDraw block sets it to width plus twice edgeMargin.
     */
    private var greenAreaSize: Float = 0f

    /* KTX Getters / Calculators */
    private val leftXDistance: Float
        get() = x

    private val topYDistance: Float
        get() = y

    /**
     * Casts the parent, so the button must sit directly in a ViewGroup or every getter built on
     * this throws.
     */
    private val parentWidth: Int inline get() = (parent as ViewGroup).width

    private val parentHeight: Int inline get() = (parent as ViewGroup).height

    /**
     * Gap between the button's right edge and the parent's right edge, e.g. parent 1000, width 100
     * and x 300 give 600.
     */
    private val endXDistance: Float inline get() = parentWidth.toFloat() - (width + leftXDistance)

    private val bottomYDistance: Float inline get() = parentHeight.toFloat() - (height + topYDistance)

    private val minDistanceX: Float
        get() = min(leftXDistance, endXDistance)

    private val minDistanceY: Float
        get() = min(topYDistance, bottomYDistance)

    /**
     * The four snap flags exclude each other: isMinDistanceX picks the axis, the closer side on
     * that axis picks the direction, and all require the button to be clear of the green band.
     */
    private val shouldSnapButtonToBottom
        get() = isButtonEntirelyInRedZone && !isMinDistanceX && !isYCloserToTop

    private val shouldSnapButtonToLeft
        get() = isButtonEntirelyInRedZone && isMinDistanceX && isXCloserToStart

    private val shouldSnapButtonToRight
        get() = isButtonEntirelyInRedZone && isMinDistanceX && !isXCloserToStart

    private val shouldSnapButtonToTop
        get() = isButtonEntirelyInRedZone && !isMinDistanceX && isYCloserToTop

    private val xRightSnap
        get() = parentWidth - (edgeMargin + width)

    private val yBottomSnap
        get() = parentHeight - (edgeMargin + height)

    /**
     * True only when every gap exceeds greenAreaSize; a button released within that band of any
     * edge is left where it is.
     */
    private val isButtonEntirelyInRedZone: Boolean
        get() = topYDistance > greenAreaSize && bottomYDistance > greenAreaSize
                && leftXDistance > greenAreaSize && endXDistance > greenAreaSize

    /**
     * Ties go to the horizontal axis. Example: parent 1000x2000, button 100x100 at (300, 900) and
     * edgeMargin 16 give gaps of 300 left, 600 right, 900 top and 1000 bottom, with greenAreaSize
     * 132, so X wins and the button snaps left to x 16.
     */
    private val isMinDistanceX: Boolean
        get() = min(minDistanceX, minDistanceY) == minDistanceX

    private val isXCloserToStart: Boolean
        get() = leftXDistance < endXDistance

    private val isYCloserToTop: Boolean
        get() = topYDistance < bottomYDistance


    interface OnActionUpListener {
        fun onActionUp()
    }

    fun setActionUpListener(actionUpListener: OnActionUpListener) {
        listener = actionUpListener
    }

    fun setDirectionOnClickListener(onDirectionClickListener: () -> Unit) {
        this.setOnClickListener { onDirectionClickListener() }
    }

    fun setEdgeMargin(edgeMargin: Float) {
        this.edgeMargin = edgeMargin
    }

    /**
     * Animates only x over 50 ms, so y stays where the drag left it.
     */
    private fun animateButtonHorizontally(targetX: Float) {
        animate()
            .x(targetX)
            .setDuration(50)
            .start()
    }

    private fun animateButtonVertically(targetY: Float) {
        animate()
            .y(targetY)
            .setDuration(50)
            .start()
    }

    /**
     * Returning true consumes ACTION_DOWN, which the listener needs in order to keep receiving the
     * move and up events of the gesture.
     */
    private fun onMotionEventActionDown(view: View, event: MotionEvent): Boolean {
        view.isPressed = true
        downRawX = event.rawX
        downRawY = event.rawY
        dX = view.x - downRawX
        dY = view.y - downRawY
        return true
    }

    private fun onMotionEventActionMove(
        layoutParams: ViewGroup.MarginLayoutParams, view: View, event: MotionEvent
    ): Boolean {
        val newX = event.rawX + dX
        // Keeps x between leftMargin and parent width minus view width minus rightMargin, e.g. 16
        // to 884 for parent 1000, view 100 and margins 16; y is bounded the same way by the top
        // and bottom margins.
        val validMinX = max(layoutParams.leftMargin.toFloat(), newX)
        val xProposal =
            min((parentWidth - view.width).toFloat() - layoutParams.rightMargin, validMinX)

        /* Make sure button touches inside bounds only*/
        val newY = event.rawY + dY
        val validMinY = max(layoutParams.topMargin.toFloat(), newY)
        val yProposal =
            min((parentHeight - view.height).toFloat() - layoutParams.bottomMargin, validMinY)

        view.x = xProposal
        view.y = yProposal
        view.requestLayout()
        return true
    }

    private fun onMotionEventActionUp(view: View, event: MotionEvent): Boolean {
        view.isPressed = false
        val upRawX = event.rawX
        val upRawY = event.rawY

        val upDX = upRawX - downRawX
        val upDY = upRawY - downRawY

        if (listener != null) {
            listener!!.onActionUp()
        }

        // Movement under 10 px on both axes counts as a tap and goes to performClick, so the click
        // listener does not fire after a drag.
        return if (abs(upDX) < 10 && abs(upDY) < 10) {
            performClick()
        } else {
            snapToClosestSide()
        }
    }


    /**
     * When no flag holds, as inside the green band, nothing moves; it returns true either way so
     * the up event is consumed.
     */
    private fun snapToClosestSide(): Boolean {
        when {
            shouldSnapButtonToLeft -> animateButtonHorizontally(edgeMargin)
            shouldSnapButtonToRight -> animateButtonHorizontally(xRightSnap.toFloat())
            shouldSnapButtonToTop -> animateButtonVertically(edgeMargin)
            shouldSnapButtonToBottom -> animateButtonVertically(yBottomSnap.toFloat())
        }

        return true
    }

    /**
     * Runs from the init block during construction, before edgeMargin can be set, which is why
     * greenAreaSize is computed in the runAfterDraw block rather than directly here.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        setOnTouchListener { v, event ->
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            // Actions other than down, move and up go to the FloatingActionButton's own
            // onTouchEvent.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onMotionEventActionDown(v, event)
                MotionEvent.ACTION_MOVE -> onMotionEventActionMove(layoutParams, v, event)
                MotionEvent.ACTION_UP -> onMotionEventActionUp(v, event)
                else -> super.onTouchEvent(event)
            }
        }

        runAfterDraw {
            greenAreaSize = width + edgeMargin * 2
        }
    }

    init {
        init()
    }


    /**
     * Applies edgeMargin to all four margins when the layout params support margins; the move
     * bounds read these margins, so they also limit dragging.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            val margin = edgeMargin.toInt()
            setMargins(margin, margin, margin, margin)
            requestLayout()
        }
    }

    /**
     * Sets a square size on the layout params together with the matching FloatingActionButton
     * custom size.
     */
    fun setButtonSize(width: Int) {
        layoutParams.apply {
            this.width = width
            height = width
            setCustomSize(width)
        }
    }
}
