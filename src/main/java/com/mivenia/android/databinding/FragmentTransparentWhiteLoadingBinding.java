/*
 * Holds the typed binding for the fragment_transparent_white_loading layout. Its only exposed view
 * is the ConstraintLayout container, and this class declares no bindable variable. The static
 * inflate and bind methods provide instances: the overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding to inflate or wrap the views.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public abstract class FragmentTransparentWhiteLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout transparentWhiteLoadingContainer;

  /**
   * Stores the container located by a concrete subclass; the field is final, so the reference is
   * fixed for the binding's life.
   */
  protected FragmentTransparentWhiteLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout transparentWhiteLoadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transparentWhiteLoadingContainer = transparentWhiteLoadingContainer;
  }

  @NonNull
  public static FragmentTransparentWhiteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransparentWhiteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTransparentWhiteLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransparentWhiteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, supplying the fixed layout id so ViewDataBinding inflates
    // this layout and creates its binding.
    return ViewDataBinding.<FragmentTransparentWhiteLoadingBinding>inflateInternal(inflater, R.layout.fragment_transparent_white_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTransparentWhiteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransparentWhiteLoadingBinding>inflateInternal(inflater, R.layout.fragment_transparent_white_loading, null, false, component);
  }

  @Deprecated
  public static FragmentTransparentWhiteLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one; the result is cast to
    // this type.
    return (FragmentTransparentWhiteLoadingBinding)bind(component, view, R.layout.fragment_transparent_white_loading);
  }
}
