/*
 * Binds a table image cell layout that consists of a single XVImageView root. bind only checks the
 * view for null and casts it, because there are no child ids to look up.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;

public final class TableImageCellBinding implements ViewBinding {
  @NonNull
  private final XVImageView rootView;

  private TableImageCellBinding(@NonNull XVImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public XVImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_image_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableImageCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be an XVImageView, otherwise the cast throws ClassCastException.
    return new TableImageCellBinding((XVImageView) rootView);
  }
}
