/*
 * Lists the events the recorder screen sends to its presenter: button clicks, back press,
 * lifecycle hooks and the chronometer's stopped offset.
 */
package com.mivenia.android.lib_forms_ui.fields.audio;

public interface XviaAudioRecorderPresenterInterface {

    void doneButtonClicked();

    void onBackPressed();

    void onChronometerStopped(long newBaseTime);

    void onDestroy();

    void onPause();

    void onResume();

    void pauseAudioButtonClicked();

    void playAudioButtonClicked();

    void recordButtonClicked();

    void stopRecordButtonClicked();
}
