/*
 * Reads screen size and orientation from a WindowManager's default display, builds spacer and
 * divider views, and walks the children of ViewGroups. asSequence steps through the children by
 * index, getViews collects them into a list, and getViewsRecursive flattens nested groups into
 * their leaf views.
 */
package com.mivenia.android.lib_base_ui.util

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Space
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun isOrientationPortrait(manager: WindowManager?): Boolean {
    // A null manager leaves both sizes at 0, so both orientation checks return false, as they also
    // do for a square screen.
    return getScreenHeightInPixels(manager) > getScreenWidthInPixels(manager)
}

fun isOrientationLandscape(manager: WindowManager?): Boolean {
    return getScreenWidthInPixels(manager) > getScreenHeightInPixels(manager)
}

fun getScreenHeightInPixels(manager: WindowManager?): Int {
    return getScreenDimensionInPixels(false, manager)
}

fun getScreenWidthInPixels(manager: WindowManager?): Int {
    return getScreenDimensionInPixels(true, manager)
}

fun createSpace(context: Context?, layoutParams: ViewGroup.LayoutParams) =
    Space(context).apply { this.layoutParams = layoutParams }

fun createDividerView(context: Context, layoutParams: ViewGroup.LayoutParams, @ColorRes colorRes: Int) =
    View(context).apply {
        this.layoutParams = layoutParams
        setBackgroundColor( ContextCompat.getColor( context, colorRes ))
    }

fun getScreenDimensionInPixels(useWidth: Boolean, manager: WindowManager?): Int {
    val metrics = DisplayMetrics()
    // With a null manager or display, the metrics keep their default zeros.
    manager?.defaultDisplay?.getMetrics(metrics)
    return if(useWidth) metrics.widthPixels else metrics.heightPixels
}

fun ViewGroup.getViews(): List<View> = asSequence().toList()

fun ViewGroup.asSequence() = object : Sequence<View> {
    override fun iterator() = object : Iterator<View> {

        private var nextValue: View? = null
        private var done = false
        private var position = 0

        // getChildAt returns null past the last index, which ends iteration. The fetched child is
        // cached in nextValue, so repeated hasNext calls do not advance position.
        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = getChildAt(position++)
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): View {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer as View
        }
    }
}

fun ViewGroup.getViewsRecursive(): List<View> {
    val views = mutableListOf<View>()
    // ViewGroups themselves are never added, only their descendants, so an empty group contributes
    // nothing.
    for (view in getViews()) {
        if (view is ViewGroup) {
            views.addAll(view.getViewsRecursive())
        } else {
            views.add(view)
        }
    }
    return views
}
fun getColorFromStyles(stylesColor: String): Int {
    // Expects hex without the hash: "FF0000" becomes "#FF0000". Any other input makes parseColor
    // throw IllegalArgumentException.
    return Color.parseColor("#$stylesColor")
}
