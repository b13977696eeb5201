/*
 * Callback contracts a host implements so that a checkbox dialog and an image-field bottom sheet
 * can report their launch arguments and, when dismissed, their outcome for a given field id.
 */
package com.mivenia.android.lib_forms_ui.interfaces;

import android.os.Bundle;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DialogFragmentInteractor {

    public interface CheckboxDialogFragmentInteractor {

        public void onCheckboxDialogFragmentLaunch(@NotNull Bundle args);
        public void onCheckboxDialogFragmentDismiss(@NotNull List<String> selectedValues, long fieldId);
    }

    public interface ImageFieldBottomSheetDialogFragmentInteractor {

        public void onImageFieldBottomSheetDialogFragmentLaunch(@NotNull Bundle args);
        public void onImageFieldBottomSheetDialogFragmentDismiss(int result, long fieldId);
    }
}
