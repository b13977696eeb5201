/*
 * Contract for a host that opens a multi-select screen with launch arguments plus pending local
 * changes and gets a result bundle back on dismissal, on top of the base activity contract.
 */
package com.mivenia.android.lib_forms_ui.interfaces;

import android.os.Bundle;

import com.mivenia.android.lib_base_ui.interfaces.ActivityInteractor;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectLocalChanges;

import org.jetbrains.annotations.NotNull;

public interface MultiSelectActivityInteractor extends ActivityInteractor {

    void onMultiSelectActivityLaunch(@NotNull Bundle args, @NotNull MultiSelectLocalChanges localChanges);
    void onMultiSelectActivityDismiss(@NotNull Bundle params);
}
