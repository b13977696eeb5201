/*
 * Declares the views of sanbox_banner, namely the root banner and its label and role-type text
 * views, plus the static factories that create the binding. Every factory goes through
 * ViewDataBinding with this layout id. Unless a component is given, DataBindingUtil's default
 * component is used, and the concrete subclass chosen by the mapper fills these fields.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

/**
 * Holds sanbox_banner's views. The root ConstraintLayout carries the sandbox_banner id, so it is a
 * field as well.
 */
public abstract class SanboxBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout sandboxBanner;

  @NonNull
  public final TextView sandboxLabelTextView;

  @NonNull
  public final TextView sandboxRoleTypeTextView;

  /**
   * Called by the concrete subclass with views already mapped from the tree. Each view is stored
   * unchanged, and the final fields never change afterwards.
   */
  protected SanboxBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sandboxBanner, TextView sandboxLabelTextView,
      TextView sandboxRoleTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sandboxBanner = sandboxBanner;
    this.sandboxLabelTextView = sandboxLabelTextView;
    this.sandboxRoleTypeTextView = sandboxRoleTypeTextView;
  }

  @NonNull
  public static SanboxBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SanboxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the banner is added to root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SanboxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SanboxBannerBinding>inflateInternal(inflater, R.layout.sanbox_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SanboxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the banner's root gets no layout parameters until a container adds
    // it.
    return ViewDataBinding.<SanboxBannerBinding>inflateInternal(inflater, R.layout.sanbox_banner, null, false, component);
  }

  public static SanboxBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SanboxBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from sanbox_banner, whose layout id is passed to the lookup.
    return (SanboxBannerBinding)bind(component, view, R.layout.sanbox_banner);
  }
}
