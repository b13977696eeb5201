/*
 * Declares the typed handle to the fragment_fast_start_form layout. It exposes a header, a
 * sub-header, a list of fields, an empty-state container, a close image, new-field and transform
 * buttons with their card wrappers, and a nullable FastStartFormViewState. Two members may be
 * null: bottomSheetDimView and the nested fastStartTabletBottomSheet binding, so code using them
 * must check first. Callers create an instance through inflate or bind and pass state through
 * setViewState, which subclasses implement.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.ui.faststart.form.FastStartFormViewState;
import com.mivenia.android.ui.widgets.DemiBoldTextView;

public abstract class FragmentFastStartFormBinding extends ViewDataBinding {
  /**
   * Unlike most views here, this one is nullable, so any read of it needs a null check.
   */
  @Nullable
  public final View bottomSheetDimView;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final ImageView fastStartClose;

  /**
   * A nested binding for another layout rather than a plain view; it gives access to that layout's
   * views and may be null.
   */
  @Nullable
  public final FastStartFormFieldDetailsBinding fastStartTabletBottomSheet;

  @NonNull
  public final RecyclerView fieldsList;

  @NonNull
  public final DemiBoldTextView header;

  @NonNull
  public final Button newFieldButton;

  @NonNull
  public final CardView newFieldWrapper;

  @NonNull
  public final FrameLayout subHeader;

  @NonNull
  public final Button transform;

  @NonNull
  public final CardView transformWrapper;

  /**
   * The last state set through setViewState, or null until one has been set.
   */
  @Bindable
  protected FastStartFormViewState mViewState;

  /**
   * Takes the nested binding along with the views, so the subclass must resolve it before calling
   * this constructor.
   */
  protected FragmentFastStartFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetDimView, LinearLayout emptyStateContainer, ImageView fastStartClose,
      FastStartFormFieldDetailsBinding fastStartTabletBottomSheet, RecyclerView fieldsList,
      DemiBoldTextView header, Button newFieldButton, CardView newFieldWrapper, FrameLayout subHeader,
      Button transform, CardView transformWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDimView = bottomSheetDimView;
    this.emptyStateContainer = emptyStateContainer;
    this.fastStartClose = fastStartClose;
    this.fastStartTabletBottomSheet = fastStartTabletBottomSheet;
    this.fieldsList = fieldsList;
    this.header = header;
    this.newFieldButton = newFieldButton;
    this.newFieldWrapper = newFieldWrapper;
    this.subHeader = subHeader;
    this.transform = transform;
    this.transformWrapper = transformWrapper;
  }

  public abstract void setViewState(@Nullable FastStartFormViewState viewState);

  @Nullable
  public FastStartFormViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentFastStartFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFastStartFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout root are not applied at
    // this point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFastStartFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads supply fragment_fast_start_form as the fixed layout resource.
    return ViewDataBinding.<FragmentFastStartFormBinding>inflateInternal(inflater, R.layout.fragment_fast_start_form, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFastStartFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller choose a parent and decide whether the inflated view is attached to it.
    return ViewDataBinding.<FragmentFastStartFormBinding>inflateInternal(inflater, R.layout.fragment_fast_start_form, root, attachToRoot, component);
  }

  public static FragmentFastStartFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFastStartFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_fast_start_form, and casts the result to this type.
    return (FragmentFastStartFormBinding)bind(component, view, R.layout.fragment_fast_start_form);
  }
}
