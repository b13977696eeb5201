/*
 * Holds a single private float constant, a stroke width of 12.
 */
package com.mivenia.android.lib_forms_ui.signature;

public final class DrawingBoardKt {
    private static final float STROKE_WIDTH = 12f;
}
