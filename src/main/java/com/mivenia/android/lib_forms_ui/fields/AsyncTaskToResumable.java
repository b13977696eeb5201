package com.mivenia.android.lib_forms_ui.fields;

/**
 * Allows an async task to be resumed.
 */
public interface AsyncTaskToResumable {
    /**
     * Implementations decide for themselves whether a resume is actually required.
     */
    void resumeIfNeeded();
}
