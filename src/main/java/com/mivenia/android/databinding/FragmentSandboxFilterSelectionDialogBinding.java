/*
 * Declares the view fields and two bindable variables for the filter-selection dialog layout, and
 * provides static factories that inflate that layout or attach to an existing view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_sandbox_filter_selection_dialog, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. Because of this, the object returned is whichever
 * subclass data binding registers for that layout. The setters are abstract, so a subclass decides
 * how a new value marks views for rebinding, while the getters just return the protected fields.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewState;

public abstract class FragmentSandboxFilterSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button fragmentSandboxFilterSelectionApplyButton;

  @NonNull
  public final ImageView fragmentSandboxFilterSelectionDialogFilter;

  @NonNull
  public final XVTextView fragmentSandboxFilterSelectionDialogTitle;

  @NonNull
  public final ConstraintLayout fragmentSandboxFilterSelectionDialogTitleWrapper;

  @NonNull
  public final ConstraintLayout fragmentSandboxFilterSelectionDialogWrapper;

  @NonNull
  public final ContentLoadingProgressBar fragmentSandboxFilterSelectionProgressBar;

  @NonNull
  public final RecyclerView fragmentSandboxFilterSelectionRecyclerview;

  /**
   * Set only through the abstract setter. It stays null until a view state is supplied, and
   * getViewState returns null until then.
   */
  @Bindable
  protected SandboxFilterSelectionViewState mViewState;

  /**
   * Like mViewState, it is null until setViewModel is called, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected SandboxFilterSelectionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks for change listeners.
   * The view arguments come in a fixed order that subclasses must match.
   */
  protected FragmentSandboxFilterSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, Button fragmentSandboxFilterSelectionApplyButton,
      ImageView fragmentSandboxFilterSelectionDialogFilter,
      XVTextView fragmentSandboxFilterSelectionDialogTitle,
      ConstraintLayout fragmentSandboxFilterSelectionDialogTitleWrapper,
      ConstraintLayout fragmentSandboxFilterSelectionDialogWrapper,
      ContentLoadingProgressBar fragmentSandboxFilterSelectionProgressBar,
      RecyclerView fragmentSandboxFilterSelectionRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.fragmentSandboxFilterSelectionApplyButton = fragmentSandboxFilterSelectionApplyButton;
    this.fragmentSandboxFilterSelectionDialogFilter = fragmentSandboxFilterSelectionDialogFilter;
    this.fragmentSandboxFilterSelectionDialogTitle = fragmentSandboxFilterSelectionDialogTitle;
    this.fragmentSandboxFilterSelectionDialogTitleWrapper = fragmentSandboxFilterSelectionDialogTitleWrapper;
    this.fragmentSandboxFilterSelectionDialogWrapper = fragmentSandboxFilterSelectionDialogWrapper;
    this.fragmentSandboxFilterSelectionProgressBar = fragmentSandboxFilterSelectionProgressBar;
    this.fragmentSandboxFilterSelectionRecyclerview = fragmentSandboxFilterSelectionRecyclerview;
  }

  /**
   * A subclass implements this to store the value and, if it wants, schedule a rebind.
   */
  public abstract void setViewState(@Nullable SandboxFilterSelectionViewState viewState);

  @Nullable
  public SandboxFilterSelectionViewState getViewState() {
    return mViewState;
  }

  public abstract void setViewModel(@Nullable SandboxFilterSelectionViewModel viewModel);

  @Nullable
  public SandboxFilterSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. root and attachToRoot mean the same as for
   * LayoutInflater.inflate: root supplies layout parameters, and attachToRoot adds the result to
   * it.
   */
  @NonNull
  public static FragmentSandboxFilterSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but takes an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentSandboxFilterSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSandboxFilterSelectionDialogBinding>inflateInternal(inflater, R.layout.fragment_sandbox_filter_selection_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new views are not attached and no parent layout parameters
   * apply.
   */
  @NonNull
  public static FragmentSandboxFilterSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSandboxFilterSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSandboxFilterSelectionDialogBinding>inflateInternal(inflater, R.layout.fragment_sandbox_filter_selection_dialog, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated copy of this dialog layout, and uses the
   * default component.
   */
  public static FragmentSandboxFilterSelectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSandboxFilterSelectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is given the layout id that maps to this binding type.
    return (FragmentSandboxFilterSelectionDialogBinding)bind(component, view, R.layout.fragment_sandbox_filter_selection_dialog);
  }
}
