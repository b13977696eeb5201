package com.mivenia.android.lib_base_ui.audio;

import android.app.Activity;

import androidx.annotation.StringRes;

/**
 * An interface that needs to be implemented by the host Activity, this is to raise events
 * in the Activity as and when needed.
 */
public interface XviaAudioRecorderListener {

    /**
     * Called when sound recording has finished.
     *
     * @param outputFile The output file path.
     */
    void onRecordingFinished(String outputFile);

    /**
     * Show an error to the user that has occured
     * @param messageId The string resource Id to display to the user
     */
    void showSnackError(@StringRes int messageId);

    /**
     * @return The activity you want to use for this class to extend
     */
    Activity getActivity();
}
