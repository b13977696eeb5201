/*
 * Binds the fast start activity layout, whose root ConstraintLayout is also fastStartContainer and
 * which may or may not contain content_container. bind here has no required child, so it never
 * throws for a missing view.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class ActivityFastStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout lacks content_container; callers must check before use.
   */
  @Nullable
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout fastStartContainer;

  private ActivityFastStartBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout contentContainer,
      @NonNull ConstraintLayout fastStartContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.fastStartContainer = fastStartContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fast_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cannot report a missing view; its only failure is ClassCastException when the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityFastStartBinding bind(@NonNull View rootView) {
    // Optional view: may be absent in some layout variants
    ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView,
        R.id.content_container);

    // The root doubles as fastStartContainer, so that field is never null.
    ConstraintLayout fastStartContainer = (ConstraintLayout) rootView;

    return new ActivityFastStartBinding((ConstraintLayout) rootView, contentContainer,
        fastStartContainer);
  }
}
