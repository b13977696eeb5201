/*
 * Background task whose call() writes a network response body to disk through NetworkFileUtil and
 * returns the File. The listener and request info go to the base class, with null as its third
 * argument.
 */
package com.mivenia.android.lib_base_data.util;

import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.tasks.AsyncTaskWrapperNetworkCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Class that saves a file on a background thread.
 */
public class SaveFileTask extends AsyncTaskWrapperNetworkCallback<File> {

    ResponseBody response;

    public SaveFileTask(XVBaseNetworkCallback<File> listener, HttpRequestInfo info, ResponseBody response) {
        super(listener, info, null);
        this.response=response;
    }

    @Override
    protected File call() throws IOException {
        // Any IOException from writing propagates out of call().
        return NetworkFileUtil.writeResponseBodyToDisk(response, requestInfo);
    }
}
