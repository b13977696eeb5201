package com.mivenia.android.utils.ext

import android.view.MotionEvent

/*
 * Directions are those of the content: the content scrolls up (towards its top) when the finger
 * moves down the screen, and scrolls down when the finger moves up.
 */

/**
 * True when the finger moved down from this event to [to], so the content scrolls up.
 */
fun MotionEvent.isScrollingUp(to: MotionEvent): Boolean = to.y > y

/**
 * True when the finger is now above [startY], so the content scrolls down.
 */
fun MotionEvent.isScrollingDown(startY: Float): Boolean = y < startY
