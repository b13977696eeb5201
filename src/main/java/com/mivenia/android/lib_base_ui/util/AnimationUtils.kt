package com.mivenia.android.lib_base_ui.util

import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

/**
 * Animate rotation of an [ImageView]
 *
 * @param imageView [ImageView] instance
 * @param fromDegrees [Float] degree start value
 * @param toDegrees [Float] degree end value
 * @param duration [Long] animation duration value
 * @param endDrawable [Drawable] to set after animation ends, if required
 */
fun rotate(imageView: ImageView, fromDegrees: Float, toDegrees: Float, duration: Long, endDrawable: Drawable? = null) {
    // A pivot of 0.5 relative to the view on both axes rotates the image around its center.
    val animation = RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
        setDuration(duration)
        // When the animation ends, the view snaps back to its unrotated state.
        fillAfter = false
    }
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) { }
        override fun onAnimationStart(animation: Animation?) { }
        override fun onAnimationEnd(animation: Animation?) {
            // Without an endDrawable, the image simply returns to its original orientation.
            endDrawable?.run {
                imageView.animation = null
                imageView.setImageDrawable(endDrawable)
            }
        }
    })
    imageView.startAnimation(animation)
}
