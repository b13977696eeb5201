/*
 * Declares operations for activity results, deep-link navigation, unsaved-change checks,
 * finishing, refreshes after child interaction, flow-start error analytics and finished
 * recordings.
 */
package com.mivenia.android.lib_forms_ui.forms;

import android.content.Intent;

public interface FormFragmentCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void performDeepLinkNavigation(Intent data);

    void checkUnsavedChangesAndFinish(Intent data);

    void fireFlowStartErrorAnalytic();

    void refreshAfterChildInteraction(int resultCode, Intent data);

    boolean hasUnsavedChanges();

    void cleanupAndFinish(Intent data);

    void onRecordingFinished(String localMp3FilePath);
}
