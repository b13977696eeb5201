/*
 * Kotlin extension helpers for Android views: visibility toggles and fades, margin access, a
 * one-shot layout callback, scroll-edge checks, EditText enabling, skeleton and shimmer setup, and
 * tinting layers inside an ImageButton's state-list drawable. The margin properties read the
 * current MarginLayoutParams and write through setMargins, which copies the params into a new
 * object of a matching type and reassigns it. The ImageButton helpers go from the button's
 * drawable to a StateListDrawable, then to a LayerDrawable state, then to one layer, and the tint
 * functions tint whatever that lookup returns. Margin and index-lookup failures are logged through
 * Timber instead of thrown.
 */
package com.mivenia.android.lib_base_ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.mivenia.android.lib_base_data.ext.getColor
import com.mivenia.android.lib_base_ui.widgets.skeleton.Skeleton
import com.mivenia.android.lib_base_ui.widgets.skeleton.SkeletonLayout
import timber.log.Timber

/**
 * View visible
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * View not visible
 */
fun View.isNotVisible(): Boolean = !isVisible()

/**
 * View attach to window
 */
fun View.isAttachedToWindowCompat(): Boolean = ViewCompat.isAttachedToWindow(this)

/**
 * View startMargin variable
 */
var View.startMargin: Int
    get() = (layoutParams as MarginLayoutParams).leftMargin
    set(value) = setMargins(value, endMargin, topMargin, bottomMargin)

/**
 * View endMargin variable
 */
var View.endMargin: Int
    get() = (layoutParams as MarginLayoutParams).rightMargin
    set(value) = setMargins(startMargin, value, topMargin, bottomMargin)

/**
 * View topMargin variable
 */
var View.topMargin: Int
    get() = (layoutParams as MarginLayoutParams).topMargin
    set(value) = setMargins(startMargin, endMargin, value, bottomMargin)

/**
 * View bottomMargin variable
 */
var View.bottomMargin: Int
    get() = (layoutParams as MarginLayoutParams).bottomMargin
    set(value) = setMargins(startMargin, endMargin, topMargin, value)

/**
 * View set margin equal
 */
fun View.setMargins(start: Int, end: Int, top: Int, bottom: Int) {

    // The parameters arrive as start, end, top, bottom, but MarginLayoutParams.setMargins takes
    // left, top, right, bottom, hence the reordering below; start and end are stored as left and
    // right, so they do not flip in right-to-left layouts. Coordinator and Constraint params use
    // their own copy constructors so layout-specific fields carry over; any other parent gets
    // LinearLayout params built from the base width and height.
    try {

        // Holding layout variable which will be assigned to this view

        val layoutVariable: MarginLayoutParams = when (layoutParams) {

            is CoordinatorLayout.LayoutParams -> {

                // Create new params and assigned to variable layoutVariable

                CoordinatorLayout.LayoutParams(layoutParams as CoordinatorLayout.LayoutParams)

            }

            is ConstraintLayout.LayoutParams -> {

                // Create new params and assigned to variable layoutVariable

                ConstraintLayout.LayoutParams(layoutParams as ConstraintLayout.LayoutParams)

            }

            else -> {

                // Create new params and assigned to variable layoutVariable

                LinearLayout.LayoutParams(layoutParams)

            }

        }

        // Set margin

        layoutVariable.setMargins(start, top, end, bottom)

        // Now set it to the view

        layoutParams = layoutVariable

    } catch (e: Exception) {
        // On failure, for example when layout params are null, the view keeps its previous
        // margins.
        Timber.tag("ViewExt")
            .e("ViewExtError: ${e.message}")

    }


}

/**
 * Get resources color extension
 */
fun View.getColor(color: Int, theme: Resources.Theme) =
    context.getColor(color, theme)

/**
 * Get compat resources color extension
 */
fun View.getColor(color: Int) = ContextCompat.getColor(context, color)

/**
 * Run a [Runnable] in the UI thread after this [View] has been drawn.
 */
fun View.runAfterDraw(runnable: Runnable) {
    // The listener removes itself after its first call, so the runnable runs once, on the first
    // global layout pass after registration.
    val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        @SuppressWarnings("ObsoleteSdkInt")
        override fun onGlobalLayout() {
            runnable.run()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
}

/**
 * View show or invisible
 */
fun View.showOrInvisible(show: Boolean) {
    // INVISIBLE keeps the view's space in the layout, unlike show(false), which uses GONE.
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/**
 * Shows or hide a view
 */
fun View?.show(visible: Boolean) {
    // With a null receiver, the ?. call does nothing.
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * @property dimInIfNotDimmed 淡入动画
 */
fun View.dimInIfNotDimmed(duration: Long = 150) {
    // Returns early only when the view is fully opaque and visible; any other state, such as
    // visible at alpha 0.4, is reset to 0 and faded up to 1.
    if (alpha == 1F && visibility == View.VISIBLE) {
        return
    }
    alpha = 0F
    visibility = View.VISIBLE
    // With the default 150 ms and an accelerate interpolator, most of the change in alpha comes
    // near the end.
    animate().alpha(1f).setDuration(duration).setInterpolator(AccelerateInterpolator()).start()
}

/**
 * @property animateToGone 淡出动画
 */
fun View.animateToGone(onAnimationEnd: (() -> Unit)? = null, duration: Long = 50) {
    // Alpha stays 0 after the view is set to GONE, so a later dimInIfNotDimmed call will fade it
    // back in from 0.
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@animateToGone.show(false)
                // animate() returns the view's shared animator, so the listener is cleared to keep
                // later animations on this view from running this end callback again.
                animate().setListener(null)
                onAnimationEnd?.invoke()
            }
        })
}

