package com.mivenia.android.lib_forms_ui.forms;

import android.content.Context;

import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_forms_ui.fields.FieldLayoutListener;
import com.mivenia.android.lib_forms_ui.interfaces.DialogFragmentInteractor;
import com.mivenia.android.lib_forms_ui.interfaces.MultiSelectActivityInteractor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface to allow the form adapter to interact with the form fragment and form activity
 */
public interface FormAdapterInteractor {
    boolean isUpdateRealRecord();

    /**
     * Check if the form is a flow
     */
    boolean isFlow();

    /**
     * Check if this form is from a child view, and currently creating a record for the parent in relationship
     */
    boolean isCreatingParentForChild();

    /**
     * Get the current context
     */
    @NotNull
    Context getContext();

    /**
     * Checking if the form was loaded from the local storage and wasn't synced to the server yet.
     */
    boolean isCachedRecord();

    /**
     * Returns true if form is in create mode, else false.
     */
    boolean isCreateMode();

    /**
     * Check if this is the offline version
     */
    boolean getIsOffline();

    /**
     * Get the interactor for the checkbox dialog fragment
     */
    @NotNull
    DialogFragmentInteractor.CheckboxDialogFragmentInteractor getCheckboxDialogFragmentInteractor();

    /**
     * Get the interactor for the image field bottom sheet dialog fragment
     */
    @NotNull
    DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor getImageFieldBottomSheetDialogFragmentInteractor();

    /**
     * Non-null, so implementations must return an interactor even when the form has no multi
     * select field.
     */
    @NotNull
    MultiSelectActivityInteractor getMultiSelectActivityInteractor();

    /**
     * Get the permission requester to handle permission to the camera or external storage from multiple different locations
     */
    @NotNull
    XviaPermissionRequester getPermissionRequester();

    /**
     * Get the form callback to communicate back to the form fragment
     */
    @NotNull
    FormFieldCallback getFormFieldCallback();

    /**
     * Get the FieldLayout listener
     */
    @NotNull
    FieldLayoutListener getFieldLayoutListener();

    /**
     * Returns true if form is currently in draft mode.
     */
    boolean isDraft();

    /**
     * Returns true if the form contains any read only logic from the flow
     */
    boolean isGlobalReadOnly();

    /**
     * Returns true if form is currently in update mode.
     */
    boolean isUpdateMode();

    /**
     * Returns a record id if there is one of the adapter
     */
    @Nullable
    Long getRecordId();

    /**
     * Called to show an error message
     */
    void showSnackSevereError(@NotNull String message);

    /**
     * Get the next step for the flow
     */
    void getNextStepForFlow(@Nullable Long id);

    /**
     * Called when the fullscreen can be dismissed.
     */
    void dismissProgress();

    /**
     * Set the state of the save menu item
     */
    void menuSaveIsSaveOnly(boolean isSaveOnly);

    /**
     * Callback for when the form is loaded
     */
    void onFormLoaded();

    /**
     * Called when form rule evaluation has finished updating field state.
     */
    void onUpdateFormRulesStateFinished();

    /**
     * Hands the record, its field data and its file entries over for saving. isDraft is passed
     * separately from the record. Every list must be non-null but may be empty.
     */
    void saveForm(@NotNull Record record, @NotNull List<RecordData> recordData, boolean isDraft, @NotNull List<RecordDataFile> recordDataFiles);
}
