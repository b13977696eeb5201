@file:JvmName("FragmentExtKt")

package com.mivenia.android.utils.ext

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.mivenia.android.lib_base_ui.enums.ViewLoadType
import com.mivenia.android.lib_base_ui.ext.setDimOpacity
import com.mivenia.android.lib_base_ui.util.UIConstantsKt
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment

/**
 * [Fragment] extension function to return the Fragment NavController.
 *
 * @return The current Fragment's [NavController].
 */
fun Fragment.getNavController(): NavController {
    // requireView throws when the fragment has no view, for example before onCreateView or after
    // the view is destroyed.
    return Navigation.findNavController(requireView())
}

/**
 * [Fragment] extension function that returns a listener starting the view activity with the loaded bundle.
 */
fun Fragment.getViewLoadListener(): ViewLoadDialogFragment.ViewLoadListener =
    object : ViewLoadDialogFragment.ViewLoadListener {

        override fun onFragmentLoadViewSuccess() {}

        override fun startViewActivity(
            bundle: Bundle?,
            viewLoadType: ViewLoadType,
            hasUploadDataSync: Boolean,
            syncSequenceCode: Int,
            requestCode: Int
        ) {
            // A null bundle starts nothing. The request code passed on is always 1778, not the
            // requestCode given.
            bundle?.run {
                _startViewActivity(
                    bundle,
                    viewLoadType, hasUploadDataSync, syncSequenceCode, UIConstantsKt.VIEW_CHILD_REQUEST_CODE
                )
            }

        }
    }

/**
 * Dims what is behind the dialog, as much as the other full-screen dialogs do.
 */
fun DialogFragment.dimBackground() = setDimOpacity(0.8f)
