/*
 * Binds the live camera top action bar layout, giving typed access to its close and flash
 * ImageViews and its ConstraintLayout root. The inflate methods load
 * R.layout.top_action_bar_in_live_camera, optionally add it to a parent, and pass the root to
 * bind. bind must find both buttons before it builds the binding, and topActionBarContainer and
 * getRoot return the same view.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.R;

public final class TopActionBarInLiveCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ConstraintLayout topActionBarContainer;

  private TopActionBarInLiveCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView flashButton,
      @NonNull ConstraintLayout topActionBarContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.topActionBarContainer = topActionBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, close and then flash. The first one that is missing breaks out with id
    // still set to it. For example, if both are absent the message names close_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      // The container is the root itself, so no child search is done for it. The root must be a
      // ConstraintLayout or the cast throws.
      ConstraintLayout topActionBarContainer = (ConstraintLayout) rootView;

      return new TopActionBarInLiveCameraBinding((ConstraintLayout) rootView, closeButton,
          flashButton, topActionBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
