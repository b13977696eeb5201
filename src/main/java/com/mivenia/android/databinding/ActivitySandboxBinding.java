/*
 * Holds typed references to the four views of the sandbox layout and to its ConstraintLayout root.
 * Callers either inflate the layout through inflate, which always ends in bind, or pass an already
 * inflated view to bind. bind looks each view up by id once, so later access is a field read
 * rather than a tree search.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class ActivitySandboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sandboxActivityToolbarImageview;

  @NonNull
  public final TextView sandboxActivityToolbarTitle;

  @NonNull
  public final FragmentContainerView sandboxNavHostFragment;

  @NonNull
  public final Toolbar sandboxToolbar;

  private ActivitySandboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sandboxActivityToolbarImageview,
      @NonNull TextView sandboxActivityToolbarTitle,
      @NonNull FragmentContainerView sandboxNavHostFragment, @NonNull Toolbar sandboxToolbar) {
    this.rootView = rootView;
    this.sandboxActivityToolbarImageview = sandboxActivityToolbarImageview;
    this.sandboxActivityToolbarTitle = sandboxActivityToolbarTitle;
    this.sandboxNavHostFragment = sandboxNavHostFragment;
    this.sandboxToolbar = sandboxToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySandboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySandboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, and bind needs that root; parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_sandbox, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySandboxBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. Checks
    // run in a fixed order: if both the title and the toolbar are absent, the title's id is the
    // one reported.
    missingId: {
      id = R.id.sandbox_activity_toolbar_imageview;
      ImageView sandboxActivityToolbarImageview = ViewBindings.findChildViewById(rootView, id);
      if (sandboxActivityToolbarImageview == null) {
        break missingId;
      }

      id = R.id.sandbox_activity_toolbar_title;
      TextView sandboxActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sandboxActivityToolbarTitle == null) {
        break missingId;
      }

      id = R.id.sandbox_nav_host_fragment;
      FragmentContainerView sandboxNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (sandboxNavHostFragment == null) {
        break missingId;
      }

      id = R.id.sandbox_toolbar;
      Toolbar sandboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sandboxToolbar == null) {
        break missingId;
      }

      // The cast needs the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivitySandboxBinding((ConstraintLayout) rootView,
          sandboxActivityToolbarImageview, sandboxActivityToolbarTitle, sandboxNavHostFragment,
          sandboxToolbar);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
