package com.mivenia.android.lib_base_ui.widgets.skeleton

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.mivenia.android.lib_base_ui.R

/**
 * Wraps [originView] and, while the skeleton is shown, hides it and draws a block over each of its
 * leaf views instead, optionally with a shimmer.
 *
 * A view that already has a parent is replaced there by this layout, at the same index and with
 * the same layout params.
 */
class SkeletonLayout(
    private val originView: View,
    @ColorInt private var maskColor: Int,
    private var maskCornerRadius: Float,
    private var showShimmer: Boolean,
    @ColorInt private var shimmerColor: Int,
    private var shimmerDurationInMillis: Long
) : FrameLayout(originView.context), Skeleton {

    companion object {
        /** Color resource of the blocks when no color is given. */
        @JvmField
        val DEFAULT_MASK_COLOR = R.color.dashboard_border

        /** Color resource of the shimmer band when no color is given. */
        @JvmField
        val DEFAULT_SHIMMER_COLOR = R.color.soothing_gray
    }

    private var mask: SkeletonMask? = null
    private var skeletonShown = false

    init {
        val parent = originView.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(originView)
            val params = originView.layoutParams
            parent.removeView(originView)
            parent.addView(this, index, params)
        }
        addView(originView)
    }

    override fun setMaskCornerRadius(corners: Float) {
        maskCornerRadius = corners
        invalidateMask()
    }

    override fun getMaskCornerRadius(): Float = maskCornerRadius

    override fun setMaskColor(maskColor: Int) {
        this.maskColor = maskColor
        invalidateMask()
    }

    override fun getMaskColor(): Int = maskColor

    override fun setShimmerColor(shimmerColor: Int) {
        this.shimmerColor = shimmerColor
        invalidateMask()
    }

    override fun getShimmerColor(): Int = shimmerColor

    override fun setShimmerDurationInMillis(durationMillis: Long) {
        shimmerDurationInMillis = durationMillis
        invalidateMask()
    }

    override fun getShimmerDurationInMillis(): Long = shimmerDurationInMillis

    override fun setShowShimmer(isShimmer: Boolean) {
        showShimmer = isShimmer
        invalidateMask()
    }

    override fun getShowShimmer(): Boolean = showShimmer

    override fun showOriginal() {
        skeletonShown = false
        originView.visibility = View.VISIBLE
        mask?.stop()
        mask = null
        invalidate()
    }

    override fun showSkeleton() {
        skeletonShown = true
        originView.visibility = View.INVISIBLE
        invalidateMask()
    }

    override fun isSkeleton(): Boolean = skeletonShown

    /**
     * Builds a new mask from the current settings; nothing is built while the original is shown.
     */
    private fun invalidateMask() {
        mask?.stop()
        mask = null
        if (!skeletonShown) {
            return
        }
        mask = if (showShimmer) {
            SkeletonMaskShimmer(this, maskColor, shimmerColor, shimmerDurationInMillis)
        } else {
            SkeletonMaskSolid(this, maskColor)
        }
        if (isAttachedToWindow) {
            mask?.start()
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mask?.start()
    }

    override fun onDetachedFromWindow() {
        mask?.stop()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        mask?.let {
            it.invalidate()
            it.draw(canvas, maskCornerRadius)
        }
    }
}
