/*
 * Background task whose call() decodes a network response body into a Bitmap. The listener and
 * request info go to the base class, with null as its third argument.
 */
package com.mivenia.android.lib_base_data.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.tasks.AsyncTaskWrapperNetworkCallback;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Class that decodes a bitmap from a response body in the background.
 */
public class SaveBitmapTask  extends AsyncTaskWrapperNetworkCallback<Bitmap> {

    /**
     * Read once by call(); its byte stream is consumed and closed there.
     */
    ResponseBody responseBody;

    public SaveBitmapTask(XVBaseNetworkCallback<Bitmap> listener, HttpRequestInfo requestInfo, ResponseBody responseBody) {
        super(listener, requestInfo, null);
        this.responseBody = responseBody;
    }

    @Override
    protected Bitmap call() throws IOException {

        InputStream inputStream = null;

        try {

            inputStream = responseBody.byteStream();
            // BitmapFactory.decodeStream returns null for data it cannot decode, so a null Bitmap
            // can come back with no exception.
            return BitmapFactory.decodeStream(inputStream);

        } finally {

            // Closed in finally, so the stream is released even when decoding throws; an
            // IOException from close leaves call().
            if (inputStream != null) {
                inputStream.close();
            }

        }

    }
}
