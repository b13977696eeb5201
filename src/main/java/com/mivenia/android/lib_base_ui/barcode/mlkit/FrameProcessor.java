/*
 * Contract for handling each frame's bytes with its metadata, drawing onto a graphic overlay, and
 * stopping.
 */
package com.mivenia.android.lib_base_ui.barcode.mlkit;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for processing each frames.
 */
public interface FrameProcessor {

    void process(@NotNull ByteBuffer data, @NotNull FrameMetadata frameMetadata, @NotNull GraphicOverlay graphicOverlay);

    void stop();
}
