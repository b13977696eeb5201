/*
 * Shows the fast start navigation graph inside a dialog that ignores taps outside it and consumes
 * activity back presses. onCreateView inflates the layout, takes the NavHostFragment's controller
 * and sets the fast start graph, passing this fragment's arguments as the start arguments.
 * onViewCreated then styles the dialog for tablets and always resizes the container. Listener
 * declares the callback for a newly created app and dashboard, but nothing here calls it.
 */
package com.mivenia.android.ui.faststart.tablet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityFastStartBinding
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.utils.ext.dimBackground
import com.mivenia.android.utils.ext.resizeToFullScreenDialogTablet

/**
 * A dialog container, launched from [LaunchPadTabletDialogHostFragment], that hosts the
 * fast start navigation graph in its own container
 */
class FastStartTabletDialogHostFragment : DialogFragment() {

    /**
     * Both are assigned in onCreateView, so they must not be read before it runs.
     */
    private lateinit var binding: ActivityFastStartBinding
    private lateinit var navController: NavController

    interface Listener {
        fun onFormCreatedFromTablet(
            createdAppId: Long,
            createdDashboardId: Long,
            createdDashboardName: String,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // To avoid exiting the sub flow using back button
        val dialog = object : Dialog(requireActivity()) {
            init {
                // Registers an empty callback on the activity's back dispatcher, tied to this
                // fragment's lifecycle, so back presses there do nothing until the fragment is
                // destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(this@FastStartTabletDialogHostFragment) { }
            }
        }
        // Taps outside the window do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActivityFastStartBinding.inflate(layoutInflater)

        // The cast throws if the layout has no NavHostFragment with this id.
        val navHost =
            childFragmentManager.findFragmentById(R.id.fast_start_fragment) as NavHostFragment
        val navController = navHost.navController
        val navGraph =
            navController.navInflater.inflate(R.navigation.nav_graph_fast_start)
        // Flags such as build_from_scratch or trial_flow in the arguments reach the graph's start
        // destination this way.
        navController.setGraph(navGraph, arguments)
        this.navController = navController

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            if (isTablet) {
                // A transparent window lets the rounded-rect drawable show its corners instead of
                // the dialog's default background.
                this@FastStartTabletDialogHostFragment.dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT,
                    ),
                )
                this@FastStartTabletDialogHostFragment.binding.fastStartContainer.background =
                    ContextCompat.getDrawable(
                        view.context,
                        R.drawable.fast_start_rounded_rect,
                    )
                // Both branches dim the background, so either flag being true is enough.
                if (arguments?.getBoolean("trial_flow") == true) {
                    dimBackground()
                } else if (arguments?.getBoolean("show_trial_loading") == true) {
                    dimBackground()
                }
            }
            // Runs on every device, not only on tablets.
            fastStartContainer.resizeToFullScreenDialogTablet(
                fastStartContainer.context,
            )
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments; callers set them before showing it.
         */
        fun newInstance(): FastStartTabletDialogHostFragment {
            return FastStartTabletDialogHostFragment()
        }
    }
}
