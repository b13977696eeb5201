package com.mivenia.android.lib_base_ui.barcode.mlkit

import com.google.mlkit.vision.barcode.Barcode
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer

/**
 * Looks for a barcode in each frame (decoded with ZXing) and reports to the workflow model: a
 * found barcode moves the workflow to DETECTED and publishes the barcode, a frame without one keeps
 * it DETECTING. Frames arrive on the camera's thread, so the results are posted to the main
 * thread.
 */
class BarcodeProcessor(
    private val graphicOverlay: GraphicOverlay,
    private val workflowModel: LiveBarcodeViewModel
) : FrameProcessor {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.TRY_HARDER to true))
    }

    @Volatile
    private var isStopped = false

    override fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        if (isStopped) {
            return
        }
        val bytes = ByteArray(data.remaining()).also { data.duplicate().get(it) }
        val width = frameMetadata.width
        val height = frameMetadata.height
        val source = PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        } finally {
            reader.reset()
        }
        if (isStopped) {
            return
        }
        if (text == null) {
            workflowModel.workflowState.postValue(LiveBarcodeViewModel.WorkflowState.DETECTING)
        } else {
            workflowModel.workflowState.postValue(LiveBarcodeViewModel.WorkflowState.DETECTED)
            workflowModel.detectedBarcode.postValue(Barcode(text))
        }
    }

    override fun stop() {
        isStopped = true
    }
}
