@file:JvmName("TabLayoutExtKt")

package com.mivenia.android.utils.ext

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * Gives the dashboard tabs the same start and end padding, so each tab is as wide as its title
 * plus the padding.
 *
 * @param startEndPadding padding in pixels on both sides of every tab.
 */
fun TabLayout.resizeTabsForDashboard(startEndPadding: Int) {
    val tabStrip = getChildAt(0) as? ViewGroup ?: return
    for (i in 0 until tabStrip.childCount) {
        val tabView = tabStrip.getChildAt(i)
        tabView.setPaddingRelative(startEndPadding, tabView.paddingTop, startEndPadding, tabView.paddingBottom)
    }
    requestLayout()
}
