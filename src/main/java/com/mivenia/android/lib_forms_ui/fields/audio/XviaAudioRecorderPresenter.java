/*
 * Drives an audio-note recording screen. It owns an AudioRecorder that writes to a timestamped
 * .m4a file in the user cache directory, and a MediaPlayer that replays the recording. View button
 * events become recorder or player calls, and the recorder's onStarted/onPaused callbacks feed
 * updateUI, which reads the recorder status to pick the buttons and chronometer state to show. The
 * startRequested and pauseRequested flags block repeated taps: each is set when a request is made
 * and toggled back on a shared scheduler thread one second after the matching callback. During
 * playback a Timer pushes the position text to the UI thread once a second.
 */
package com.mivenia.android.lib_forms_ui.fields.audio;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;

import com.github.lassana.recorder.AudioRecorder;
import com.github.lassana.recorder.AudioRecorderBuilder;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_ui.audio.XviaAudioRecorderListener;
import com.mivenia.android.lib_forms_ui.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class XviaAudioRecorderPresenter implements AudioRecorder.OnStartListener, AudioRecorder.OnPauseListener,
                                                   MediaPlayer.OnCompletionListener, XviaAudioRecorderPresenterInterface {

    /**
     * Offset the view reports when its chronometer stops (negative elapsed milliseconds). It is
     * passed back into startChronometer so the count continues from where it stopped.
     */
    private long chronoStopTime;
    /**
     * Pads to at least two digits, so 5 becomes "05" while 100 stays "100".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    /**
     * Path reported by the recorder's pause callback. It stays null until the first pause, and
     * playback and saving both read it.
     */
    private String mActiveRecordFileName;
    private AudioRecorder mAudioRecorder;
    private XviaAudioRecorderListener mCallback;
    private MediaPlayer mediaPlayer;
    private Timer playbackIndicatorTimer;

    private XviaAudioRecorderViewInterface mView;
    private boolean pauseRequested;
    private boolean recordingStarted;
    private boolean startRequested;

    /**
     * Static, so every presenter instance shares this one thread. The delayed flag toggles run
     * here, not on the UI thread.
     */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

    public XviaAudioRecorderPresenter(XviaAudioRecorderViewInterface view, XviaAudioRecorderListener callback,
                                      Context context) {
        mView = view;
        mCallback = callback;
        init(context);
    }

    private void cancelTimer() {
        if (playbackIndicatorTimer != null) {
            playbackIndicatorTimer.cancel();
        }
    }

    /**
     * Toggles instead of assigning false. pauseRecording has already set the flag to true, so one
     * second after onPaused it returns to false and a new pause can be requested.
     */
    private void flipPauseRequestedFlagAfterDelay() {
        Runnable task = new Runnable() {
            public void run() {
                pauseRequested = !pauseRequested;
            }
        };
        worker.schedule(task, 1, TimeUnit.SECONDS);
    }

    /**
     * Runs one second after onStarted. It returns startRequested from the true set in
     * startRecording to false, so another start is accepted.
     */
    private void flipResumeRequestedFlagAfterDelay() {
        Runnable task = new Runnable() {
            public void run() {
                startRequested = !startRequested;
            }
        };
        worker.schedule(task, 1, TimeUnit.SECONDS);
    }

    /**
     * Takes milliseconds and builds minutes:seconds. For example, 125000 gives 125 s and 2 min,
     * which prints "02:05"; 6000000 prints "100:00".
     */
    private String formatTime(int newTime) {
        long seconds = newTime / 1000;
        long minutes = seconds / 60;
        return decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds % 60);
    }

    private int getCurrentPlaybackPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Removes any leftover file at the generated path, then builds the recorder on the callback's
     * activity. The constructor must therefore assign mCallback before calling this.
     */
    private void init(Context context) {
        String fileName = getFileName(context);
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        mAudioRecorder = AudioRecorderBuilder.with(mCallback.getActivity())
                                             .fileName(fileName)
                                             .config(AudioRecorder.MediaRecorderConfig.DEFAULT)
                                             .loggable()
                                             .build();
    }

    private boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Dereferences mediaPlayer directly. It is reached only from the pause button, which
     * updatePlayPauseButton shows only while the player is playing.
     */
    private void pausePlayback() {
        mediaPlayer.pause();
        cancelTimer();
        updatePlayPauseButton();
    }

    private void setupPlaybackIndicator() {
        mView.hideChronometer();
        updatePlaybackIndicatorVisibility(true);
        // The total length is formatted once; only the current position is recomputed on each
        // tick.
        final String duration = formatTime(mediaPlayer.getDuration());
        // The previous timer is replaced without being cancelled here. pausePlayback,
        // onCompletion, startRecording and onDestroy are where it gets cancelled.
        playbackIndicatorTimer = new Timer();
        // Fires immediately and then every 1000 ms on the Timer's own thread, so the text is
        // handed to the UI thread. A tick at 3 s of a 10 s clip shows "00:03 - 00:10".
        playbackIndicatorTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                final String updatedDuration = formatTime(getCurrentPlaybackPosition()) + " - " + duration;
                mCallback.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        mView.setPlaybackIndicatorText(updatedDuration);
                    }
                });
            }
        }, 0, 1000);
    }

    private void startPlayback() {
        // The player is created once per recorded file and then reused. A play after a pause
        // therefore resumes instead of starting over.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(mCallback.getActivity(), Uri.parse(mActiveRecordFileName));
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(this);
        }
        // An IllegalStateException from start is shown as a snack error rather than propagated.
        try {
            mediaPlayer.start();
            updatePlayPauseButton();
            setupPlaybackIndicator();
        } catch (IllegalStateException e) {
            showSnackError(R.string.cant_play_audio);
        }
    }

    /**
     * While recording, it hides the mic, shows the chronometer, hides the playback indicator and
     * starts counting from chronoStopTime. When the recorder is ready or paused, it stops the
     * chronometer, which reports its offset back through onChronometerStopped. Any other status
     * produces the unknown-error snack.
     */
    private void updateUI() {
        boolean isRecording = isRecording();
        updateRecordButton(isRecording);
        updatePlayPauseButton(isRecording);
        updateDoneButtonVisibility(isRecording);
        if (isRecording) {
            mView.hideMicIcon();
            mView.showChronometerContainer();
            updatePlaybackIndicatorVisibility(false);
            mView.startChronometer(chronoStopTime);
        } else if (mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_READY_TO_RECORD ||
                   mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_RECORD_PAUSED) {
            mView.stopChronometer();
        } else {
            showSnackError(R.string.unknown_error);
        }
    }

    /**
     * Builds "<cache dir>/AudioNote.<yyyy-MM-dd>_<HH.mm.ss>.m4a" from a single Date, so the date
     * and time parts agree. Names have one-second resolution.
     */
    public String getFileName(Context context) {
        Date date = new Date();
        String dateFormat = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String timeFormat = new SimpleDateFormat("HH.mm.ss").format(date);
        return FileSystemUtils.getUserDataCacheDir(context).getAbsolutePath() + "/AudioNote." + dateFormat + "_" +
               timeFormat + ".m4a";
    }

    @Override
    public void onBackPressed() {
        // recordingStarted is set by the first onStarted and never cleared. After any recording,
        // back pauses a running recording and asks whether to save; before any recording, it
        // finishes with no file.
        if (recordingStarted) {
            if (mAudioRecorder.getStatus().equals(AudioRecorder.Status.STATUS_RECORDING)) {
                pauseRecording();
            }
            mView.showSaveWarning();
        } else {
            mView.finish();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        cancelTimer();
        final String duration = formatTime(this.mediaPlayer.getDuration());
        mView.setPlaybackIndicatorText(duration + " - " + duration);
        updatePlayPauseButton();
    }

    /**
     * Lifecycle methods
     */

    @Override
    public void onDestroy() {
        // Only a recording in progress is cancelled. The player is then released and nulled so a
        // later play would create a new one.
        if (mAudioRecorder != null && mAudioRecorder.isRecording()) {
            mAudioRecorder.cancel();
        }
        cancelTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        if (mCallback != null && mCallback.getActivity() != null) {
            // Undoes the portrait lock from onResume while the screen is not in the foreground.
            mCallback.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void onPaused(final String file) {
        // The recorder reports its output path here, which makes playback and saving possible.
        mActiveRecordFileName = file;
        updateUI();
        flipPauseRequestedFlagAfterDelay();
    }

    @Override
    public void onResume() {
        // Keep display locked in Portrait
        if (mCallback != null && mCallback.getActivity() != null) {
            mCallback.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onStarted() {
        // Marks that something exists to save, which changes back-press behaviour for the rest of
        // this presenter's life.
        recordingStarted = true;
        flipResumeRequestedFlagAfterDelay();
        updateUI();
    }

    public void pauseRecording() {
        // Ignores further pause requests until the delayed toggle after onPaused resets the flag.
        if (!pauseRequested) {
            pauseRequested = true;
            mAudioRecorder.pause(this);
        }
    }

    public void startRecording() {
        // Ignores further start requests until onStarted's delayed toggle or onException resets
        // the flag. Any player is released first so the next play builds a new one from the file
        // path.
        if (!startRequested) {
            startRequested = true;
            cancelTimer();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mAudioRecorder.start(this);
        }
    }

    /**
     * Accessory methods
     */

    public void updateDoneButtonVisibility(boolean isRecording) {
        if (isRecording) {
            mView.hideDoneButton();
        } else {
            mView.showDoneButton();
        }
    }

    public void updatePlayPauseButton() {
        updatePlayPauseButton(isRecording());
    }

    public void updatePlaybackIndicatorVisibility(boolean show) {
        if (show) {
            mView.showPlaybackIndicatior();
        } else {
            mView.hidePlaybackIndicator();
        }
    }

    public void updateRecordButton(boolean isRecording) {
        if (isRecording) {
            mView.showRecordButton();
        } else {
            mView.hideRecordButton();
        }
    }

    /**
     * Both playback buttons are hidden while recording. Otherwise the pause button shows during
     * playback and the play button shows at any other time.
     */
    private void updatePlayPauseButton(boolean isRecording) {
        if (isRecording) {
            mView.hidePlayButton();
            mView.hidePauseButton();
        } else if (isPlaying()) {
            mView.showPauseButton();
        } else {
            mView.showPlayButton();
        }

    }

    /**
     * Getters
     */
    private boolean isRecording() {
        return mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_RECORDING;
    }

    /**
     * Snack helpers
     */
    private void showSnackError(int message) {
        mCallback.showSnackError(message);
    }

    /**
     * Activity event listeners
     */

    @Override
    public void doneButtonClicked() {
        saveRecording();
    }

    @Override
    public void onChronometerStopped(long newBaseTime) {
        // Stored until the next updateUI during recording passes it to startChronometer.
        chronoStopTime = newBaseTime;
    }

    @Override
    public void onException(Exception e) {
        // Clears the start guard at once so the user can try recording again.
        startRequested = false;
        showSnackError(R.string.cant_record_audio);
    }

    @Override
    public void pauseAudioButtonClicked() {
        pausePlayback();
    }

    @Override
    public void playAudioButtonClicked() {
        startPlayback();
    }

    @Override
    public void recordButtonClicked() {
        startRecording();
    }

    public void saveRecording() {
        // Hands over the last paused file path. The path is null if recording was never paused.
        mCallback.onRecordingFinished(mActiveRecordFileName);
    }

    @Override
    public void stopRecordButtonClicked() {
        pauseRecording();
    }

}
