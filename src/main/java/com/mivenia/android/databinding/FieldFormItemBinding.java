/*
 * Holds typed references to the four views of the field_form_item layout, and offers static
 * factories that inflate the layout or attach to an existing view. It declares no bindable
 * variables, so callers set the icon and texts through the view fields directly. The
 * non-deprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass R.layout.field_form_item to ViewDataBinding.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.MediumTextView;
import com.mivenia.android.ui.widgets.RegularTextView;

public abstract class FieldFormItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView fieldTypeIcon;

  @NonNull
  public final MediumTextView name;

  @NonNull
  public final RegularTextView type;

  /**
   * Views arrive in the order container, icon, name, type, and the subclass must pass its array
   * slots in that order.
   */
  protected FieldFormItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView fieldTypeIcon, MediumTextView name,
      RegularTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fieldTypeIcon = fieldTypeIcon;
    this.name = name;
    this.type = type;
  }

  @NonNull
  public static FieldFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new item is added to root; otherwise root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FieldFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FieldFormItemBinding>inflateInternal(inflater, R.layout.field_form_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FieldFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated item is not attached to any view group.
    return ViewDataBinding.<FieldFormItemBinding>inflateInternal(inflater, R.layout.field_form_item, null, false, component);
  }

  public static FieldFormItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FieldFormItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for field_form_item is cast to this type.
    return (FieldFormItemBinding)bind(component, view, R.layout.field_form_item);
  }
}
