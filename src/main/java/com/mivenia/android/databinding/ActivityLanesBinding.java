/*
 * Binds the views of the activity_lanes layout to typed fields so callers can reach them without
 * their own lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up all seven field views by ID beneath that root and builds an instance only when every
 * one is found; otherwise it throws, naming the first missing ID. The root must be a
 * ConstraintLayout, because bind casts it. Fields are final and set once in the private
 * constructor, so a built instance holds only non-null views.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class ActivityLanesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout gridHeader;

  @NonNull
  public final FrameLayout lanesFragmentContainer;

  @NonNull
  public final RelativeLayout parentIdentifierHolder;

  @NonNull
  public final XVTextView parentIdentifierLabel;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that the only way to get an instance is through bind, after every view has been
   * found.
   */
  private ActivityLanesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout gridHeader,
      @NonNull FrameLayout lanesFragmentContainer, @NonNull RelativeLayout parentIdentifierHolder,
      @NonNull XVTextView parentIdentifierLabel, @NonNull LinearLayout searchContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.gridHeader = gridHeader;
    this.lanesFragmentContainer = lanesFragmentContainer;
    this.parentIdentifierHolder = parentIdentifierHolder;
    this.parentIdentifierLabel = parentIdentifierLabel;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets a parent supply layout params during
    // inflation while attachToParent alone decides attachment; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_lanes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource ID.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set, and only
    // a full pass reaches the return. For example, if both gridHeader and toolbar are missing, the
    // break happens at gridHeader, so only that name is reported.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.gridHeader;
      LinearLayout gridHeader = ViewBindings.findChildViewById(rootView, id);
      if (gridHeader == null) {
        break missingId;
      }

      id = R.id.lanes_fragment_container;
      FrameLayout lanesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lanesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.parent_identifier_holder;
      RelativeLayout parentIdentifierHolder = ViewBindings.findChildViewById(rootView, id);
      if (parentIdentifierHolder == null) {
        break missingId;
      }

      id = R.id.parent_identifier_label;
      XVTextView parentIdentifierLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentIdentifierLabel == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityLanesBinding((ConstraintLayout) rootView, coordinatorLayout, gridHeader,
          lanesFragmentContainer, parentIdentifierHolder, parentIdentifierLabel, searchContainer,
          toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
