package com.mivenia.android.lib_base_ui.barcode.mlkit;

/**
 * Size of one camera frame; the frame data is its luminance plane, one byte per pixel, row by
 * row.
 */
public class FrameMetadata {

    private final int width;
    private final int height;

    public FrameMetadata(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
