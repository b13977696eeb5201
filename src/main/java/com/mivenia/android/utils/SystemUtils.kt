package com.mivenia.android.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mivenia.android.lib_base_data.ext.isTablet
import kotlin.math.roundToInt

const val bottomSheetTopMargin = 150
/**
 * Values are in dp and scaled by display density; at density 2.0, 516 becomes 1032 px and 620
 * becomes 1240 px.
 */
const val transformMaxWidth: Float = 516f
const val transformMaxHeight: Float = 620f

/**
 * Allocates the size and shape of the dialog based on device size
 * @param context used to check for a tablet and to get the display metrics
 * @param activity used to get the height of the window
 * @param bottomSheet used as a target to scale
 * @param isTapAndHold if tap & hold is enabled expand the [bottomSheet] dialog
 */
fun changeBottomSheetSize(context: Context?, activity: Activity?, bottomSheet: FrameLayout?, isTapAndHold: Boolean = false) {
    if (bottomSheet != null) {
        // Throws ClassCastException if the parent's params do not carry margins.
        val params = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams

        // The width changes only on tablets; phones keep the existing width.
        if (context != null && context.isTablet) {
            val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                transformMaxWidth,
                context.resources.displayMetrics).roundToInt()
            params.width = width
        }

        if (isTapAndHold) {
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // This is 0 if the decor view has not been measured yet; a null activity leaves the
            // height unchanged.
            val height = activity?.window?.decorView?.measuredHeight
            if (height != null) {
                params.height = height
            }
        }

        // Reassigning the params requests a new layout; editing them alone does not.
        bottomSheet.layoutParams = params
    }

}

/**
 * Converts the entire [activity] to the size of a dialog
 * @param activity to rescale to dialog size
 */
fun convertActivityIntoDialog (activity: Activity) {
    val resources = activity.resources
    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, transformMaxWidth, resources.displayMetrics).roundToInt()
    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, transformMaxHeight, resources.displayMetrics).roundToInt()

    val params = activity.window.attributes
    params.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION
    params.width = width
    params.height = height
    // Reassigning the attributes is what makes the window apply the new type and size.
    activity.window.attributes = params
}

fun hideSoftKeyboard(inputMethodManager: InputMethodManager, view: View): Boolean {
    // Returns true only if a visible keyboard was hidden for the view's window.
    return inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
