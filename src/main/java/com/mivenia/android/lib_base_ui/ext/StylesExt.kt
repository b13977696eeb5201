package com.mivenia.android.lib_base_ui.ext

import android.content.Context
import androidx.core.content.ContextCompat
import com.mivenia.android.lib_base_data.util.Styles
import com.mivenia.android.lib_base_ui.R
import com.mivenia.android.lib_base_ui.util.getColorFromStyles

/**
 * Returns the text color of the styles, null if the styles have no text color,
 * or the accent color if there are no styles.
 */
fun Styles?.getTextConditionalFormattingColor(context: Context): Int? {
    return this?.let {
        it.textColor
                ?.let { color -> getColorFromStyles(color) }
    } ?: if(this == null) {
        ContextCompat.getColor(context, R.color.xv__accent)
    } else {
        null
    }
}
