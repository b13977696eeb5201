package com.mivenia.android.utils

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.getDimensionInt
import com.mivenia.android.lib_base_data.ext.displayHeight
import com.mivenia.android.lib_base_data.ext.displayWidth
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.ui.faststart.loading.FastStartLoadingFragmentKt

/**
 * Provides additional methods for displaying a View in a dialog.
 */
object TableUtils {

    /**
     * Sets the minimum View height and width for Dialog fragments, and a rounded background on tablets.
     *
     * @param container The View to set the height and width on.
     * @param context Android context.
     */
    fun setDialogDimensions(container: ConstraintLayout, context: Context) {
        val height = context.getDimensionInt(R.dimen.fast_start_dialog_height)
        val width = context.getDimensionInt(R.dimen.fast_start_dialog_width)

        // A size of -1dp in the dimension resource means use the full display height instead. The
        // comparison is against -1dp converted to pixels, not the raw -1.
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
        // These are minimums only, so the content can still make the container larger.
        container.minHeight = dialogHeight
        container.minWidth = dialogWidth

        // Only tablets get the rounded background. Phones keep whatever background the container
        // already has.
        if (context.isTablet) {
            container.setBackgroundResource(R.drawable.fast_start_rounded_rect)
        }
    }
}
