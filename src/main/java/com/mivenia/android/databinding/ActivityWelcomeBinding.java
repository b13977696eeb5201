/*
 * Finds the views of activity_welcome by id and holds them in final fields, checking each child
 * once when the binding is built. Both inflate overloads end in bind. bind looks up the five
 * children in a fixed order and either returns a complete binding or throws for the first one that
 * is missing.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivenia.android.R;
import com.mivenia.android.ui.welcome.IndicatorLayout;

/**
 * View binding for activity_welcome: the slide pager, its dot indicator and the close, skip and
 * next buttons.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final IndicatorLayout indicatorLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull IndicatorLayout indicatorLayout, @NonNull Button nextButton,
      @NonNull Button skipButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.indicatorLayout = indicatorLayout;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view yet. A null parent gives no layout parameters.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing child's id.
    // This skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      IndicatorLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, closeButton, indicatorLayout,
          nextButton, skipButton, viewPager);
    }
    // getResourceName gives the name in package:type/entry form, so a missing next button is
    // reported with the entry next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
