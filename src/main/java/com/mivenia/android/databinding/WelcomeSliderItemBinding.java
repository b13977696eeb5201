/*
 * Holds typed references to a welcome slider item: the ConstraintLayout root, an optional bottom
 * guideline, an image and two text views. bind looks up each child by id in order and builds the
 * binding only when every required view is found; otherwise it throws a NullPointerException that
 * names the first missing id. inflate builds the tree detached and adds it to the parent only when
 * asked.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class WelcomeSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind does not check this lookup; if the guideline is absent, binding
   * continues and the field stays null.
   */
  @Nullable
  public final Guideline bottomGuideline;

  /**
   * Refers to the root view itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout idRLSlider;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public final TextView welcomeTitle;

  private WelcomeSliderItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline bottomGuideline, @NonNull ConstraintLayout idRLSlider,
      @NonNull ImageView welcomeImage, @NonNull TextView welcomeMessage,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.idRLSlider = idRLSlider;
    this.welcomeImage = welcomeImage;
    this.welcomeMessage = welcomeMessage;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only supplies layout params;
    // addView attaches the view when requested.
    View root = inflater.inflate(R.layout.welcome_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first but never causes a throw; the next lookup overwrites id.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);

      // Cast without a lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout idRLSlider = (ConstraintLayout) rootView;

      id = R.id.welcome_image;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new WelcomeSliderItemBinding((ConstraintLayout) rootView, bottomGuideline, idRLSlider,
          welcomeImage, welcomeMessage, welcomeTitle);
    }
    // Example: if welcome_message is absent, id still holds R.id.welcome_message at the break, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
