package com.mivenia.android.lib_forms_ui.forms;

import android.net.Uri;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipFieldLayout;
import com.mivenia.android.lib_forms_ui.signature.BaseImageEditDialog;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides communication back to the form from a FormField
 */
public interface FormFieldCallback extends BaseImageEditDialog.SaveNewImageCallback {
    /**
     * Called when the user clicks save for the form
     */
    void onSaveButtonClicked();

    /**
     * Indicates that the form should be saved and a new create page for the same form should be launched
     */
    void onSaveAndNewButtonClicked();
    
    /**
     * Called when a view is selected on a field that shows child documents.
     */
    void onChildViewSelected(@NotNull FormElement formElement);

    /**
     * Returns true if this form is launched from a flow with Read only logic,
     * else false
     */
    boolean isReadOnlyByFlow();

    /**
     * Launches a form for creating a related child
     */
    void launchChildCreateForm(long appId, long viewId, @Nullable Long formId, long tableId, long createdFromFormId);

    /**
     * Launches a form for creating a related parent
     */
    void launchCreateParentForm(long appId, long parentTableId, long childTableId, @NotNull FormElement formElement);

    /**
     * Called when a file in a file field is clicked
     */
    void onFileFieldClickedFormActivity(int position, @NotNull FormElement formElementImageFile);

    /**
     * Called when the user wants to edit a file
     */
    void nativeEditFile(@NotNull Uri uri, @NotNull String path, @NotNull FormElement formElement);

    /**
     * Callback when the user wants to edit an image
     */
    void launchImageEdit(@NotNull FormElement formElement, @NotNull File file);

    /**
     * Callback indicating that the user has clicked the view button on a parent field to view the related parent record
     */
    void launchViewParentForm(@NotNull RelationshipFieldLayout field, @NotNull FormElement formElement);

    /**
     * Show an error indicating that something went wrong
     */
    void showSnackSevereError(@NotNull String errorMessage);

    /**
     * Callback when the user clicks on an image field.
     */
    void onImageFieldClicked(int position, @NotNull FormElement formElement, @NotNull BaseUIApplication.OnNoActivityForIntentListener onNoActivityForIntentListener);

    /**
     * Saves the collapsed state of a container
     */
    void saveCollapsedContainersPref(long containerId, boolean isCollapsed);

    /**
     * Sets the activity configuration changed listener
     */
    void setOnActivityConfigurationChangedListener(@NotNull FormFragment.ActivityConfigurationChangedListener activityConfigurationChangedListener);
}
