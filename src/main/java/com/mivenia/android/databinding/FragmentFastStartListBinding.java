/*
 * Declares the view fields and bindable view state for the fast-start list layout, leaving how the
 * state reaches the views to a subclass. Static inflate and bind helpers attach a binding to
 * R.layout.fragment_fast_start_list. The non-deprecated overloads use DataBindingUtil's default
 * component, and the deprecated ones let the caller pass a component.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.ui.faststart.list.FastStartListViewState;

public abstract class FragmentFastStartListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView fastListRecyclerView;

  @NonNull
  public final Toolbar fastStartListToolbar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Held here so getViewState can read it. Subclasses assign it in setViewState and register for
   * its changes.
   */
  @Bindable
  protected FastStartListViewState mViewState;

  /**
   * The local field count tells the base class how many observable slots it will register for
   * change tracking.
   */
  protected FragmentFastStartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, ImageView closeButton, Guideline endGuideline,
      RecyclerView fastListRecyclerView, Toolbar fastStartListToolbar, Guideline startGuideline,
      Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.fastListRecyclerView = fastListRecyclerView;
    this.fastStartListToolbar = fastStartListToolbar;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Nullable
  public FastStartListViewState getViewState() {
    return mViewState;
  }

  public abstract void setViewState(@Nullable FastStartListViewState ViewState);

  @NonNull
  public static FragmentFastStartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFastStartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFastStartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFastStartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_fast_start_list into root (attaching only when
    // attachToRoot is true) and returns its binding cast to this type.
    return ViewDataBinding.<FragmentFastStartListBinding>inflateInternal(inflater, R.layout.fragment_fast_start_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFastStartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentFastStartListBinding>inflateInternal(inflater, R.layout.fragment_fast_start_list, null, false, component);
  }

  @Deprecated
  public static FragmentFastStartListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view rather than inflating, checking it against the list layout
    // id.
    return (FragmentFastStartListBinding)bind(component, view, R.layout.fragment_fast_start_list);
  }
}
