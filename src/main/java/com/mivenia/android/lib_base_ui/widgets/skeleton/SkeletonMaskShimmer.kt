package com.mivenia.android.lib_base_ui.widgets.skeleton

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.SystemClock
import android.view.View
import androidx.annotation.ColorInt

/**
 * A mask whose blocks carry a band of [shimmerColor] that sweeps from left to right once every
 * [durationInMillis].
 *
 * @param view The layout to mask; it is redrawn on every frame while the shimmer runs.
 * @param color The color of the blocks.
 * @param shimmerColor The color of the moving band.
 * @param durationInMillis The length of one sweep.
 */
class SkeletonMaskShimmer(
    view: View,
    @ColorInt color: Int,
    @ColorInt private val shimmerColor: Int,
    private val durationInMillis: Long
) : SkeletonMask(view, color) {

    private val shaderMatrix = Matrix()
    private var isRunning = false

    override val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Called before every draw, it moves the band to where the sweep is at this moment.
     */
    override fun invalidate() {
        val width = view.width.toFloat()
        if (width <= 0f) {
            return
        }
        if (paint.shader == null) {
            paint.shader = LinearGradient(
                0f, 0f, width, 0f,
                intArrayOf(color, shimmerColor, color),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        // The band starts one width to the left and leaves one width to the right.
        val progress = (SystemClock.uptimeMillis() % durationInMillis).toFloat() / durationInMillis
        shaderMatrix.setTranslate(-width + 2 * width * progress, 0f)
        paint.shader.setLocalMatrix(shaderMatrix)
    }

    private val frame = object : Runnable {
        override fun run() {
            if (isRunning) {
                view.invalidate()
                view.postOnAnimation(this)
            }
        }
    }

    override fun start() {
        if (!isRunning) {
            isRunning = true
            view.postOnAnimation(frame)
        }
    }

    override fun stop() {
        isRunning = false
        view.removeCallbacks(frame)
    }
}
