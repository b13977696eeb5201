/*
 * Finds each annotated view in the inflated layout by id, assigns it to the fragment's field, and
 * clears the fields again on unbind. Every lookup is required: a missing id or a wrong view type
 * throws, and the quoted field name appears in the message. The chronometer border and container
 * are looked up as plain View with no type check. The binding keeps the fragment only until
 * unbind.
 */
package com.mivenia.android.lib_forms_ui.fields.audio;

import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public class XviaAudioRecorderView_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private XviaAudioRecorderView target;

  @UiThread
  public XviaAudioRecorderView_ViewBinding(XviaAudioRecorderView target, View source) {
    this.target = target;

    target.recordButton = Utils.findRequiredViewAsType(source, R.id.start_record_btn, "field 'recordButton'", IconTextView.class);
    target.stopRecordButton = Utils.findRequiredViewAsType(source, R.id.stop_record_btn, "field 'stopRecordButton'", IconTextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.chronometerBorder = Utils.findRequiredView(source, R.id.chronometer_border, "field 'chronometerBorder'");
    target.chronometerContainer = Utils.findRequiredView(source, R.id.chronometer_container, "field 'chronometerContainer'");
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", IconTextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneBtn, "field 'doneButton'", XVButton.class);
    target.playAudioButton = Utils.findRequiredViewAsType(source, R.id.playAudioBtn, "field 'playAudioButton'", IconTextView.class);
    target.pauseAudioButton = Utils.findRequiredViewAsType(source, R.id.pauseAudioBtn, "field 'pauseAudioButton'", IconTextView.class);
    target.playbackIndicator = Utils.findRequiredViewAsType(source, R.id.playbackIndicatorTV, "field 'playbackIndicator'", XVTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XviaAudioRecorderView target = this.target;
    // A second unbind throws here instead of nulling fields on a fragment that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the fragment even if
    // the later assignments are skipped.
    this.target = null;

    target.recordButton = null;
    target.stopRecordButton = null;
    target.chronometer = null;
    target.chronometerBorder = null;
    target.chronometerContainer = null;
    target.micIcon = null;
    target.doneButton = null;
    target.playAudioButton = null;
    target.pauseAudioButton = null;
    target.playbackIndicator = null;
  }
}
