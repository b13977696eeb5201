/*
 * Binds the dashboard activity layout, whose root ConstraintLayout also serves as
 * activityDashboardWrapper and whose dashboard_content and toolbar children must both exist.
 * inflate builds the view tree and hands it to bind, which resolves the children and throws naming
 * the first missing id.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no child lookup is made for it because it is the root itself.
   */
  @NonNull
  public final ConstraintLayout activityDashboardWrapper;

  @NonNull
  public final RelativeLayout dashboardContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityDashboardWrapper,
      @NonNull RelativeLayout dashboardContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityDashboardWrapper = activityDashboardWrapper;
    this.dashboardContent = dashboardContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than looked up, so this step never breaks out; a root
      // of another type throws ClassCastException instead.
      ConstraintLayout activityDashboardWrapper = (ConstraintLayout) rootView;

      id = R.id.dashboard_content;
      RelativeLayout dashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView,
          activityDashboardWrapper, dashboardContent, toolbar);
    }
    // Reached only when a lookup broke out, with id naming dashboard_content or toolbar, whichever
    // was checked and missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
