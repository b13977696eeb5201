/*
 * Holds direct references to the six named views of the fragment_signature layout plus its
 * RelativeLayout root, using view binding rather than data binding. Both inflate overloads end in
 * bind. bind looks up each view by id inside the root in a fixed order, then either builds the
 * instance through the private constructor or throws, naming the first view it could not find. The
 * object does not change once built, and getRoot returns the same root that was bound.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.signature.SignaturePad;

public final class FragmentSignatureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final XVButton clearSignatureButton;

  @NonNull
  public final XVButton saveSignatureButton;

  /**
   * Of type SignaturePad, so the layout must declare that class for the lookup's assignment to
   * succeed. Any other class throws ClassCastException in bind.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  @NonNull
  public final TextView signaturePadDescription;

  private FragmentSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull XVButton clearSignatureButton,
      @NonNull XVButton saveSignatureButton, @NonNull SignaturePad signaturePad,
      @NonNull RelativeLayout signaturePadContainer, @NonNull TextView signaturePadDescription) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.clearSignatureButton = clearSignatureButton;
    this.saveSignatureButton = saveSignatureButton;
    this.signaturePad = signaturePad;
    this.signaturePadContainer = signaturePadContainer;
    this.signaturePadDescription = signaturePadDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root whose layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The root still gets layout
    // params from the parent and is added by addView afterward, so root stays the layout's own
    // root view and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Breaking out of the labeled block skips the return and lands on the exception, with id still
    // set to the view that failed.
    missingId: {
      id = R.id.buttons_container;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches.
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clear_signature_button;
      XVButton clearSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSignatureButton == null) {
        break missingId;
      }

      id = R.id.save_signature_button;
      XVButton saveSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSignatureButton == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      id = R.id.signature_pad_description;
      TextView signaturePadDescription = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadDescription == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new FragmentSignatureBinding((RelativeLayout) rootView, buttonsContainer,
          clearSignatureButton, saveSignatureButton, signaturePad, signaturePadContainer,
          signaturePadDescription);
    }
    // getResourceName returns the full package:type/name form, so the message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
