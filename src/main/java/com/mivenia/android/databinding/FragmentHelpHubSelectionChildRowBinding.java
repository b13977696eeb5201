/*
 * Gives typed access to the three views of a help hub child row layout (two text views and a card
 * wrapper) and declares a bindable HelpHubTutorial variable that subclasses must store through
 * setHelpHubTutorial. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * child-row layout. The bind overloads wrap a view that was already inflated. The one- and
 * three-argument inflate forms and the one-argument bind form pass DataBindingUtil's default
 * component to the deprecated overloads that take a component explicitly. The getter only reads
 * the field, so it returns null until a setter has run.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mivenia.android.R;
import com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial;

public abstract class FragmentHelpHubSelectionChildRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentHelpHubSelectionChildDescription;

  @NonNull
  public final TextView fragmentHelpHubSelectionChildTitle;

  @NonNull
  public final MaterialCardView fragmentHelpHubSelectionChildWrapper;

  /**
   * Holds the row's current tutorial, which may be null; subclasses write it in setHelpHubTutorial
   * and read it when they rebind the views.
   */
  @Bindable
  protected HelpHubTutorial mHelpHubTutorial;

  protected FragmentHelpHubSelectionChildRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentHelpHubSelectionChildDescription,
      TextView fragmentHelpHubSelectionChildTitle,
      MaterialCardView fragmentHelpHubSelectionChildWrapper) {
    // The superclass receives the count of locally observed fields; the views passed in are kept
    // as the public final fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHelpHubSelectionChildDescription = fragmentHelpHubSelectionChildDescription;
    this.fragmentHelpHubSelectionChildTitle = fragmentHelpHubSelectionChildTitle;
    this.fragmentHelpHubSelectionChildWrapper = fragmentHelpHubSelectionChildWrapper;
  }

  /**
   * Subclasses must both store the value in mHelpHubTutorial and schedule a rebind, since the text
   * views are only updated during binding.
   */
  public abstract void setHelpHubTutorial(@Nullable HelpHubTutorial HelpHubTutorial);

  @Nullable
  public HelpHubTutorial getHelpHubTutorial() {
    return mHelpHubTutorial;
  }

  @NonNull
  public static FragmentHelpHubSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpHubSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached
    // and the caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentHelpHubSelectionChildRowBinding>inflateInternal(inflater, R.layout.fragment_help_hub_selection_child_row, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHelpHubSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpHubSelectionChildRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to root as part of inflation, so root must then be
    // non-null.
    return ViewDataBinding.<FragmentHelpHubSelectionChildRowBinding>inflateInternal(inflater, R.layout.fragment_help_hub_selection_child_row, root, attachToRoot, bindingComponent);
  }

  public static FragmentHelpHubSelectionChildRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpHubSelectionChildRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view inflated from the child-row layout, then narrows
    // the result to this type.
    return (FragmentHelpHubSelectionChildRowBinding)bind(bindingComponent, view, R.layout.fragment_help_hub_selection_child_row);
  }
}
