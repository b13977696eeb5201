/*
 * Binds the xvcheckbox_view_holder layout, whose root view is itself the checkbox, so bind needs
 * no child lookups and simply wraps the root. inflate creates the view unattached, adds it to the
 * parent when asked, then binds it.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.lib_base_ui.widgets.XVCheckBox;
import com.mivenia.android.lib_forms_ui.R;

public final class XvcheckboxViewHolderBinding implements ViewBinding {
  @NonNull
  private final XVCheckBox rootView;

  private XvcheckboxViewHolderBinding(@NonNull XVCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public XVCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static XvcheckboxViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XvcheckboxViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xvcheckbox_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XvcheckboxViewHolderBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an XVCheckBox.
    return new XvcheckboxViewHolderBinding((XVCheckBox) rootView);
  }
}
