/*
 * Gives this ConstraintLayout a minimum size from the fast-start dialog dimension resources, using
 * the display height or width instead for any dimension equal to dpToPixel(-1).
 */
@file:JvmName("ConstraintLayoutExtKt")

package com.mivenia.android.utils.ext

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.getDimensionInt
import com.mivenia.android.lib_base_data.ext.displayHeight
import com.mivenia.android.lib_base_data.ext.displayWidth
import com.mivenia.android.ui.faststart.loading.FastStartLoadingFragmentKt

/**
 * [ConstraintLayout] extension function to resize a layout to the dialog dimensions,
 * falling back to the display size.
 *
 * @param context App context.
 */
fun ConstraintLayout.resizeToFullScreenDialogTablet(context: Context) {
    val height = context.getDimensionInt(R.dimen.fast_start_dialog_height)
    val width = context.getDimensionInt(R.dimen.fast_start_dialog_width)

    // Each axis is checked on its own, so the height can fall back to the display height while the
    // width keeps its resource value.
    val dialogHeight = if (height == FastStartLoadingFragmentKt.dpToPixel(-1)) {
        context.displayHeight
    } else {
        height
    }

    val dialogWidth = if (width == FastStartLoadingFragmentKt.dpToPixel(-1)) {
        context.displayWidth
    } else {
        width
    }
    // Only minimums are set, so the layout can still grow beyond these sizes.
    this.minHeight = dialogHeight
    this.minWidth = dialogWidth
}
