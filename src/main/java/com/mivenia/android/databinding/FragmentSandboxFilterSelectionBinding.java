/*
 * Declares the abstract data-binding type for the sandbox filter selection layout, holding its
 * apply button, progress bar and RecyclerView. Every inflate and bind overload reaches the
 * ViewDataBinding library with fragment_sandbox_filter_selection. They use DataBindingUtil's
 * default component unless a deprecated overload receives one explicitly.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;

public abstract class FragmentSandboxFilterSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentSandboxFilterSelectionApplyButton;

  @NonNull
  public final ContentLoadingProgressBar fragmentSandboxFilterSelectionProgressBar;

  @NonNull
  public final RecyclerView fragmentSandboxFilterSelectionRecyclerview;

  /**
   * Takes views already located by the concrete subclass and passes _localFieldCount to the
   * superclass for its observable-field bookkeeping.
   */
  protected FragmentSandboxFilterSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button fragmentSandboxFilterSelectionApplyButton,
      ContentLoadingProgressBar fragmentSandboxFilterSelectionProgressBar,
      RecyclerView fragmentSandboxFilterSelectionRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSandboxFilterSelectionApplyButton = fragmentSandboxFilterSelectionApplyButton;
    this.fragmentSandboxFilterSelectionProgressBar = fragmentSandboxFilterSelectionProgressBar;
    this.fragmentSandboxFilterSelectionRecyclerview = fragmentSandboxFilterSelectionRecyclerview;
  }

  @NonNull
  public static FragmentSandboxFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time, so a component set later on DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSandboxFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is not added to root; root then only shapes its layout
    // params.
    return ViewDataBinding.<FragmentSandboxFilterSelectionBinding>inflateInternal(inflater, R.layout.fragment_sandbox_filter_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSandboxFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSandboxFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give an unattached view with no parent layout params.
    return ViewDataBinding.<FragmentSandboxFilterSelectionBinding>inflateInternal(inflater, R.layout.fragment_sandbox_filter_selection, null, false, component);
  }

  public static FragmentSandboxFilterSelectionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSandboxFilterSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (FragmentSandboxFilterSelectionBinding)bind(component, view, R.layout.fragment_sandbox_filter_selection);
  }
}
