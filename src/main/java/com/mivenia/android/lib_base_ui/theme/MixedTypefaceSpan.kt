package com.mivenia.android.lib_base_ui.theme

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * This class is meant to enable font weight customization within [android.text.Spannable]
 * Android doesn't allow font customization, it allows for font styles. This allows us to
 * add a specific font type to a span
 */
class MixedTypefaceSpan(font: String?, private val newType: Typeface) : TypefaceSpan(font) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        /**
         * Applies [tf] to [paint], faking bold and italic styles of the old typeface
         * that [tf] lacks.
         */
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            // A paint with no typeface counts as NORMAL (0), so nothing is faked.
            val oldStyle: Int = paint.typeface?.style ?: 0
            // These are the style bits the old typeface has but tf lacks. For example, old
            // BOLD_ITALIC (3) with tf BOLD (1) gives 2, so only italic is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs right to imitate italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
