/*
 * Declares the abstract data-binding type for one filter-selection child row, a layout with a
 * single CheckBox and a SandboxFilterSelectionItem variable. The item lives in a @Bindable
 * protected field, the abstract setter leaves storing and applying it to the concrete subclass,
 * and the getter returns that field. The inflate and bind overloads pass
 * fragment_sandbox_filter_selection_child_row to the ViewDataBinding library, with the component
 * defaulting from DataBindingUtil.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItem;

public abstract class FragmentSandboxFilterSelectionChildRowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox fragmentSandboxFilterSelectionChildCheckbox;

  @Bindable
  protected SandboxFilterSelectionItem mSandboxFilterSelectionChild;

  protected FragmentSandboxFilterSelectionChildRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox fragmentSandboxFilterSelectionChildCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSandboxFilterSelectionChildCheckbox = fragmentSandboxFilterSelectionChildCheckbox;
  }

  /**
   * Null is allowed. How the value reaches the checkbox is up to the implementing subclass.
   */
  public abstract void setSandboxFilterSelectionChild(
      @Nullable SandboxFilterSelectionItem sandboxFilterSelectionChild);

  @Nullable
  public SandboxFilterSelectionItem getSandboxFilterSelectionChild() {
    // Returns whatever the setter last stored, or null before any assignment.
    return mSandboxFilterSelectionChild;
  }

  @NonNull
  public static FragmentSandboxFilterSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSandboxFilterSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Resolves to the library inflation for the child row layout, typed by the generic argument.
    return ViewDataBinding.<FragmentSandboxFilterSelectionChildRowBinding>inflateInternal(inflater, R.layout.fragment_sandbox_filter_selection_child_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSandboxFilterSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSandboxFilterSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean the row is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentSandboxFilterSelectionChildRowBinding>inflateInternal(inflater, R.layout.fragment_sandbox_filter_selection_child_row, null, false, component);
  }

  public static FragmentSandboxFilterSelectionChildRowBinding bind(@NonNull View view) {
    // Binds an already inflated row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSandboxFilterSelectionChildRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result, which assumes the view was inflated from the child row layout.
    return (FragmentSandboxFilterSelectionChildRowBinding)bind(component, view, R.layout.fragment_sandbox_filter_selection_child_row);
  }
}