/**
 * Lists the children in index order as they are at the moment of the call.
 */
fun ViewGroup.views(): List<View> = (0 until childCount).map(::getChildAt)

/**
* @property disable 禁止输入
 */
fun EditText.disable() {
    // TYPE_NULL blocks text entry from the soft keyboard; enable() later sets a fixed
    // no-suggestions type and does not restore the previous one.
    inputType = InputType.TYPE_NULL
    isEnabled = false
}

/**
* @property 可输入
*/
fun EditText.enable() {
    inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    isEnabled = true
}

/**
 * webView 滑动距离
 */
fun WebView.hasScrolledToTop(): Boolean = !canScrollVertically(-1)

/**
 * If the content fits within the view, both the top and bottom checks return true.
 */
fun WebView.hasScrolledToBottom(): Boolean = !canScrollVertically(1)

/**
 * ScrollView 滑动距离
 */
fun ScrollView.hasScrolledToTop(): Boolean = !canScrollVertically(-1)

fun ScrollView.hasScrolledToBottom(): Boolean = !canScrollVertically(1)

/**
 * JvmOverloads generates Java overloads for the trailing defaults, and the default colors are
 * resolved from this view's context at call time.
 */
@JvmOverloads
fun View.createSkeleton(
        @ColorInt maskColor: Int = ContextCompat.getColor(context, SkeletonLayout.DEFAULT_MASK_COLOR),
        maskCornerRadius: Float = 25f,
        showShimmer: Boolean = true,
        @ColorInt shimmerColor: Int = ContextCompat.getColor(context, SkeletonLayout.DEFAULT_SHIMMER_COLOR),
        shimmerDuration: Long = 2000L
): Skeleton = SkeletonLayout(
        this,
        maskColor,
        maskCornerRadius,
        showShimmer,
        shimmerColor,
        shimmerDuration
)

/**
 * 开启和停止闪光
 */
fun ShimmerFrameLayout.startAndShowShimmer() {
    showShimmer(true)
    startShimmer()
}

fun ShimmerFrameLayout.stopAndHideShimmer() {
    // The shimmer is hidden before it is stopped, the reverse of the start order above.
    hideShimmer()
    stopShimmer()
}

/**
 * ImageButton 将相应的drawable染色
 */
fun ImageButton.getStateListDrawable(): StateListDrawable? {
    // A non-null background wins, so a plain background hides a state-list image drawable and the
    // result is null.
    val currentDrawable: Drawable? = background ?: drawable

    return currentDrawable as? StateListDrawable
}

fun StateListDrawable.layerDrawableAt(index: Int): LayerDrawable? {
    // The index selects a state, and the result is null when that state is not a LayerDrawable.
    return getStateDrawable(index) as? LayerDrawable
}


/**
 * Every entry but the last picks a state, each replacing the one before, and the last picks a
 * layer in that state; for [2, 1], state 2 must be a LayerDrawable and its layer 1 is returned. A
 * one-element or empty array yields null, and an out-of-range index is logged and yields null.
 */
fun ImageButton.findDrawableByIndex(indexArray: Array<Int>): Drawable? {

    try {
        val stateListDrawable = getStateListDrawable() ?: return null

        // 寻找到想要修改的 drawable
        var layerDrawable: LayerDrawable? = null
        indexArray.forEachIndexed { index, indexNumber ->

            if (index == indexArray.lastIndex) {
                return layerDrawable?.getDrawable(indexNumber)
            }

            layerDrawable = when (
                    val drawable = stateListDrawable.getStateDrawable(indexNumber)
            ) {
                is LayerDrawable -> drawable
                else -> null
            }
        }

    } catch (e: Exception) {
        Timber.tag("ViewExt")
            .e("findDrawableByIndex: ${e.message}")
    }



    return null
}

/**
 * States are scanned in order, and the first LayerDrawable holding a layer with this id wins.
 */
fun ImageButton.findDrawableByLayerId(id: Int): Drawable? {
    val stateListDrawable = getStateListDrawable()

    if (stateListDrawable != null) {
        for (i in 0 until stateListDrawable.stateCount) {
            val layerDrawable = stateListDrawable.layerDrawableAt(i)

            layerDrawable?.let {
                val drawable = it.findDrawableByLayerId(id)
                if (drawable != null) {
                    return drawable
                }
            }
        }
    }
    return null
}

/**
 * Does nothing when no layer with this id is found.
 */
fun ImageButton.setTintForDrawableByLayerId(id: Int, color: Int) {
    val drawable = findDrawableByLayerId(id)
    drawable?.setTint(color)
}

/**
 * Does nothing when the index path finds no drawable.
 */
fun ImageButton.setTintForDrawableByIndex(indexArray: Array<Int>, color: Int) {
    val drawable = findDrawableByIndex(indexArray)
    drawable?.setTint(color)
}
