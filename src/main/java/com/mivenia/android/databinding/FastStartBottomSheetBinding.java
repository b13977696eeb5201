/*
 * Declares the typed binding for a bottom-sheet layout with a container and three buttons, plus
 * one bindable Integer variable whose setter is left to a subclass. Every inflate and bind
 * overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * resource. The default binding component is used unless one is given. The getter returns whatever
 * was last stored, which may be null.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public abstract class FastStartBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button otherButton;

  @NonNull
  public final Button takeCameraRollButton;

  @NonNull
  public final Button takePhotoButton;

  /**
   * A boxed Integer, so null is a possible value; only subclasses write it.
   */
  @Bindable
  protected Integer mIncludeVar;

  /**
   * Views arrive already resolved; _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected FastStartBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, Button otherButton, Button takeCameraRollButton,
      Button takePhotoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.otherButton = otherButton;
    this.takeCameraRollButton = takeCameraRollButton;
    this.takePhotoButton = takePhotoButton;
  }

  /**
   * Implementations store the value for the layout's expressions; null is accepted.
   */
  public abstract void setIncludeVar(@Nullable Integer includeVar);

  @Nullable
  public Integer getIncludeVar() {
    return mIncludeVar;
  }

  /**
   * Uses the default component; with attachToRoot true, the new view is added to root.
   */
  @NonNull
  public static FastStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FastStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation ends here with this layout id.
   */
  @NonNull
  @Deprecated
  public static FastStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FastStartBottomSheetBinding>inflateInternal(inflater, R.layout.fast_start_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view is never attached.
   */
  @NonNull
  @Deprecated
  public static FastStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FastStartBottomSheetBinding>inflateInternal(inflater, R.layout.fast_start_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FastStartBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FastStartBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views of this layout.
    return (FastStartBottomSheetBinding)bind(component, view, R.layout.fast_start_bottom_sheet);
  }
}
