/*
 * Gives typed access to the views of the recycler_item_checkbox layout and to the Option it edits,
 * and builds instances by inflating that layout or binding an existing view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.recycler_item_checkbox. The subclass
 * implements setOption and fills the view fields through the constructor.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.form.Option;

public abstract class RecyclerItemCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView borderedCircleImageView;

  @NonNull
  public final EditText choiceNameTextView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * The Option shown and edited by the row; it stays null until setOption stores one.
   */
  @Bindable
  protected Option mOption;

  /**
   * The views arrive already resolved by the subclass; the choice name field is an EditText, so
   * the row's name can be edited, not just displayed.
   */
  protected RecyclerItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView borderedCircleImageView, EditText choiceNameTextView, ImageView closeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderedCircleImageView = borderedCircleImageView;
    this.choiceNameTextView = choiceNameTextView;
    this.closeImageView = closeImageView;
  }

  public abstract void setOption(@Nullable Option Option);

  @Nullable
  public Option getOption() {
    return mOption;
  }

  @NonNull
  public static RecyclerItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<RecyclerItemCheckboxBinding>inflateInternal(inflater, R.layout.recycler_item_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<RecyclerItemCheckboxBinding>inflateInternal(inflater, R.layout.recycler_item_checkbox, null, false, component);
  }

  public static RecyclerItemCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from recycler_item_checkbox.
    return (RecyclerItemCheckboxBinding)bind(component, view, R.layout.recycler_item_checkbox);
  }
}
