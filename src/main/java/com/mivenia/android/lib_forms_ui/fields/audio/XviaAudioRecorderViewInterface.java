/*
 * Lists the screen operations the presenter drives: showing or hiding buttons, the chronometer and
 * the playback indicator, setting the playback text, the save warning, finishing, and starting or
 * stopping the chronometer.
 */
package com.mivenia.android.lib_forms_ui.fields.audio;

public interface XviaAudioRecorderViewInterface {
    void finish();

    void hideChronometer();

    void hideDoneButton();

    void hideMicIcon();

    void hidePauseButton();

    void hidePlayButton();

    void hidePlaybackIndicator();

    void hideRecordButton();

    void onBackPressed();

    void setPlaybackIndicatorText(String duration);

    void showChronometerContainer();

    void showDoneButton();

    void showPauseButton();

    void showPlayButton();

    void showPlaybackIndicatior();

    void showRecordButton();

    void showSaveWarning();

    void startChronometer(long timer);

    void stopChronometer();
}
