/*
 * Chooses content padding from design-system dimension resources based on the current screen
 * orientation.
 */
package com.mivenia.android.utils

import android.content.Context
import android.content.res.Configuration
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.getDimension

/**
 * Any orientation other than landscape, including undefined, uses the portrait padding; the
 * dimension is truncated to an Int.
 */
inline fun Context.getDesignSystemViewPadding() =
    (if (isLandscapeOrientation) getDimension(R.dimen.design_system_content_padding_landscape)
    else getDimension(R.dimen.design_system_content_padding_portrait)).toInt()

inline val Context.isLandscapeOrientation get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
