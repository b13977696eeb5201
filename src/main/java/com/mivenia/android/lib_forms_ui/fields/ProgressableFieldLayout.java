/*
 * Contract for field layouts that show upload progress and error state.
 */
package com.mivenia.android.lib_forms_ui.fields;

public interface ProgressableFieldLayout {
    void updateProgress(int progress);
    void progressError(String errorMessage);
    void clearProgressError();
}
