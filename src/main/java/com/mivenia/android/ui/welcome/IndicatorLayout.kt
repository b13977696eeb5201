package com.mivenia.android.ui.welcome

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mivenia.android.R

/**
 * Row of dots under the intro slides, one per slide; the dot of the current slide is drawn
 * opaque, the others faded.
 */
class IndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setIndicatorCount(count: Int) {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(resources.getColor(R.color.action, null))
            }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }

    fun selectCurrentPosition(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == position) 1f else 0.3f
        }
    }
}
