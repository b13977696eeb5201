/*
 * Declares the three views of an account row as public fields, plus the ways to obtain a binding:
 * the inflate methods create the layout, and the bind methods wrap a view already inflated from
 * it. Each non-deprecated overload fills in DataBindingUtil's default component and delegates to a
 * deprecated overload that takes the component explicitly. That overload then calls into
 * ViewDataBinding to build the binding for sea_account_item.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.RegularTextView;

/**
 * Binding for sea_account_item, one row of the account list in AccountsDialog.
 */
public abstract class SeaAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView accountImage;

  @NonNull
  public final LinearLayout accountItemContainer;

  @NonNull
  public final TextView accountName;

  /**
   * Subclasses pass in the views they have already found in the layout. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected SeaAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView accountImage, LinearLayout accountItemContainer, TextView accountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountImage = accountImage;
    this.accountItemContainer = accountItemContainer;
    this.accountName = accountName;
  }

  @NonNull
  public static SeaAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeaAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeaAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeaAccountItemBinding>inflateInternal(inflater, R.layout.sea_account_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SeaAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeaAccountItemBinding>inflateInternal(inflater, R.layout.sea_account_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from sea_account_item.
   */
  public static SeaAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeaAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sea_account_item; the layout id is passed so
    // that the binding built matches that layout.
    return (SeaAccountItemBinding)bind(component, view, R.layout.sea_account_item);
  }
}
