/*
 * Generated ButterKnife binding that assigns the signature pad and the clear and save buttons of a
 * SignatureCaptureDialog from the inflated layout, and nulls them again on unbind.
 */
package com.mivenia.android.lib_forms_ui.signature;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_forms_ui.R;

public class SignatureCaptureDialog_ViewBinding implements Unbinder {
  private SignatureCaptureDialog target;

  @UiThread
  public SignatureCaptureDialog_ViewBinding(SignatureCaptureDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.mClearButton = Utils.findRequiredViewAsType(source, R.id.clear_signature_button, "field 'mClearButton'", XVButton.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_signature_button, "field 'mSaveButton'", XVButton.class);
  }

  /**
   * Subclasses that override unbind must call through to this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignatureCaptureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signaturePad = null;
    target.mClearButton = null;
    target.mSaveButton = null;
  }
}
