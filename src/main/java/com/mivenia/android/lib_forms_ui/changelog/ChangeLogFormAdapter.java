/*
 * Specialises FormAdapter for change-log entries: it passes null and false as the last two parent
 * constructor arguments, allows editing for every form, and reshapes the save buttons after the
 * parent has set them up.
 */
package com.mivenia.android.lib_forms_ui.changelog;

import android.view.LayoutInflater;

import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormAdapterInteractor;
import com.mivenia.android.lib_forms_ui.forms.XviaLocationManager;

public class ChangeLogFormAdapter extends FormAdapter {

    public ChangeLogFormAdapter(FormAdapterInteractor interactor, LayoutInflater inflater, XviaLocationManager locManager) {
        super(interactor, inflater, locManager, null, false);
    }

    @Override
    public void updateSaveButtons(){
        super.updateSaveButtons();
        // Runs after the parent's update, so the hidden save-and-add-new button and the plain save
        // label override whatever state the parent chose.
        setVisibileSaveAndAddNewButton(false);
        setSaveButtonText(getContext().getApplicationContext().getString(R.string.save));
    }

    @Override
    public boolean canEdit(){
        return true;
    }

}
