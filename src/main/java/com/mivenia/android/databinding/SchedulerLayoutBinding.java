/*
 * Wraps a view tree whose root is a FrameLayout. inflate creates the tree from scheduler_layout
 * and passes it to bind, which only casts and stores the root without looking up any child. The
 * one-argument inflate uses no parent and never attaches.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.R;

/**
 * View binding for scheduler_layout. Its only child is the scheduler fragment, which a binding does not hold.
 */
public final class SchedulerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SchedulerLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so the root returned is always
    // the inflated FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.scheduler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a FrameLayout.
    return new SchedulerLayoutBinding((FrameLayout) rootView);
  }
}
