/*
 * Fragment helpers that pass resource lookups, themed-model building and tablet checks to the host
 * context or activity, plus a dim setting for dialogs. The requireContext and requireActivity
 * calls throw IllegalStateException when the fragment is not attached.
 */
package com.mivenia.android.lib_base_ui.ext

import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_data.ext.getDimensionInt
import com.mivenia.android.lib_base_data.ext.getXVColor
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_ui.theme.ThemedModel

/**
 * This method sets a dim amount to the fragment
 *
 * @param dimAmount The amount of opacity of the background behind dialog view. (e.g 0.5f )
 */
fun DialogFragment.setDimOpacity(dimAmount: Float) {
    // Does nothing when there is no dialog or window yet.
    dialog?.window?.attributes?.apply {
        this.dimAmount = dimAmount
        // The OR keeps the existing flags; dimAmount has no effect unless FLAG_DIM_BEHIND is set.
        flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Assigning the attributes back makes the window apply the changed values.
        dialog?.window?.attributes = this
    }
}

fun Fragment.buildThemedModel(): ThemedModel = requireActivity().buildThemedModel()

fun Fragment.getColor(@ColorRes resId: Int) = requireContext().getXVColor(resId)

fun Fragment.getDimension(@DimenRes resId: Int) = requireContext().getDimension(resId)

fun Fragment.getDimensionInt(@DimenRes resId: Int) = requireContext().getDimensionInt(resId)

val Fragment.isTablet :Boolean
    get() = requireContext().isTablet
