package com.mivenia.android.lib_base_ui.barcode.mlkit;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

/**
 * Visual elements of an static image to be used as input.
 * Provide the original image bitmap so overlay elements can be drawn
 * properly.
 */
public interface InputInfo {

    /**
     * Never null; overlay elements are positioned against this bitmap.
     */
    @NotNull
    Bitmap getBitmap();
}
