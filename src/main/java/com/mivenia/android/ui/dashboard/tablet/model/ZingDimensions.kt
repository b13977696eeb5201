/*
 * Pairs a width and height; unannotated, so JSON keys match property names.
 */
package com.mivenia.android.ui.dashboard.tablet.model

data class ZingDimensions(val width: Float, val height: Float)
