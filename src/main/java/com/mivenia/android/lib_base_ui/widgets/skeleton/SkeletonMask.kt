package com.mivenia.android.lib_base_ui.widgets.skeleton

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt

/**
 * Paints the bounds of every visible leaf view below [view] as a rounded block.
 *
 * @param view The layout whose descendants are masked; block positions are relative to it.
 * @param color The color of the blocks.
 */
open class SkeletonMask(protected val view: View, @ColorInt protected val color: Int) : SkeletonMaskable {

    protected open val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = this@SkeletonMask.color }

    /**
     * Draws one block per leaf view. Leaves that are GONE are left out.
     */
    fun draw(canvas: Canvas, maskCornerRadius: Float) {
        val root = view as? ViewGroup ?: return
        val rect = Rect()
        leaves(root).forEach { leaf ->
            leaf.getDrawingRect(rect)
            root.offsetDescendantRectToMyCoords(leaf, rect)
            canvas.drawRoundRect(RectF(rect), maskCornerRadius, maskCornerRadius, paint)
        }
    }

    private fun leaves(group: ViewGroup): List<View> =
        (0 until group.childCount).map(group::getChildAt).flatMap { child ->
            when {
                child is ViewGroup && child.visibility != View.GONE && child.childCount > 0 -> leaves(child)
                child.visibility != View.GONE && child.width > 0 && child.height > 0 -> listOf(child)
                else -> emptyList()
            }
        }

    override fun invalidate() = SkeletonMaskable.DefaultImpls.invalidate(this)

    override fun start() = SkeletonMaskable.DefaultImpls.start(this)

    override fun stop() = SkeletonMaskable.DefaultImpls.stop(this)
}
