/*
 * Draws the standard drawer arrow icon and, while enabled, a filled circle badge near its
 * top-right corner with optional centred text. Each setter redraws only when the value actually
 * changes. Defaults are a red anti-aliased circle with bold white text.
 */
package com.mivenia.android.ui.navigation.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

class BadgeDrawerArrowDrawable (context: Context?) : DrawerArrowDrawable(context) {

    private val backgroundPaint = Paint()
    private val textPaint = Paint()
    var enabled = true
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var text: String? = null
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var backgroundColor: Int
        get() = backgroundPaint.color
        set(color) {
            if (backgroundPaint.color != color) {
                backgroundPaint.color = color
                invalidateSelf()
            }
        }
    var textColor: Int
        get() = textPaint.color
        set(color) {
            if (textPaint.color != color) {
                textPaint.color = color
                invalidateSelf()
            }
        }

    override fun draw(canvas: Canvas) {
        // The arrow is always drawn, and the badge is layered over it only when enabled.
        super.draw(canvas)
        if (!enabled) {
            return
        }
        val bounds = bounds
        // Badge circle sits near the top-right corner of the icon
        val x = bounds.width() * 0.85f
        // For 100x100 bounds the centre is at (85, 15) and the radius is 30, so the circle reaches
        // past the top and right edges of the bounds.
        val y = bounds.height() * 0.15f
        canvas.drawCircle(x, y, bounds.width() * 0.3f, backgroundPaint)
        val text = text
        if (text.isNullOrEmpty()) {
            return
        }
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // textAlign CENTER centres the text horizontally on x. Adding half the measured text
        // height to the baseline roughly centres the glyphs vertically on the circle.
        canvas.drawText(text, x, y + rect.height() / 2, textPaint)
    }

    init {
        backgroundPaint.color = Color.RED
        backgroundPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        // Text size is fixed at construction from the superclass's intrinsic height and is not
        // updated afterwards.
        textPaint.textSize = intrinsicHeight * 0.3f
    }
}
