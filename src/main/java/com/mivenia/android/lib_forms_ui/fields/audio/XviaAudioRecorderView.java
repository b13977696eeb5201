/*
 * Fragment that shows the audio recorder screen and turns the presenter's show/hide calls into
 * view changes. onAttach requires the host to implement XviaAudioRecorderListener, and ButterKnife
 * binds views in onCreateView. onViewCreated then creates the presenter and wires each button to a
 * presenter event. The play/pause and record/stop button pairs swap by crossfade. When the
 * chronometer stops, its offset goes back to the presenter so the next start continues the count.
 */
package com.mivenia.android.lib_forms_ui.fields.audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.lib_base_ui.audio.XviaAudioRecorderListener;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.R2;

public class XviaAudioRecorderView extends Fragment implements XviaAudioRecorderViewInterface {

    public static final String TAG = "XviaAudioRecorderView";

    @BindView(R2.id.chronometer) Chronometer chronometer;
    @BindView(R2.id.chronometer_border) View chronometerBorder;
    @BindView(R2.id.chronometer_container) View chronometerContainer;

    @BindView(R2.id.mic_icon) IconTextView micIcon;
    @BindView(R2.id.start_record_btn) IconTextView recordButton;
    @BindView(R2.id.stop_record_btn) IconTextView stopRecordButton;
    @BindView(R2.id.doneBtn) XVButton doneButton;
    @BindView(R2.id.playAudioBtn) IconTextView playAudioButton;
    @BindView(R2.id.pauseAudioBtn) IconTextView pauseAudioButton;
    @BindView(R2.id.playbackIndicatorTV) XVTextView playbackIndicator;

    /**
     * The host context, cast in onAttach. It supplies the activity and receives the final file
     * path, or null when nothing is kept.
     */
    private XviaAudioRecorderListener mCallback;
    /**
     * Fade length in milliseconds, read in init before any crossfade can run.
     */
    private int mShortAnimationDuration;
    private XviaAudioRecorderPresenterInterface presenter;

    /**
     * Fades viewToShow from transparent to opaque while viewToHide fades out and becomes GONE when
     * its animation ends. setListener(null) is needed because a view's animator keeps its
     * listener, so an end listener from an earlier crossfade would otherwise hide the view being
     * shown now.
     */
    private void crossfade(final View viewToHide, View viewToShow) {
        viewToShow.setAlpha(0f);
        viewToShow.setVisibility(View.VISIBLE);
        viewToShow.animate().alpha(1f).setDuration(mShortAnimationDuration).setListener(null);
        viewToHide.animate().alpha(0f).setDuration(mShortAnimationDuration).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewToHide.setVisibility(View.GONE);
                    }
                });
    }

    private void init() {
        // onAttach has already set mCallback by this point, and the presenter's init needs it to
        // build the recorder. The application context is used only for the cache file path.
        presenter = new XviaAudioRecorderPresenter(this, mCallback, getContext().getApplicationContext());
        loadAnimationDuration();
        setupClickListeners();
    }

    private void setupClickListeners() {
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.recordButtonClicked();
            }
        });

        stopRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.stopRecordButtonClicked();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doneButtonClicked();
            }
        });

        playAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.playAudioButtonClicked();
            }
        });

        pauseAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pauseAudioButtonClicked();
            }
        });
    }

    /**
     * Lifecycle hooks
     */

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (XviaAudioRecorderListener) context;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the context that failed the cast.
            throw new ClassCastException(context.toString()
                    + " Must implement XviaAudioRecorderListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu, so this screen shows no options items.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_audio_recorder, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    @Override public void showPauseButton() {
        // A view hidden by crossfade is left at alpha 0. Without resetting alpha, making it
        // VISIBLE would still leave it transparent.
        if (playAudioButton.getVisibility() == View.VISIBLE) {
            crossfade(playAudioButton, pauseAudioButton);
        } else {
            pauseAudioButton.setAlpha(1f);
            pauseAudioButton.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showPlayButton() {
        if (pauseAudioButton.getVisibility() == View.VISIBLE) {
            crossfade(pauseAudioButton, playAudioButton);
        } else {
            playAudioButton.setAlpha(1f);
            playAudioButton.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showSaveWarning() {
        // Save reports the file through the presenter; Don't save finishes with no file; Cancel
        // only closes the dialog and stays on the screen.
        XVAlertDialog.Builder.create(mCallback.getActivity())
                             .setTitle(getString(R.string.unsaved_changes_dialog_title))
                             .setMessage(getString(R.string.unsaved_changes_dialog_message))
                             .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     presenter.doneButtonClicked();
                                 }
                             })
                             .setNegativeButton(R.string.dont_save, new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     finish();
                                 }
                             })
                             .setNeutralButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.cancel();
                                 }
                             })
                             .show();
    }

    @Override public void startChronometer(long timer) {
        chronometer.setVisibility(View.VISIBLE);
        // A timer value of 0 keeps the current base. Otherwise the stored negative offset moves
        // the base back: at now 50000 and offset -7000 the base becomes 43000, so the display
        // reads 00:07.
        if (timer != 0){
            chronometer.setBase(SystemClock.elapsedRealtime() + timer);
        }
        chronometer.setTextColor(Color.WHITE);
        chronometer.start();
    }

    @Override public void stopChronometer() {
        chronometer.stop();
        // For example, a base of 43000 at now 55000 gives -12000. The presenter hands that value
        // back on the next start.
        long timeSinceBegin = chronometer.getBase() - SystemClock.elapsedRealtime(); // this will be negative
        chronometer.setTextColor(mCallback.getActivity().getResources().getColor(R.color.dark_gray));
        presenter.onChronometerStopped(timeSinceBegin);
    }

    private void loadAnimationDuration() {
        // Retrieve and cache the system's medium animation time.
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    /**
     * Helpers
     */

    public static XviaAudioRecorderView newInstance() {
        return new XviaAudioRecorderView();
    }

    @Override public void finish() {
        // Reports null, meaning the screen closes without a recording.
        mCallback.onRecordingFinished(null);
    }

    @Override public void hideChronometer() {
        // INVISIBLE keeps the chronometer's layout space, so the screen does not shift when it
        // hides.
        chronometer.setVisibility(View.INVISIBLE);
    }

    @Override public void hideDoneButton() {
        doneButton.setVisibility(View.GONE);
    }

    @Override public void hideMicIcon() {
        micIcon.setVisibility(View.INVISIBLE);
    }

    @Override public void hidePauseButton() {
        pauseAudioButton.setVisibility(View.GONE);
    }

    @Override public void hidePlayButton() {
        playAudioButton.setVisibility(View.GONE);
    }

    @Override public void hidePlaybackIndicator() {
        playbackIndicator.setVisibility(View.INVISIBLE);
    }

    @Override public void hideRecordButton() {
        // Fades the stop button out and the record button in. The presenter calls this when not
        // recording.
        crossfade(stopRecordButton, recordButton);
    }

    @Override public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override public void setPlaybackIndicatorText(String duration) {
        playbackIndicator.setText(duration);
    }

    @Override public void showChronometerContainer() {
        chronometerContainer.setVisibility(View.VISIBLE);
    }

    @Override public void showDoneButton() {
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override public void showPlaybackIndicatior() {
        playbackIndicator.setVisibility(View.VISIBLE);
    }

    @Override public void showRecordButton() {
        // Fades the record button out and the stop button in. The presenter calls this while
        // recording.
        crossfade(recordButton, stopRecordButton);
    }

}
