/*
 * Callbacks a field layout uses to report an error message, a saved file value or a clear press,
 * with itself as the first argument.
 */
package com.mivenia.android.lib_forms_ui.fields;

public interface FieldLayoutListener {
    void errorMessage(BaseFieldLayout fieldLayout, String errorMessage);

    void onSavedFileField(BaseFieldLayout fieldLayout, Object value);

    void onClearButtonPressed(BaseFieldLayout fieldLayout);
}
