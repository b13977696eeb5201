package com.mivenia.android.lib_base_ui.barcode.mlkit

import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import java.nio.ByteBuffer

/**
 * Stand-in camera: there is no camera hardware here. It "sees" the [picture] it is given and,
 * each time it is started, hands that picture once as a frame (its luminance plane) to the frame
 * processor on a background thread, as a camera would hand over preview frames.
 *
 * @param graphicOverlay the overlay passed along with every frame.
 */
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    companion object {
        /**
         * The picture in front of the camera. Set it before the preview starts; null means the
         * camera sees nothing and hands over no frame.
         */
        @JvmStatic
        var picture: Bitmap? = null
    }

    private var frameProcessor: FrameProcessor? = null
    private var processingThread: Thread? = null
    private var flashMode: String = Camera.Parameters.FLASH_MODE_OFF

    /**
     * Replaces the processor that receives the frames; the previous one is stopped.
     */
    fun setFrameProcessor(processor: FrameProcessor) {
        frameProcessor?.stop()
        frameProcessor = processor
    }

    /**
     * Starts handing over the current picture. Called by [CameraSourcePreview.start].
     */
    internal fun start() {
        val bitmap = picture ?: return
        stop()
        processingThread = Thread {
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // Luminance (Y) per pixel with the BT.601 weights, as in the Y plane of an NV21 frame.
            val luminance = ByteArray(width * height) { i ->
                val pixel = pixels[i]
                ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000).toByte()
            }
            if (!Thread.currentThread().isInterrupted) {
                frameProcessor?.process(ByteBuffer.wrap(luminance), FrameMetadata(width, height), graphicOverlay)
            }
        }.apply { start() }
    }

    /**
     * Stops handing over frames; a frame already being processed is finished.
     */
    fun stop() {
        processingThread?.interrupt()
        processingThread = null
    }

    /**
     * Stops the camera and its frame processor for good.
     */
    fun release() {
        stop()
        frameProcessor?.stop()
        frameProcessor = null
    }

    /**
     * Sets the flash mode, one of the [Camera.Parameters] FLASH_MODE values. The stand-in has no
     * flash, so it only keeps the mode.
     */
    fun updateFlashMode(flashMode: String) {
        this.flashMode = flashMode
    }
}
