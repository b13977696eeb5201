/*
 * Copies the image behind a content URI into a temp file on the background worker, then rotates
 * the saved image. The rotation comes from a caller-supplied orientation in degrees, mapped to an
 * EXIF orientation constant. Subclasses receive the resulting file through AsyncTaskWrapper's
 * result handling.
 */
package com.mivenia.android.lib_base_ui.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import com.mivenia.android.lib_base_data.tasks.AsyncTaskWrapper;
import com.mivenia.android.lib_base_data.util.ImageUtils;

import java.io.File;
import java.io.IOException;

public abstract class ConvertURIRotateAndSaveImageToDiskTask extends AsyncTaskWrapper<File> {

    protected Uri mUri;
    /**
     * Rotation in degrees; only 0, 90, 180 and 270 are recognised.
     */
    protected int contentResoloverOrientation;
    Context baseContext;

    public ConvertURIRotateAndSaveImageToDiskTask(Uri uri, Context context, int orientation) {
        super(context);
        this.mUri = uri;
        baseContext = context;
        contentResoloverOrientation = orientation;
    }

    public void start() {
        execute();
    }

    @Override
    public final File call() throws IOException {
        if (baseContext == null) {
            return null; //early bail before we attempt anything
        }

        int exifOrientation = ExifInterface.ORIENTATION_UNDEFINED;


        // Any other value, for example 45, leaves the orientation as ORIENTATION_UNDEFINED.
        switch (contentResoloverOrientation) {
            case 0: {
                exifOrientation = ExifInterface.ORIENTATION_NORMAL;
                break;
            }
            case 90: {
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            }
            case 180: {
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            }
            case 270: {
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            }
        }


        //get the path from URI
        File file = ImageUtils.saveUriToTempFolder(mUri, baseContext);

        // The decoded bitmap and the mapped orientation go to ImageUtils, which writes the rotated
        // image back to the same temp file path that is then returned.
        Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());

        //rotate and save to original path
        ImageUtils.rotateAccordingToOrientation(image, file.getAbsolutePath(), exifOrientation);

        return file;
    }
}
