/*
 * Callback run when the error dialog's Report Error button is tapped.
 */
package com.mivenia.android.lib_base_ui.notifications;

public interface OnDialogActionListener {

    void onContactSupportAction();
}
