/*
 * Moves an image file into a location keyed by table and field ids and removes the source file. It
 * then decodes the moved copy and rotates it according to its own EXIF header. start runs call on
 * the serial executor, so these tasks run one after another. The moved file is the task's result.
 */
package com.mivenia.android.lib_base_ui.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.mivenia.android.lib_base_data.tasks.AsyncTaskWrapper;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.ImageUtils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public abstract class RotateAndSaveImageToDiskTask extends AsyncTaskWrapper<File>
{
    private final String TAG = RotateAndSaveImageToDiskTask.class.getName();

    private long tableId;
    private long fieldId;
    /**
     * Path of the source image; the file there is deleted once the move has produced the new copy.
     */
    private String mCurrentFilePath;

    public RotateAndSaveImageToDiskTask(Context context, String imageData, long tableId, long fieldId)
    {
        super(context);
        this.tableId = tableId;
        this.fieldId = fieldId;
        mCurrentFilePath = imageData;
    }

    public void start()
    {
        this.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public final File call() throws IOException
    {
        File file = new File(mCurrentFilePath);

        //move image to the metadata location
        String fileName = file.getName();

        File movedFile = FileSystemUtils.moveFileToTableSpecificLocation(tableId, fieldId, fileName, file, getContext());

        //delete temp
        try {
            // A failed delete is only logged, and the task carries on with the moved file.
            file.delete();
        }
        catch (Exception e) {
            Timber.tag(TAG).e("Couldn't delete a temp image located at: " + file.getAbsolutePath());
        }

        //now let's rotate the image and save it
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The full pixels are decoded, with density scaling on, because the rotation works on the
        // image itself rather than just its size.
        bounds.inJustDecodeBounds = false;
        bounds.inScaled = true;

        Bitmap bitmap = BitmapFactory.decodeFile(movedFile.getAbsolutePath(), bounds);

        //rotate and save to image path
        ImageUtils.rotateAccordingToEXIFHeader(bitmap, movedFile.getAbsolutePath());

        return movedFile;
    }
}
