/*
 * Holds the state of a barcode scanning screen: an observable workflow stage, the latest detected
 * barcode, and a camera-live flag. Workflow changes go through setWorkflowState on the main
 * thread, while markCameraLive and markCameraFrozen flip the flag that isCameraLive reads. The
 * shared UI utility, built from the application context, decides size progress and result delay.
 * The assisted Factory creates instances and supplies the SavedStateHandle.
 */
package com.mivenia.android.lib_base_ui.barcode.mlkit

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.mlkit.vision.barcode.Barcode
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ui.UISharedUtils
import com.mivenia.android.lib_base_ui.BaseUIApplication

/**
 * View model for handling application workflow.
 *
 *
 *
 * An example workflow for scanning barcode is:
 *
 *  1. Detecting a barcode.
 *  1. Showing detected barcode on confirmation chip.
 *  1. Searching information for the confirmed barcode on the chip.
 *
 */
class LiveBarcodeViewModel @AssistedInject constructor(
    application: BaseUIApplication,
    @Assisted savedStateHandle: SavedStateHandle
    ) :
    AndroidViewModel(application) {

    // Live camera is running, frozen or stopped.
    val isCameraLive: Boolean
        get() = cameraLiveState
    /**
     * Starts false, so isCameraLive reports not live until markCameraLive runs; it is a plain
     * field, so nothing is notified when it changes.
     */
    private var cameraLiveState: Boolean = false
    private val context: Context
        get() = getApplication<Application>().applicationContext

    // Live detection or final detection
    val workflowState: MutableLiveData<WorkflowState> =
        MutableLiveData<WorkflowState>()
    val detectedBarcode = MutableLiveData<Barcode>()

    //会话管理器
    val sessionManager: SessionCoordinatorManager = SessionCoordinatorManager.instance

    @MainThread
    fun setWorkflowState(workflowState: WorkflowState) {
        // Setting value directly, rather than posting it, must happen on the main thread and
        // notifies active observers synchronously.
        this.workflowState.value = workflowState
    }

    fun getProgressToMeetBarcodeSizeRequirement(
        overlay: GraphicOverlay,
        barcode: Barcode
    ): Float {
        // Looks up the shared utility for the application context on each call and returns its
        // progress for this barcode on the overlay.
        return UISharedUtils.getInstance(context).getProgressToMeetBarcodeSizeRequirement(overlay, barcode)
    }

    fun markCameraFrozen() {
        cameraLiveState = false
    }

    fun markCameraLive() {
        cameraLiveState = true
    }

    /**
     * Declared from NOT_STARTED to SEARCHED, following the detect, confirm and search sequence in
     * the class comment.
     */
    enum class WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        CONFIRMED,
        SEARCHING,
        SEARCHED
    }

    fun shouldDelayLoadingBarcodeResult(): Boolean {
        return UISharedUtils.getInstance(context).shouldDelayLoadingBarcodeResult
    }

    /** Factory for [LiveBarcodeViewModel] */
    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): LiveBarcodeViewModel
    }
}
