package com.mivenia.android.lib_base_ui.barcode.mlkit

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.mlkit.vision.barcode.Barcode
import com.mivenia.android.lib_base_data.ui.UISharedUtils

/**
 * The view laid over the camera preview. Frames are handed to the frame processor together with
 * it; the stand-in camera draws no graphics on it, and taps on it go to its click listener.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)

/**
 * How far [barcode] is toward the minimum barcode width of the size check, from 0 to 1 (1 when it
 * is wide enough). The barcode results here carry no bounding box, so a barcode always counts as
 * wide enough, with the size check on or off.
 */
@Suppress("UNUSED_PARAMETER")
fun UISharedUtils.getProgressToMeetBarcodeSizeRequirement(overlay: GraphicOverlay, barcode: Barcode): Float = 1f
