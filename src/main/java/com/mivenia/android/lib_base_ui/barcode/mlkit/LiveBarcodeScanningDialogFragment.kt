/*
 * Runs a full-screen dialog with a live camera preview that feeds frames to a BarcodeProcessor and
 * reports the first decoded raw value to a caller-supplied listener. The LiveBarcodeViewModel's
 * workflowState LiveData sets the prompt chip and starts or stops the preview, while
 * detectedBarcode delivers the result and closes the dialog. onViewCreated must create the
 * CameraSource and the animator before the observers it registers can fire. onResume resets the
 * state and pushes DETECTING, which restarts the preview. The activity is held in portrait while
 * the dialog is up and its old orientation is restored on dismiss.
 */
package com.mivenia.android.lib_base_ui.barcode.mlkit

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.navigation.fragment.findNavController

import com.mivenia.android.lib_base_ui.R
import com.mivenia.android.lib_base_ui.databinding.ActivityLiveBarcodeBinding
import com.mivenia.android.lib_base_ui.databinding.CameraPreviewOverlayBinding
import com.mivenia.android.lib_base_ui.databinding.TopActionBarInLiveCameraBinding
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector

import java.io.IOException

class LiveBarcodeScanningDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Callbacks to the caller: onBarcodeFailed runs when detectedBarcode emits null, and
     * onBarcodeSuccess receives the decoded raw value.
     */
    interface BarcodeScannedListener {
        fun onBarcodeFailed()
        fun onBarcodeSuccess(result: String)
    }

    companion object {
        /**
         * The listener is kept only in a field and not in the arguments bundle, so an instance
         * that the FragmentManager recreates has no listener, and the isInitialized checks below
         * then skip every callback.
         */
        fun newInstance(bundle: Bundle?, barcodeScannedListener: BarcodeScannedListener): LiveBarcodeScanningDialogFragment {
            val fragment = LiveBarcodeScanningDialogFragment()
            fragment.arguments = bundle
            fragment.barcodeScannedListener = barcodeScannedListener
            return fragment
        }

        const val TAG = "LiveBarcodeScanningDialogFragment"
    }

    private lateinit var barcodeScannedListener: BarcodeScannedListener

    private lateinit var binding: ActivityLiveBarcodeBinding

    private lateinit var previewOverlayBinding: CameraPreviewOverlayBinding
    private lateinit var topActionBarBinding: TopActionBarInLiveCameraBinding
    private var cameraSource: CameraSource? = null
    private lateinit var promptChipAnimator: AnimatorSet
    /**
     * Scoped to this fragment; the factory gets an empty Bundle as its default arguments.
     */
    private val workflowModel: LiveBarcodeViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this@LiveBarcodeScanningDialogFragment, Bundle()) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Prefer the current back stack entry's state; fall back to the factory's handle
                // when there is no NavController.
                try {
                    val currentBackStackEntry = findNavController().currentBackStackEntry
                    return BaseUIInjector.getInstance().appComponent.workflowViewModelFactory.create(
                        currentBackStackEntry?.savedStateHandle ?: handle
                    ) as T
                } catch (ex: java.lang.Exception) {
                    return BaseUIInjector.getInstance().appComponent.workflowViewModelFactory.create(
                        handle
                    ) as T
                }
            }
        }
    }

    /**
     * Last workflow state applied to the UI, used to skip repeated emissions. onPause and onResume
     * reset it to NOT_STARTED, so the next real state is always applied.
     */
    private var currentLiveBarcodeViewState: LiveBarcodeViewModel.WorkflowState? = null
    /**
     * Portrait is the fallback when there is no activity to read the orientation from.
     */
    private var previousActivityOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private fun setUpWorkflowModel() {

        workflowModel.workflowState.observe(this) { workflowState ->
            if (workflowState == null) {
                return@observe
            }

            if (currentLiveBarcodeViewState == workflowState) {
                // Do nothing if there's no change.
                return@observe
            }
            currentLiveBarcodeViewState = workflowState
            // Read before the when block changes visibility, so the entering animation plays only
            // on a GONE to VISIBLE change. For example, DETECTED to DETECTING animates, but
            // DETECTING to CONFIRMING does not.
            val wasPromptChipGone = previewOverlayBinding.bottomPromptChip.visibility == View.GONE

            when (workflowState) {
                LiveBarcodeViewModel.WorkflowState.DETECTING -> {
                    previewOverlayBinding.bottomPromptChip.visibility = View.VISIBLE
                    previewOverlayBinding.bottomPromptChip.setText(R.string.prompt_point_at_a_barcode)
                    startCameraPreview()
                }
                LiveBarcodeViewModel.WorkflowState.CONFIRMING -> {
                    previewOverlayBinding.bottomPromptChip.visibility = View.VISIBLE
                    previewOverlayBinding.bottomPromptChip.setText(R.string.prompt_move_camera_closer)
                    startCameraPreview()
                }
                LiveBarcodeViewModel.WorkflowState.SEARCHING -> {
                    previewOverlayBinding.bottomPromptChip.visibility = View.VISIBLE
                    previewOverlayBinding.bottomPromptChip.setText(R.string.prompt_searching)
                    stopCameraPreview()
                }
                LiveBarcodeViewModel.WorkflowState.DETECTED, LiveBarcodeViewModel.WorkflowState.SEARCHED -> {
                    previewOverlayBinding.bottomPromptChip.visibility = View.GONE
                    stopCameraPreview()
                }
                else -> {
                    previewOverlayBinding.bottomPromptChip.visibility = View.GONE
                }
            }

            val shouldPlayPromptChipEnteringAnimation = wasPromptChipGone && previewOverlayBinding.bottomPromptChip.visibility == View.VISIBLE
            val set = promptChipAnimator
            // The isRunning check keeps an animation that is already playing from being restarted.
            if (shouldPlayPromptChipEnteringAnimation && !set.isRunning) {
                set.start()
            }
        }
        workflowModel.detectedBarcode.observe(this) { barcode ->
            if (barcode != null) {
                // The list holds a single field, so the result is just the raw value, or an empty
                // string when rawValue is null. For example, rawValue "4006381333931" gives
                // "4006381333931".
                val barcodeFieldList: MutableList<BarcodeField> = java.util.ArrayList()
                barcodeFieldList.add(BarcodeField("Raw Value", barcode.rawValue ?: ""))
                var result = StringBuilder()
                for (field in barcodeFieldList) {
                    result.append(field.value)
                }
                val barcodeResult = result.toString()
                handleResult(barcodeResult)
                // The listener is called first, then the dialog closes after one successful scan.
                dismiss()
                return@observe
            }else if (::barcodeScannedListener.isInitialized)
                barcodeScannedListener.onBarcodeFailed()
        }
    }

    private fun startCameraPreview() {
        // Does nothing while there is no source, either before onViewCreated or after an
        // IOException has released it.
        val cameraSource = this.cameraSource ?: return
        // The isCameraLive guard stops a second start when DETECTING is followed by CONFIRMING,
        // since both call this method.
        if (!workflowModel.isCameraLive) {
            try {
                workflowModel.markCameraLive()
                context?.let { binding.cameraPreview.start(it, cameraSource) }
            } catch (e: IOException) {
                // After a failed start the source is released and cleared, so later calls return
                // early at the first line.
                cameraSource.release()
                this.cameraSource = null
            }
        }
    }

    private fun stopCameraPreview() {
        if (workflowModel.isCameraLive) {
            workflowModel.markCameraFrozen()
            // Clears the flash button's selected look so it shows off once the preview stops.
            topActionBarBinding.flashButton.isSelected = false
            binding.cameraPreview.stop()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close_button -> dismiss()
            R.id.flash_button -> {
                // The button's selected flag is the only record of the torch state; it switches
                // between the legacy Camera API's torch and off modes.
                if (topActionBarBinding.flashButton.isSelected) {
                    topActionBarBinding.flashButton.isSelected = false
                    cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                } else {
                    topActionBarBinding.flashButton.isSelected = true
                    cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflater is cloned with BarcodeTheme, so the layout resolves its attributes against
        // that theme whatever the host's theme is.
        binding = ActivityLiveBarcodeBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.BarcodeTheme)),
            container,
            false
        )
        // The overlay and top bar bindings wrap views inside the same inflated hierarchy. The !!
        // fails at once if the top bar container is missing.
        previewOverlayBinding = CameraPreviewOverlayBinding.bind(binding.getRoot())
        topActionBarBinding = TopActionBarInLiveCameraBinding.bind(
            binding.getRoot().findViewById<View>(R.id.top_action_bar_container)!!
        )
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera once the fragment is destroyed, matching its creation in
        // onViewCreated.
        if (cameraSource != null) {
            cameraSource?.release()
            cameraSource = null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Undoes the portrait lock set in onViewCreated.
        activity?.requestedOrientation = previousActivityOrientation
    }

    override fun onPause() {
        super.onPause()
        // Resetting the state makes onResume's DETECTING count as a change, so the preview starts
        // again.
        currentLiveBarcodeViewState = LiveBarcodeViewModel.WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        // Marking the camera frozen clears isCameraLive, so startCameraPreview will really start
        // when DETECTING arrives. The frame processor is attached again on every resume.
        workflowModel.markCameraFrozen()
        currentLiveBarcodeViewState = LiveBarcodeViewModel.WorkflowState.NOT_STARTED
        cameraSource?.setFrameProcessor(
            BarcodeProcessor(
                previewOverlayBinding.cameraPreviewGraphicOverlay,
                workflowModel
            )
        )
        workflowModel.setWorkflowState(LiveBarcodeViewModel.WorkflowState.DETECTING)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // The window exists by onStart; MATCH_PARENT on both sides makes the dialog fill the
            // screen.
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cameraPreviewGraphicOverlay = previewOverlayBinding.cameraPreviewGraphicOverlay
        cameraPreviewGraphicOverlay.setOnClickListener(this@LiveBarcodeScanningDialogFragment)
        // The source draws onto the graphic overlay that the BarcodeProcessor later receives in
        // onResume.
        cameraSource = CameraSource(cameraPreviewGraphicOverlay)

        promptChipAnimator =
            (AnimatorInflater.loadAnimator(
                requireContext(),
                R.animator.bottom_prompt_chip_enter
            ) as AnimatorSet).apply {
                setTarget(previewOverlayBinding.bottomPromptChip)
            }

        topActionBarBinding.closeButton.setOnClickListener(this)
        topActionBarBinding.flashButton.setOnClickListener(this)


        // The current orientation is saved before portrait is forced, so onDismiss can restore it.
        previousActivityOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Registered last, because the observers use cameraSource, promptChipAnimator and both
        // sub-bindings.
        setUpWorkflowModel()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped when the manager is destroyed or has saved its state, which avoids
        // committing a transaction after onSaveInstanceState; in that case the dialog is simply
        // not shown.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    fun handleResult(result: String){
        if (::barcodeScannedListener.isInitialized) barcodeScannedListener.onBarcodeSuccess(result)
    }


    /**
     * Gives a titleless dialog with a transparent background. The back-press callback is tied to
     * the fragment's lifecycle and dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext()) {
            init {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                requireActivity().onBackPressedDispatcher.addCallback(
                    this@LiveBarcodeScanningDialogFragment
                ) {
                    dismiss()
                }
            }
        }
}
