/*
 * Inflates or wraps the fragment_audio_recorder layout and exposes its recording controls as final
 * fields: the chronometer and its border and container, the record, stop, play and pause icon
 * buttons, the microphone icon, the playback indicator text and the done button. Callers either
 * inflate through one of the inflate overloads or hand an existing view to bind. Both paths meet
 * in bind, which fills every field or throws before any object exists. After that, the fields and
 * getRoot just return the views found at bind time, and nothing is looked up again.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public final class FragmentAudioRecorderBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, so callers attach or return the whole screen
   * through the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final View chronometerBorder;

  @NonNull
  public final RelativeLayout chronometerContainer;

  @NonNull
  public final XVButton doneBtn;

  @NonNull
  public final IconTextView micIcon;

  @NonNull
  public final IconTextView pauseAudioBtn;

  @NonNull
  public final IconTextView playAudioBtn;

  @NonNull
  public final XVTextView playbackIndicatorTV;

  @NonNull
  public final RelativeLayout recordBtnContainer;

  @NonNull
  public final IconTextView startRecordBtn;

  @NonNull
  public final IconTextView stopRecordBtn;

  private FragmentAudioRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull View chronometerBorder,
      @NonNull RelativeLayout chronometerContainer, @NonNull XVButton doneBtn,
      @NonNull IconTextView micIcon, @NonNull IconTextView pauseAudioBtn,
      @NonNull IconTextView playAudioBtn, @NonNull XVTextView playbackIndicatorTV,
      @NonNull RelativeLayout recordBtnContainer, @NonNull IconTextView startRecordBtn,
      @NonNull IconTextView stopRecordBtn) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.chronometerBorder = chronometerBorder;
    this.chronometerContainer = chronometerContainer;
    this.doneBtn = doneBtn;
    this.micIcon = micIcon;
    this.pauseAudioBtn = pauseAudioBtn;
    this.playAudioBtn = playAudioBtn;
    this.playbackIndicatorTV = playbackIndicatorTV;
    this.recordBtnContainer = recordBtnContainer;
    this.startRecordBtn = startRecordBtn;
    this.stopRecordBtn = stopRecordBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself. When the caller asks to attach, the
    // view is added to parent afterwards, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioRecorderBinding bind(@NonNull View rootView) {
    int id;
    // The eleven views are checked in a fixed order, and the first one not found ends the search.
    // For example, if both mic_icon and stop_record_btn are absent, the loop breaks at mic_icon,
    // the fifth check, and the message names only that one.
    missingId: {
      id = R.id.chronometer;
      // findChildViewById searches only below rootView, so an id that belongs to the root itself
      // would not be matched here.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.chronometer_border;
      View chronometerBorder = ViewBindings.findChildViewById(rootView, id);
      if (chronometerBorder == null) {
        break missingId;
      }

      id = R.id.chronometer_container;
      RelativeLayout chronometerContainer = ViewBindings.findChildViewById(rootView, id);
      if (chronometerContainer == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      XVButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      IconTextView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.pauseAudioBtn;
      IconTextView pauseAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseAudioBtn == null) {
        break missingId;
      }

      id = R.id.playAudioBtn;
      IconTextView playAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (playAudioBtn == null) {
        break missingId;
      }

      id = R.id.playbackIndicatorTV;
      XVTextView playbackIndicatorTV = ViewBindings.findChildViewById(rootView, id);
      if (playbackIndicatorTV == null) {
        break missingId;
      }

      id = R.id.record_btn_container;
      RelativeLayout recordBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordBtnContainer == null) {
        break missingId;
      }

      id = R.id.start_record_btn;
      IconTextView startRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (startRecordBtn == null) {
        break missingId;
      }

      id = R.id.stop_record_btn;
      IconTextView stopRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordBtn == null) {
        break missingId;
      }

      // Requires the given view to be a RelativeLayout. Any other root type throws
      // ClassCastException after every child has already been found.
      return new FragmentAudioRecorderBinding((RelativeLayout) rootView, chronometer,
          chronometerBorder, chronometerContainer, doneBtn, micIcon, pauseAudioBtn, playAudioBtn,
          playbackIndicatorTV, recordBtnContainer, startRecordBtn, stopRecordBtn);
    }
    // Reached only through a break, when id still holds the resource that was not found.
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
