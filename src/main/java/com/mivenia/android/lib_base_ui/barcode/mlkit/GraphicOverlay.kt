package com.mivenia.android.lib_base_ui.barcode.mlkit

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view laid over the camera preview. Frames are handed to the frame processor together with
 * it; the stand-in camera draws no graphics on it, and taps on it go to its click listener.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
