/*
 * Abstract data binding for the sandbox selection screen. It exposes ten views: error container
 * and texts, a loading image, the sandbox list, a retry button and three guidelines, along with
 * one bindable SandboxSelectionViewState. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_sandbox_selection, and each bind overload ends in ViewDataBinding.bind with
 * that layout id. Any concrete subclass must implement setViewState and pass the views to the
 * constructor in its parameter order.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewState;

public abstract class FragmentSandboxSelectionBinding extends ViewDataBinding {
  /**
   * This view field and the others below are final, assigned once in the constructor, and non-null
   * only if the subclass passes views found in the layout.
   */
  @NonNull
  public final TextView emptyErrorMessageText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final ImageView loadingContainer;

  @NonNull
  public final RecyclerView sandboxRecyclerView;

  /**
   * The three guidelines are exposed as fields like the other views, so code can reach them
   * without an id lookup.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final XVButton tryAgainButton;

  /**
   * Null until setViewState is called, and getViewState returns it as stored.
   */
  @Bindable
  protected SandboxSelectionViewState mViewState;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * parameters must be passed in exactly this order.
   */
  protected FragmentSandboxSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyErrorMessageText, Guideline endGuideline,
      ConstraintLayout errorContainer, TextView errorLabel, TextView errorMessageText,
      ImageView loadingContainer, RecyclerView sandboxRecyclerView, Guideline startGuideline,
      Guideline topGuideline, XVButton tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyErrorMessageText = emptyErrorMessageText;
    this.endGuideline = endGuideline;
    this.errorContainer = errorContainer;
    this.errorLabel = errorLabel;
    this.errorMessageText = errorMessageText;
    this.loadingContainer = loadingContainer;
    this.sandboxRecyclerView = sandboxRecyclerView;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tryAgainButton = tryAgainButton;
  }

  /**
   * The subclass decides whether setting the state marks views dirty and schedules a rebind.
   */
  public abstract void setViewState(@Nullable SandboxSelectionViewState viewState);

  @Nullable
  public SandboxSelectionViewState getViewState() {
    return mViewState;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout parameters, and attachToRoot
   * decides whether the result is added to it.
   */
  @NonNull
  public static FragmentSandboxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but takes an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentSandboxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSandboxSelectionBinding>inflateInternal(inflater, R.layout.fragment_sandbox_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout parameters apply.
   */
  @NonNull
  public static FragmentSandboxSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSandboxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSandboxSelectionBinding>inflateInternal(inflater, R.layout.fragment_sandbox_selection, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated copy of this layout, and uses the default
   * component.
   */
  public static FragmentSandboxSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSandboxSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is given the layout id that maps to this binding type.
    return (FragmentSandboxSelectionBinding)bind(component, view, R.layout.fragment_sandbox_selection);
  }
}
