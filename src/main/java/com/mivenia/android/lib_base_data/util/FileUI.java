/*
 * Callbacks, keyed by form field id, through which file and upload code pushes a chosen file with
 * its dirty flag, answer values, spinner state, upload progress and errors back to a form screen,
 * and looks up the screen's FormElement.
 */
package com.mivenia.android.lib_base_data.util;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;

import java.io.File;

public interface FileUI {
    void setFileAndDirty(final FormElement field, final File file, final boolean dirty);
    void showFieldSpinner(long fieldId, boolean enabled);
    void setAnswer(final long fieldId, final Object value);
    void setUploadProgress(long fieldId, int progress);
    void setUploadError(long fieldId, String message);
    FormElement getFormElementById(long fieldId);
}
