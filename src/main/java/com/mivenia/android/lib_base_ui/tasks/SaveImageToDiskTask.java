/*
 * Writes an in-memory bitmap to a temp image file in the background. By default an indeterminate
 * progress dialog covers the work and is dismissed on both success and failure. The bitmap is held
 * only weakly, so if it has been collected before call runs, the result is null.
 */
package com.mivenia.android.lib_base_ui.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.mivenia.android.lib_base_data.tasks.AsyncTaskWrapper;
import com.mivenia.android.lib_base_data.util.ImageUtils;
import com.mivenia.android.lib_base_ui.widgets.XVProgressDialog;

import java.io.File;
import java.lang.ref.WeakReference;

public class SaveImageToDiskTask extends AsyncTaskWrapper<File>
{
    protected ProgressDialog progress;
    protected WeakReference<Bitmap> imageData;
    /**
     * Defaults to true; only the three-argument constructor can turn the dialog off.
     */
    private boolean shouldShowProgress = true;

    public SaveImageToDiskTask(Context context, Bitmap image, boolean showProgress) {
        this(context, image);
        this.shouldShowProgress = showProgress;
    }

    public SaveImageToDiskTask(Context context, Bitmap image) {
        super(context);
        imageData = new WeakReference<>(image);
    }

    /**
     * Clearing the field after dismissing means repeated calls, or a later show, never act on a
     * dialog that is already gone.
     */
    protected void dismissProgress()
    {
        if (progress != null)
        {
            progress.dismiss(); progress = null;
        }
    }

    protected void showIndeterminate(CharSequence title)
    {
        Context ctx = getContext();
        if (ctx!=null)
        {
            // Any dialog already showing is dismissed first, so at most one is tracked at a time.
            dismissProgress();
            progress = XVProgressDialog.create(ctx, title);
            progress.show();
        }
    }

    public void start()
    {
        if (shouldShowProgress)
            showIndeterminate("Saving image to disk");

        execute();
    }

    @Override
    public final File call()
    {
        Context ctx = getContext();
        // A missing context or a collected bitmap yields a null file rather than an exception.
        if (ctx == null)
            return null;

        Bitmap image = imageData.get();
        if (image == null)
            return null;

        return ImageUtils.saveBitmapToTempImageFile(image, ctx);
    }

    @Override
    protected void onSuccess(File file)
    {
        dismissProgress();
    }

    @Override
    protected void onException(Throwable exception)
    {
        dismissProgress();
    }
}
