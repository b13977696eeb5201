@file:JvmName("ImageViewExtKt")

package com.mivenia.android.utils.ext

import android.graphics.drawable.GradientDrawable
import com.mivenia.android.R
import com.mivenia.android.ui.view.ViewUtils
import com.mivenia.android.lib_base_ui.widgets.XVImageView
import com.mivenia.android.ui.view.ViewActivity

/**
 * [XVImageView] extension function that sets the background color from the field styles,
 * or resets the background when there is none.
 */
fun XVImageView.setStyles(viewActivity: ViewActivity, name: String?, styleId: Long?, color: Int, drawable: Int) {
    // A null style, or a style with no background colour, resets to the given colour and drawable
    // and clears the custom background.
    val style = viewActivity.getFieldStyles(name, styleId)

    style?.backgroundColor?.let {
        val backgroundColor = ViewUtils.getColorFromStyles(it)
        val rectShape = GradientDrawable()
        rectShape.setColor(backgroundColor)
        // The stroke width is 1 pixel.
        rectShape.setStroke(1, viewActivity.resources.getColor(R.color.soothing_gray))
        setCustomBackground(rectShape)
    }
        ?: kotlin.run {
            setCustomBackground(null)
            resetBackground(color, drawable)
        }
}
