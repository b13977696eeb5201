/*
 * Binds the views of the activity_launchpad layout to typed fields. inflate produces the root and
 * hands it to bind. bind searches the root's descendants by ID for nine required views and one
 * optional view, contentContainer, and throws on the first required one that is absent.
 * mainContainer is not looked up: it is the root itself, cast to ConstraintLayout, so it and the
 * private rootView refer to the same object. In any built instance every field except
 * contentContainer is non-null.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class ActivityLaunchpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buildFromScratchFrame;

  @NonNull
  public final TextView buildFromScratchTitle;

  @NonNull
  public final ImageView closeButton;

  /**
   * Null when the inflated layout has no content_container view, so callers must check it before
   * use.
   */
  @Nullable
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icBuildScratch;

  @NonNull
  public final ImageView icUploadForm;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout uploadFormFrame;

  @NonNull
  public final TextView uploadFormTitle;

  /**
   * Private so that instances come only from bind.
   */
  private ActivityLaunchpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buildFromScratchFrame, @NonNull TextView buildFromScratchTitle,
      @NonNull ImageView closeButton, @Nullable ConstraintLayout contentContainer,
      @NonNull LinearLayout header, @NonNull ImageView icBuildScratch,
      @NonNull ImageView icUploadForm, @NonNull ScrollView loginForm,
      @NonNull ConstraintLayout mainContainer, @NonNull ConstraintLayout uploadFormFrame,
      @NonNull TextView uploadFormTitle) {
    this.rootView = rootView;
    this.buildFromScratchFrame = buildFromScratchFrame;
    this.buildFromScratchTitle = buildFromScratchTitle;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.header = header;
    this.icBuildScratch = icBuildScratch;
    this.icUploadForm = icUploadForm;
    this.loginForm = loginForm;
    this.mainContainer = mainContainer;
    this.uploadFormFrame = uploadFormFrame;
    this.uploadFormTitle = uploadFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchpadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachment is decided below; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_launchpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchpadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource ID.
    int id;
    // Each break skips to the throw with id naming the view just sought, and the return is reached
    // only if no required lookup failed. If header and close_button were both absent, close_button
    // is looked up first and is the one reported.
    missingId: {
      id = R.id.build_from_scratch_frame;
      ConstraintLayout buildFromScratchFrame = ViewBindings.findChildViewById(rootView, id);
      if (buildFromScratchFrame == null) {
        break missingId;
      }

      id = R.id.build_from_scratch_title;
      TextView buildFromScratchTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildFromScratchTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.content_container;
      // There is no null check here, so a missing content_container neither breaks the block nor
      // is ever reported; the next assignment overwrites id.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_build_scratch;
      ImageView icBuildScratch = ViewBindings.findChildViewById(rootView, id);
      if (icBuildScratch == null) {
        break missingId;
      }

      id = R.id.ic_upload_form;
      ImageView icUploadForm = ViewBindings.findChildViewById(rootView, id);
      if (icUploadForm == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView and would not match the root
      // itself, so the root is used directly here. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.upload_form_frame;
      ConstraintLayout uploadFormFrame = ViewBindings.findChildViewById(rootView, id);
      if (uploadFormFrame == null) {
        break missingId;
      }

      id = R.id.upload_form_title;
      TextView uploadFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadFormTitle == null) {
        break missingId;
      }

      return new ActivityLaunchpadBinding((ConstraintLayout) rootView, buildFromScratchFrame,
          buildFromScratchTitle, closeButton, contentContainer, header, icBuildScratch, icUploadForm,
          loginForm, mainContainer, uploadFormFrame, uploadFormTitle);
    }
    // Reached only through a break; the message is built from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
