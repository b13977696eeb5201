/*
 * Binds the spinner prompt layout, whose root is itself an XVTextView, so the root and promptText
 * are the same view. The inflate methods load and optionally attach the layout, then bind casts
 * the root without any child lookup.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class SpinnerPromptBinding implements ViewBinding {
  @NonNull
  private final XVTextView rootView;

  @NonNull
  public final XVTextView promptText;

  private SpinnerPromptBinding(@NonNull XVTextView rootView, @NonNull XVTextView promptText) {
    this.rootView = rootView;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public XVTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPromptBinding bind(@NonNull View rootView) {
    // This check gives a named NullPointerException for a null root. A non-null root of another
    // type passes this check and fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    XVTextView promptText = (XVTextView) rootView;

    return new SpinnerPromptBinding((XVTextView) rootView, promptText);
  }
}
