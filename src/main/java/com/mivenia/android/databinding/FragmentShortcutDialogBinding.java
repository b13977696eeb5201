/*
 * Base binding for the shortcut dialog layout. It holds the dialog's views as public fields, keeps
 * the bindable view model and view state, and offers inflate and bind entry points for
 * R.layout.fragment_shortcut_dialog. Setting the model or state is left to the subclass, which
 * also drives view updates; the getters here return the last values it stored.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewState;

public abstract class FragmentShortcutDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final RecyclerView shortcutDialogRecyclerview;

  @NonNull
  public final XVTextView shortcutDialogTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Not bound to any view; the subclass reads it when the close icon is clicked.
   */
  @Bindable
  protected ShortcutDialogViewModel mViewModel;

  /**
   * Stored by the subclass's setViewState, which also observes it for property changes.
   */
  @Bindable
  protected ShortcutDialogViewState mViewState;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already located from the inflated layout.
   */
  protected FragmentShortcutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImageView, Guideline endGuideline, Guideline imageGuideline,
      ConstraintLayout linearLayout, RecyclerView shortcutDialogRecyclerview,
      XVTextView shortcutDialogTitle, Guideline startGuideline, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.endGuideline = endGuideline;
    this.imageGuideline = imageGuideline;
    this.linearLayout = linearLayout;
    this.shortcutDialogRecyclerview = shortcutDialogRecyclerview;
    this.shortcutDialogTitle = shortcutDialogTitle;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static FragmentShortcutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component and end in
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShortcutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortcutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShortcutDialogBinding>inflateInternal(inflater, R.layout.fragment_shortcut_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShortcutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortcutDialogBinding>inflateInternal(inflater, R.layout.fragment_shortcut_dialog, root, attachToRoot, component);
  }

  public static FragmentShortcutDialogBinding bind(@NonNull View view) {
    // Binds an existing view tree, and the result is cast to this type, so the view must come from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortcutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShortcutDialogBinding)bind(component, view, R.layout.fragment_shortcut_dialog);
  }

  @Nullable
  public ShortcutDialogViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ShortcutDialogViewState getViewState() {
    return mViewState;
  }

  /**
   * Implementations store the value in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable ShortcutDialogViewModel viewModel);

  public abstract void setViewState(@Nullable ShortcutDialogViewState viewState);
}
