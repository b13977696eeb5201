/*
 * Wraps the sync image view layout, whose root is a single ImageView. That root is the only
 * reference the binding holds. The inflate methods load and optionally attach the layout, then
 * bind casts the root.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.lib_base_ui.R;

public final class SyncImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SyncImageViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncImageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be an ImageView. Any other root type throws
    // ClassCastException here instead of a missing-view error.
    return new SyncImageViewBinding((ImageView) rootView);
  }
}
