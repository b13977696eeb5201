/*
 * Binds the activity_help_hub layout: an image view, a title and a toolbar are looked up by id,
 * and the ConstraintLayout root is kept both as rootView and as helpHubRootContainer. inflate
 * never attaches during inflation, adds the root to the parent itself when asked, and hands it to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the resource
 * of the first one that is absent.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class ActivityHelpHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpHubActivityToolbarImageview;

  @NonNull
  public final TextView helpHubActivityToolbarTitle;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout helpHubRootContainer;

  @NonNull
  public final Toolbar helpHubToolbar;

  private ActivityHelpHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpHubActivityToolbarImageview,
      @NonNull TextView helpHubActivityToolbarTitle,
      @NonNull ConstraintLayout helpHubRootContainer, @NonNull Toolbar helpHubToolbar) {
    this.rootView = rootView;
    this.helpHubActivityToolbarImageview = helpHubActivityToolbarImageview;
    this.helpHubActivityToolbarTitle = helpHubActivityToolbarTitle;
    this.helpHubRootContainer = helpHubRootContainer;
    this.helpHubToolbar = helpHubToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; it joins the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpHubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup; for example, a missing help_hub_toolbar makes the
    // message end with that id's resource name, and the image view is reported first if several
    // are missing.
    missingId: {
      id = R.id.help_hub_activity_toolbar_imageview;
      ImageView helpHubActivityToolbarImageview = ViewBindings.findChildViewById(rootView, id);
      if (helpHubActivityToolbarImageview == null) {
        break missingId;
      }

      id = R.id.help_hub_activity_toolbar_title;
      TextView helpHubActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpHubActivityToolbarTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout helpHubRootContainer = (ConstraintLayout) rootView;

      id = R.id.help_hub_toolbar;
      Toolbar helpHubToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpHubToolbar == null) {
        break missingId;
      }

      return new ActivityHelpHubBinding((ConstraintLayout) rootView,
          helpHubActivityToolbarImageview, helpHubActivityToolbarTitle, helpHubRootContainer,
          helpHubToolbar);
    }
    // getResourceName gives the id's package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
