package com.mivenia.android.lib_base_ui.widgets.skeleton

import android.view.View
import androidx.annotation.ColorInt

/**
 * Implements a mask with a solid background.
 *
 * @param view The view to apply the skeleton layout to.
 * @param color The color of the mask.
 */
class SkeletonMaskSolid(view: View, @ColorInt color: Int) : SkeletonMask(view, color)
