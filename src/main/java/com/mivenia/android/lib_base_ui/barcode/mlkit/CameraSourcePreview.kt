package com.mivenia.android.lib_base_ui.barcode.mlkit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.IOException

/**
 * The camera preview area; it holds the overlay views laid out over the picture and starts and
 * stops the [CameraSource] shown in it.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var cameraSource: CameraSource? = null

    @Throws(IOException::class)
    fun start(context: Context, cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        cameraSource.start()
    }

    fun stop() {
        cameraSource?.stop()
    }
}
