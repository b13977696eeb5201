/*
 * Declares the typed holder for the fragment_fast_choose_location layout. It has one final field
 * per view, from the button groups and guidelines to the app-name EditText, plus a bindable
 * FastChooseLocationViewState variable. The concrete subclass supplies setViewState, which stores
 * that variable, watches it for changes and schedules a rebind; getViewState returns whatever was
 * last set. The inflate and bind overloads without a component use DataBindingUtil's default
 * component. They delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.faststart.location.FastChooseLocationViewState;

public abstract class FragmentFastChooseLocationBinding extends ViewDataBinding {
  @NonNull
  public final Group addToExistingAppGroup;

  @NonNull
  public final ImageButton addToExistingButton;

  @NonNull
  public final ImageView addToExistingCircle;

  @NonNull
  public final ImageView addToExistingIcon;

  @NonNull
  public final TextView addToExistingText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton buildNewAppButton;

  @NonNull
  public final ImageView buildNewAppCircle;

  @NonNull
  public final Group buildNewAppGroup;

  @NonNull
  public final ImageView buildNewAppIcon;

  @NonNull
  public final TextView buildNewAppText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button completeFormButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView fastStartChooseSelectOne;

  @NonNull
  public final TextView fastStartChooseSubtitle;

  @NonNull
  public final TextView fastStartChooseTitle;

  @NonNull
  public final EditText myFirstAppEditText;

  @NonNull
  public final TextView nameYourAppText;

  @NonNull
  public final CardView selectedAppCardView;

  @NonNull
  public final TextView selectedAppText;

  @NonNull
  public final TextView selectedAppValueText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Group superAdminUserGroup;

  /**
   * Holds the state the layout's expressions read from. It stays null until setViewState is
   * called, and null is an allowed value.
   */
  @Bindable
  protected FastChooseLocationViewState mViewState;

  /**
   * The subclass passes each view already resolved from the inflated layout, in this parameter
   * order. Several parameters share a type, so a wrong order would silently put the wrong view in
   * a field.
   */
  protected FragmentFastChooseLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group addToExistingAppGroup, ImageButton addToExistingButton,
      ImageView addToExistingCircle, ImageView addToExistingIcon, TextView addToExistingText,
      ImageView backButton, Guideline bottomGuideline, ImageButton buildNewAppButton,
      ImageView buildNewAppCircle, Group buildNewAppGroup, ImageView buildNewAppIcon,
      TextView buildNewAppText, ImageView closeButton, Button completeFormButton,
      Guideline endGuideline, TextView fastStartChooseSelectOne, TextView fastStartChooseSubtitle,
      TextView fastStartChooseTitle, EditText myFirstAppEditText, TextView nameYourAppText,
      CardView selectedAppCardView, TextView selectedAppText, TextView selectedAppValueText,
      Guideline startGuideline, Group superAdminUserGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToExistingAppGroup = addToExistingAppGroup;
    this.addToExistingButton = addToExistingButton;
    this.addToExistingCircle = addToExistingCircle;
    this.addToExistingIcon = addToExistingIcon;
    this.addToExistingText = addToExistingText;
    this.backButton = backButton;
    this.bottomGuideline = bottomGuideline;
    this.buildNewAppButton = buildNewAppButton;
    this.buildNewAppCircle = buildNewAppCircle;
    this.buildNewAppGroup = buildNewAppGroup;
    this.buildNewAppIcon = buildNewAppIcon;
    this.buildNewAppText = buildNewAppText;
    this.closeButton = closeButton;
    this.completeFormButton = completeFormButton;
    this.endGuideline = endGuideline;
    this.fastStartChooseSelectOne = fastStartChooseSelectOne;
    this.fastStartChooseSubtitle = fastStartChooseSubtitle;
    this.fastStartChooseTitle = fastStartChooseTitle;
    this.myFirstAppEditText = myFirstAppEditText;
    this.nameYourAppText = nameYourAppText;
    this.selectedAppCardView = selectedAppCardView;
    this.selectedAppText = selectedAppText;
    this.selectedAppValueText = selectedAppValueText;
    this.startGuideline = startGuideline;
    this.superAdminUserGroup = superAdminUserGroup;
  }

  /**
   * Implementations store the state in mViewState and trigger a rebind so the views reflect it.
   */
  public abstract void setViewState(@Nullable FastChooseLocationViewState viewState);

  @Nullable
  public FastChooseLocationViewState getViewState() {
    // Returns the last value passed to setViewState, which can be null.
    return mViewState;
  }

  @NonNull
  public static FragmentFastChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; with attachToRoot true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFastChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view that was inflated from fragment_fast_choose_location.
   */
  public static FragmentFastChooseLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFastChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it.
    return ViewDataBinding.<FragmentFastChooseLocationBinding>inflateInternal(inflater, R.layout.fragment_fast_choose_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFastChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentFastChooseLocationBinding>inflateInternal(inflater, R.layout.fragment_fast_choose_location, null, false, component);
  }

  @Deprecated
  public static FragmentFastChooseLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is fragment_fast_choose_location.
    return (FragmentFastChooseLocationBinding)bind(component, view, R.layout.fragment_fast_choose_location);
  }
}
