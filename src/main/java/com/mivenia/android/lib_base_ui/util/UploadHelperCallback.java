/*
 * Contract the screen hosting UploadHelper implements: showing and hiding dialogs and snacks,
 * setting field values, tracking offline mode, staging files for later sync and persisting the
 * finished record.
 */
package com.mivenia.android.lib_base_ui.util;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;

import java.io.File;
import java.io.IOException;

public interface UploadHelperCallback {


    void resetFormElement();

    void setValueForField(FormElement formElement, Object value);

    void hideNonDismisableDialog();

    void showNonDismisableDialog(String message);

    void showSnackNonSevereError(String message);

    void showSnackInfo(String message);

    void persistFormData(Record recordToSave, String clientTransactionUuid);

    /**
     * An IOException from here is caught by UploadHelper, which logs it and shows a snack naming
     * the file.
     */
    File persistFileForSyncLater(File inFile, Long fieldId, String transactionUUID) throws IOException;

    boolean getIsOffline();
    void setIsOffline(boolean offline);


}
