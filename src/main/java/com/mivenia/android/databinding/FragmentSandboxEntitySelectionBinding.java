/*
 * Declares the abstract data-binding type for the sandbox entity selection layout, exposing
 * thirteen view handles for its search, filter, list, loading, empty and error states. Every
 * inflate overload calls ViewDataBinding.inflateInternal and every bind overload calls the library
 * bind, each with fragment_sandbox_entity_selection. They use DataBindingUtil's default component
 * unless a deprecated overload is handed one explicitly. The concrete subclass supplies the views
 * through the protected constructor, and callers read them from the public final fields.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVSearchAutoCompleteTextView;

public abstract class FragmentSandboxEntitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final ImageView loadingContainer;

  @NonNull
  public final ContentLoadingProgressBar sandboxEntityProgressBar;

  @NonNull
  public final RecyclerView sandboxEntityRecyclerView;

  @NonNull
  public final TextView sandboxEntitySelectionFragmentEmptyStateTextView;

  @NonNull
  public final FloatingActionButton sandboxEntitySelectionFragmentFilterButton;

  @NonNull
  public final View sandboxEntitySelectionFragmentScrollDividerView;

  @NonNull
  public final ConstraintLayout sandboxEntitySelectionFragmentSearchContainer;

  @NonNull
  public final XVSearchAutoCompleteTextView sandboxEntitySelectionFragmentSearchView;

  @NonNull
  public final CardView sandboxEntitySelectionFragmentSearchWrapper;

  @NonNull
  public final XVButton tryAgainButton;

  /**
   * Receives views already located by a subclass and assigns them with no null checks.
   * _localFieldCount goes to the superclass as the number of observable local fields the subclass
   * tracks.
   */
  protected FragmentSandboxEntitySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout errorContainer, TextView errorLabel,
      TextView errorMessageText, ImageView loadingContainer,
      ContentLoadingProgressBar sandboxEntityProgressBar, RecyclerView sandboxEntityRecyclerView,
      TextView sandboxEntitySelectionFragmentEmptyStateTextView,
      FloatingActionButton sandboxEntitySelectionFragmentFilterButton,
      View sandboxEntitySelectionFragmentScrollDividerView,
      ConstraintLayout sandboxEntitySelectionFragmentSearchContainer,
      XVSearchAutoCompleteTextView sandboxEntitySelectionFragmentSearchView,
      CardView sandboxEntitySelectionFragmentSearchWrapper, XVButton tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorLabel = errorLabel;
    this.errorMessageText = errorMessageText;
    this.loadingContainer = loadingContainer;
    this.sandboxEntityProgressBar = sandboxEntityProgressBar;
    this.sandboxEntityRecyclerView = sandboxEntityRecyclerView;
    this.sandboxEntitySelectionFragmentEmptyStateTextView = sandboxEntitySelectionFragmentEmptyStateTextView;
    this.sandboxEntitySelectionFragmentFilterButton = sandboxEntitySelectionFragmentFilterButton;
    this.sandboxEntitySelectionFragmentScrollDividerView = sandboxEntitySelectionFragmentScrollDividerView;
    this.sandboxEntitySelectionFragmentSearchContainer = sandboxEntitySelectionFragmentSearchContainer;
    this.sandboxEntitySelectionFragmentSearchView = sandboxEntitySelectionFragmentSearchView;
    this.sandboxEntitySelectionFragmentSearchWrapper = sandboxEntitySelectionFragmentSearchWrapper;
    this.tryAgainButton = tryAgainButton;
  }

  @NonNull
  public static FragmentSandboxEntitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time, so a component set later on DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSandboxEntitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The generic argument types the
    // result, so no cast is needed here.
    return ViewDataBinding.<FragmentSandboxEntitySelectionBinding>inflateInternal(inflater, R.layout.fragment_sandbox_entity_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSandboxEntitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSandboxEntitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no layout params
    // derived from one.
    return ViewDataBinding.<FragmentSandboxEntitySelectionBinding>inflateInternal(inflater, R.layout.fragment_sandbox_entity_selection, null, false, component);
  }

  public static FragmentSandboxEntitySelectionBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSandboxEntitySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind builds the binding registered for this layout id. The cast assumes the view
    // was inflated from fragment_sandbox_entity_selection.
    return (FragmentSandboxEntitySelectionBinding)bind(component, view, R.layout.fragment_sandbox_entity_selection);
  }
}
