/*
 * Presents a launch pad dialog with two entry points into fast start and a close button. Both
 * entry points copy this fragment's arguments into a bundle and show
 * FastStartTabletDialogHostFragment on the activity's fragment manager; build from scratch also
 * adds a build_from_scratch flag. The close button dismisses the dialog and, when trial_flow is
 * set, finishes the activity and starts DispatchActivity. It sets up the dialog, back press
 * handling and tablet styling the same way as FastStartTabletDialogHostFragment.
 */
package com.mivenia.android.ui.faststart.tablet

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityLaunchpadBinding
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.ui.dispatch.DispatchActivity
import com.mivenia.android.utils.ext.dimBackground
import com.mivenia.android.utils.ext.resizeToFullScreenDialogTablet

class LaunchPadTabletDialogHostFragment : DialogFragment() {

    private lateinit var binding: ActivityLaunchpadBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // To avoid exiting the sub flow using back button
        val dialog = object : Dialog(requireActivity()) {
            init {
                // An empty callback tied to this fragment's lifecycle consumes activity back
                // presses until the fragment is destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(this@LaunchPadTabletDialogHostFragment) { }
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attach lets the dialog add the root view itself.
        binding = ActivityLaunchpadBinding.inflate(layoutInflater, container, false)
        // Listeners are attached before the view is returned, so the frames respond as soon as
        // they are shown.
        setupListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            if (isTablet) {
                this@LaunchPadTabletDialogHostFragment.dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT,
                    ),
                )
                binding.mainContainer.background =
                    ContextCompat.getDrawable(
                        view.context,
                        R.drawable.fast_start_rounded_rect,
                    )
                // Only trial_flow dims here; the fast start host also dims for show_trial_loading.
                if (arguments?.getBoolean("trial_flow") == true) {
                    dimBackground()
                }
            }
            mainContainer.resizeToFullScreenDialogTablet(
                mainContainer.context,
            )
        }
    }

    private fun setupListeners() {
        with(binding) {
            uploadFormFrame.setOnClickListener { onClickFastStart() }
            buildFromScratchFrame.setOnClickListener { onClickBuildFromScratch() }
            closeButton.setOnClickListener {
                // The dialog is dismissed first; outside the trial flow, closing does nothing
                // more.
                dialog?.dismiss()
                if (arguments?.getBoolean("trial_flow") == true) {
                    // In the trial flow, the host activity is finished and DispatchActivity is
                    // started in its place.
                    requireActivity().finish()
                    startActivity(Intent(requireContext(), DispatchActivity::class.java))
                }
            }
        }
    }

    private fun onClickFastStart() {
        launchFastStartTabletDialog()
    }

    private fun onClickBuildFromScratch() {
        val bundle = Bundle()
        // The fast start host passes this flag on to its navigation graph as a start argument.
        bundle.putBoolean("build_from_scratch", true)
        launchFastStartTabletDialog(bundle)
    }

    private fun launchFastStartTabletDialog(bundle: Bundle = Bundle()) {
        // putAll runs after the flag is added, so a build_from_scratch key in this fragment's
        // arguments overwrites it; for example, {trial_flow=true} plus the flag gives
        // {build_from_scratch=true, trial_flow=true}.
        arguments?.let { bundle.putAll(it) }
        FastStartTabletDialogHostFragment.newInstance().apply {
            arguments = bundle
            // The new dialog uses the activity's fragment manager and this one is not dismissed,
            // so it opens on top of the launch pad.
            show(
                this@LaunchPadTabletDialogHostFragment.requireActivity().supportFragmentManager,
                FastStartTabletDialogHostFragment::class.java.simpleName,
            )
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments; callers set them before showing it.
         */
        fun newInstance(): LaunchPadTabletDialogHostFragment {
            return LaunchPadTabletDialogHostFragment()
        }
    }
}
