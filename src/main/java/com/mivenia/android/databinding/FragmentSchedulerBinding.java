/*
 * View binding for a layout whose root FrameLayout is itself the web view container, so getRoot
 * and schedulerWebViewContainer return the same view; inflate delegates to bind, which wraps the
 * root.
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

public final class FragmentSchedulerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout schedulerWebViewContainer;

  private FragmentSchedulerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout schedulerWebViewContainer) {
    this.rootView = rootView;
    this.schedulerWebViewContainer = schedulerWebViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand, so attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, and a root that is not a FrameLayout fails this cast.
    FrameLayout schedulerWebViewContainer = (FrameLayout) rootView;

    return new FragmentSchedulerBinding((FrameLayout) rootView, schedulerWebViewContainer);
  }
}
