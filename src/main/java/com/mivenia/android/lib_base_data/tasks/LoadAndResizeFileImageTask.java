package com.mivenia.android.lib_base_data.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.mivenia.android.lib_base_data.network.exception.ImageDecodeException;
import com.mivenia.android.lib_base_data.util.ImageUtils;

import java.io.File;

/**
 * Async (Subclass this)-> Loads and resizes image to desired bounding box.
 * Use when loading album art, image views, etc. to limit in memory size and speed up rendering.
 *
 */

public abstract class LoadAndResizeFileImageTask extends AsyncTask<Void,Void,Bitmap> {
    private File file;
    private int widthPx;
    private int heightPx;
    private ImageDecodeException e = null;

    public LoadAndResizeFileImageTask(File file, int widthPx, int heightPx) {
        this.file = file;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    protected abstract void handleResult(Bitmap result);

    /**
     * SERIAL_EXECUTOR runs these tasks one at a time in submission order, which limits how many
     * bitmaps are decoded at once.
     */
    public AsyncTask<Void,Void,Bitmap> start() {
        return executeOnExecutor(SERIAL_EXECUTOR);
    }

    @Override
    public Bitmap doInBackground(Void... arguments) {
        Bitmap result = null;

        try {
            result = ImageUtils.loadAndResizeImage(file, widthPx, heightPx);
        } catch (ImageDecodeException e) {
            this.e = e;
        }

        return result;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        // A stored exception wins. A null bitmap without one becomes a generic decode error, so
        // handleResult never receives null.
        if (e != null) {
            onImageDecodeError(e);
            return;
        }

        if (result == null) {
            onImageDecodeError(new ImageDecodeException("Unable to load image"));
            return;
        }

        handleResult(result);
    }

    /**
     * Is called if decoding fails, or an Exception occurs during decoding.
     * @param e an ImageDecodeException that explains why this error occured.
     *          A generic one is passed if no bitmap was produced without an Exception being thrown.
     */
    protected abstract void onImageDecodeError(ImageDecodeException e);
}
