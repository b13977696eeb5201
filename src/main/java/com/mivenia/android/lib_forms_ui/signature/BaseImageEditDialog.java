/*
 * Base dialog fragment that, on attach to an activity implementing SaveNewImageCallback, keeps
 * that activity as mCallback, so subclasses can hand an edited image and its form element back.
 */
package com.mivenia.android.lib_forms_ui.signature;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;

public class BaseImageEditDialog extends AppCompatDialogFragment {

    protected SaveNewImageCallback mCallback;

    @Override
    public void onAttach( Activity activity ) {
        super.onAttach( activity );
        // Any other activity leaves mCallback unset.
        if ( activity instanceof SaveNewImageCallback ) {
            mCallback = (SaveNewImageCallback) activity;
        }
    }

    public interface SaveNewImageCallback {
        void onSaveNewImage( FormElement formElement, Bitmap newImage );
    }
}
