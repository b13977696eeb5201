/*
 * Decodes an image file sized to a target view in the background and delivers the bitmap, with the
 * view, to a subclass on the main thread. Both the view and the file are held only through weak
 * references, so either may be collected before or during the load. A missing reference, a decode
 * exception or a null bitmap all end in onImageDecodeError. handleResult runs only with a non-null
 * bitmap and a view that is still reachable.
 */
package com.mivenia.android.lib_base_ui.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.mivenia.android.lib_base_data.network.exception.ImageDecodeException;
import com.mivenia.android.lib_base_data.util.ImageUtils;

import java.io.File;
import java.lang.ref.WeakReference;

abstract public class LoadAndResizeImageToViewTask extends AsyncTask<Boolean,Void,Bitmap> {

    protected WeakReference<View> targetViewRef;
    private WeakReference<File> fileRef;
    /**
     * Written on the background thread when loading throws, and read later in onPostExecute.
     */
    private ImageDecodeException e = null;

    public LoadAndResizeImageToViewTask(View targetView, File imageFile) {

        //store references to the target view and the image file
        this.targetViewRef = new WeakReference<>(targetView);
        this.fileRef = new WeakReference<>(imageFile);
    }

    protected abstract void handleResult(Bitmap image, View targetView);

    protected abstract void onImageDecodeError(ImageDecodeException e);

    @Override
    protected Bitmap doInBackground(Boolean... params) {

        //get references to the image file and the image view
        View targetView = this.targetViewRef.get();
        File imageFile = this.fileRef.get();

        //check for potential errors retrieving those references
        if (targetView == null || imageFile == null) {
            // A null result here makes onPostExecute report a generic decode error.
            return null;
        }

        Bitmap image = null;

        try {
            //load the image
            image = ImageUtils.loadAndResizeImageToView(imageFile, targetView);
        } catch (ImageDecodeException e) {
            this.e = e;
        }

        return image;
    }

    @Override
    protected void onPostExecute(Bitmap image) {

        //check for image decode errors
        if (image == null) {
            this.onImageDecodeError(new ImageDecodeException("Unable to load image"));
            return;
        }
        if (this.e != null) {
            this.onImageDecodeError(this.e);
            return;
        }

        // Looked up again because the view may have been collected while decoding ran.
        View imageView = this.targetViewRef.get();

        if (imageView == null) {
            this.onImageDecodeError(new ImageDecodeException("The View object has been cleared by the system"));
            return;
        }

        this.handleResult(image, imageView);
    }
}
