/*
 * Resizes a bitmap off the main thread to the width and height given at construction and hands the
 * result to a subclass. start queues the task on the serial executor, so these tasks run one at a
 * time. A null resize result goes to onImageDecodeError instead of handleResult.
 */
package com.mivenia.android.lib_base_ui.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.mivenia.android.lib_base_data.network.exception.ImageDecodeException;
import com.mivenia.android.lib_base_data.util.ImageUtils;

abstract public class LoadAndResizeBitmapImageTask extends AsyncTask<Bitmap,Void,Bitmap> {

    private int widthDP,heightDP;

    public LoadAndResizeBitmapImageTask(int widthDP, int heightDP) {
        //store dimensions
        this.widthDP = widthDP;
        this.heightDP = heightDP;
    }

    public AsyncTask<Bitmap,Void,Bitmap> start(Bitmap inBitmap) {

        return this.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, inBitmap);
    }

    protected abstract void handleResult(Bitmap inBitmap);

    protected abstract void onImageDecodeError(ImageDecodeException e);

    @Override
    public Bitmap doInBackground(Bitmap... params) {

        Bitmap inBitmap = params[0];
        // Only the first bitmap argument is used; the stored dimensions and the true flag are
        // passed straight to ImageUtils.
        return ImageUtils.resizeImageWithAspectRatio(inBitmap, this.widthDP, this.heightDP, true);
    }

    @Override
    public void onPostExecute(Bitmap image) {

        //check for image decode errors
        if (image == null) {
            this.onImageDecodeError(new ImageDecodeException("Unable to load image"));
            return;
        }

        this.handleResult(image);
    }

}
