/*
 * Saves an input stream as a file in the temp folder on the background worker, using the optional
 * file name. The file is passed to subclasses through AsyncTaskWrapper's result handling.
 */
package com.mivenia.android.lib_base_ui.tasks;

import android.content.Context;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.tasks.AsyncTaskWrapper;
import com.mivenia.android.lib_base_data.util.ImageUtils;
import com.mivenia.android.lib_base_ui.BaseUIApplication;

import java.io.File;
import java.io.InputStream;

public abstract class SaveInputStreamToDiskTask extends AsyncTaskWrapper<File> {

    protected InputStream mInputStream;

    @Nullable
    protected String mFilename;

    public SaveInputStreamToDiskTask(Context context, InputStream inputStream, @Nullable String filename) {
        super(context);
        mInputStream = inputStream;
        mFilename = filename;
    }

    public void start() {
        this.execute();
    }

    @Override
    public final File call() {

        // The wrapper's context only decides whether the save runs; the save itself is given the
        // application context from BaseUIApplication.
        if (this.getContext() == null)
            return null;

        return ImageUtils.saveInputStreamToTempFolder(mInputStream, mFilename, BaseUIApplication.getAppContext());
    }
}
