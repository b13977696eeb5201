/*
 * Gives typed access to the views of the recycler_fast_list layout and to the FastStartListItem
 * shown in it, and builds instances by inflating that layout or binding a view already inflated
 * from it. Each overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload, which hands R.layout.recycler_fast_list to
 * ViewDataBinding.inflateInternal or bind. The concrete subclass supplies the views through the
 * constructor and implements setFastStartListItem, which stores the item that getFastStartListItem
 * returns.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.faststart.list.FastStartListItem;

public abstract class RecyclerFastListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView fastListIconImageView;

  @NonNull
  public final TextView fastListTextView;

  @NonNull
  public final ImageView fastStartListItemCheckmark;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Backing field for the bound item; it stays null until the subclass setter stores one, and null
   * is an accepted value.
   */
  @Bindable
  protected FastStartListItem mFastStartListItem;

  /**
   * The subclass resolves each view from the inflated hierarchy before calling this;
   * _localFieldCount tells the base class how many observable slots to keep.
   */
  protected RecyclerFastListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, ImageView fastListIconImageView, TextView fastListTextView,
      ImageView fastStartListItemCheckmark, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.fastListIconImageView = fastListIconImageView;
    this.fastListTextView = fastListTextView;
    this.fastStartListItemCheckmark = fastStartListItemCheckmark;
    this.startGuideline = startGuideline;
  }

  public abstract void setFastStartListItem(@Nullable FastStartListItem fastStartListItem);

  @Nullable
  public FastStartListItem getFastStartListItem() {
    return mFastStartListItem;
  }

  @NonNull
  public static RecyclerFastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerFastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<RecyclerFastListBinding>inflateInternal(inflater, R.layout.recycler_fast_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerFastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerFastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is not attached to any container.
    return ViewDataBinding.<RecyclerFastListBinding>inflateInternal(inflater, R.layout.recycler_fast_list, null, false, component);
  }

  public static RecyclerFastListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFastListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from recycler_fast_list; passing the layout id lets the base
    // bind method pick the binding for that layout.
    return (RecyclerFastListBinding)bind(component, view, R.layout.recycler_fast_list);
  }
}
