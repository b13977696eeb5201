@file:JvmName("ViewUtilsKt")

package com.mivenia.android.utils

import androidx.fragment.app.FragmentActivity
import com.mivenia.android.R
import com.mivenia.android.lib_base_ui.util.getScreenWidthInPixels

/**
 * Calculates the start and end padding for the items of an enhanced dashboard grid.
 * @return The pixel value for the padding.
 */
fun FragmentActivity.getEnhancedDashboardGridStartEndPadding(): Int {
    // Half the leftover screen width goes on each side to centre the items. For example, a 1200px
    // screen and 1000px of item width give 100px of padding.
    return getScreenWidthInPixels(windowManager)
        .minus(resources.getDimensionPixelSize(R.dimen.tabletDashboardItemTotalWidthPlusStartEndDecoratorPadding))
        .div(2)
}
