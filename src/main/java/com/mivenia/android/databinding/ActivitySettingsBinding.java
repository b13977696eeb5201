/*
 * Declares the typed view fields for the settings layout as an abstract data-binding class, and
 * the static entry points that inflate or bind that layout. Every inflate and bind overload ends
 * in a ViewDataBinding call keyed by R.layout.activity_settings, with the library building the
 * concrete instance. The overloads without a component argument fill in whatever default component
 * DataBindingUtil holds. The constructor is protected and the class abstract, so instances come
 * only from a subclass that supplies each view.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.DemiBoldTextView;
import com.mivenia.android.ui.widgets.MediumTextView;
import com.mivenia.android.ui.widgets.RegularTextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Every field is public final and assigned exactly once in the constructor, so a reference read
   * from a binding never changes for that binding's lifetime.
   */
  @NonNull
  public final DemiBoldTextView activitySettingsAdvancedHeader;

  /**
   * The three Switch fields are platform switches; their checked state is read or watched through
   * the standard CompoundButton methods.
   */
  @NonNull
  public final Switch activitySettingsAllowNfcSwitch;

  @NonNull
  public final MediumTextView activitySettingsAllowNfcTitle;

  @NonNull
  public final RegularTextView activitySettingsApiVersion;

  /**
   * Divider fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View activitySettingsApiVersionClientsDivider;

  @NonNull
  public final View activitySettingsApiVersionEngineVersionDivider;

  @NonNull
  public final MediumTextView activitySettingsApiVersionTitle;

  @NonNull
  public final Switch activitySettingsAutoLaunchSwitch;

  @NonNull
  public final MediumTextView activitySettingsAutoLaunchTitle;

  @NonNull
  public final View activitySettingsAutoNfcDivider;

  @NonNull
  public final MaterialButton activitySettingsBarcodeScanningButton;

  @NonNull
  public final View activitySettingsClientsDivider;

  @NonNull
  public final MediumTextView activitySettingsCompatibleClientsTitle;

  @NonNull
  public final RegularTextView activitySettingsCompatibleClientsVersions;

  @NonNull
  public final Switch activitySettingsDownloadEngineSwitch;

  @NonNull
  public final MediumTextView activitySettingsDownloadEngineTitle;

  @NonNull
  public final MediumTextView activitySettingsEmailTitle;

  @NonNull
  public final View activitySettingsEmailVersionDivider;

  /**
   * The two Guideline fields are ConstraintLayout guides that other views constrain against; they
   * draw nothing themselves.
   */
  @NonNull
  public final Guideline activitySettingsEndGuideline;

  @NonNull
  public final View activitySettingsEngineInfoDivider;

  @NonNull
  public final RegularTextView activitySettingsEngineVersion;

  @NonNull
  public final MediumTextView activitySettingsEngineVersionTitle;

  @NonNull
  public final DemiBoldTextView activitySettingsGeneralHeader;

  @NonNull
  public final DemiBoldTextView activitySettingsInfoHeader;

  @NonNull
  public final MaterialButton activitySettingsMaptypeButton;

  @NonNull
  public final View activitySettingsNfcAdvancedDivider;

  @NonNull
  public final MaterialButton activitySettingsNotificationsButton;

  @NonNull
  public final MaterialButton activitySettingsOfflineButton;

  @NonNull
  public final MaterialButton activitySettingsOpenSourceButton;

  @NonNull
  public final MaterialButton activitySettingsReportIssueButton;

  @NonNull
  public final MaterialButton activitySettingsSignOutButton;

  @NonNull
  public final Guideline activitySettingsStartGuideline;

  @NonNull
  public final View activitySettingsTopDividerView;

  @NonNull
  public final RegularTextView activitySettingsUserEmail;

  @NonNull
  public final RegularTextView activitySettingsVersion;

  @NonNull
  public final View activitySettingsVersionEngineVersionDivider;

  @NonNull
  public final MediumTextView activitySettingsVersionTitle;

  @NonNull
  public final MediumTextView helpText;

  @NonNull
  public final ScrollView settingsScrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in alphabetical field order, not the order the views sit in the layout, so a
   * subclass must match each argument to its field by name. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DemiBoldTextView activitySettingsAdvancedHeader, Switch activitySettingsAllowNfcSwitch,
      MediumTextView activitySettingsAllowNfcTitle, RegularTextView activitySettingsApiVersion,
      View activitySettingsApiVersionClientsDivider,
      View activitySettingsApiVersionEngineVersionDivider,
      MediumTextView activitySettingsApiVersionTitle, Switch activitySettingsAutoLaunchSwitch,
      MediumTextView activitySettingsAutoLaunchTitle, View activitySettingsAutoNfcDivider,
      MaterialButton activitySettingsBarcodeScanningButton, View activitySettingsClientsDivider,
      MediumTextView activitySettingsCompatibleClientsTitle,
      RegularTextView activitySettingsCompatibleClientsVersions,
      Switch activitySettingsDownloadEngineSwitch,
      MediumTextView activitySettingsDownloadEngineTitle, MediumTextView activitySettingsEmailTitle,
      View activitySettingsEmailVersionDivider, Guideline activitySettingsEndGuideline,
      View activitySettingsEngineInfoDivider, RegularTextView activitySettingsEngineVersion,
      MediumTextView activitySettingsEngineVersionTitle,
      DemiBoldTextView activitySettingsGeneralHeader, DemiBoldTextView activitySettingsInfoHeader,
      MaterialButton activitySettingsMaptypeButton, View activitySettingsNfcAdvancedDivider,
      MaterialButton activitySettingsNotificationsButton,
      MaterialButton activitySettingsOfflineButton, MaterialButton activitySettingsOpenSourceButton,
      MaterialButton activitySettingsReportIssueButton,
      MaterialButton activitySettingsSignOutButton, Guideline activitySettingsStartGuideline,
      View activitySettingsTopDividerView, RegularTextView activitySettingsUserEmail,
      RegularTextView activitySettingsVersion,
      View activitySettingsVersionEngineVersionDivider,
      MediumTextView activitySettingsVersionTitle, MediumTextView helpText,
      ScrollView settingsScrollView, Toolbar toolbar) {
    // The superclass must be set up first, before any field assignment, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySettingsAdvancedHeader = activitySettingsAdvancedHeader;
    this.activitySettingsAllowNfcSwitch = activitySettingsAllowNfcSwitch;
    this.activitySettingsAllowNfcTitle = activitySettingsAllowNfcTitle;
    this.activitySettingsApiVersion = activitySettingsApiVersion;
    this.activitySettingsApiVersionClientsDivider = activitySettingsApiVersionClientsDivider;
    this.activitySettingsApiVersionEngineVersionDivider = activitySettingsApiVersionEngineVersionDivider;
    this.activitySettingsApiVersionTitle = activitySettingsApiVersionTitle;
    this.activitySettingsAutoLaunchSwitch = activitySettingsAutoLaunchSwitch;
    this.activitySettingsAutoLaunchTitle = activitySettingsAutoLaunchTitle;
    this.activitySettingsAutoNfcDivider = activitySettingsAutoNfcDivider;
    this.activitySettingsBarcodeScanningButton = activitySettingsBarcodeScanningButton;
    this.activitySettingsClientsDivider = activitySettingsClientsDivider;
    this.activitySettingsCompatibleClientsTitle = activitySettingsCompatibleClientsTitle;
    this.activitySettingsCompatibleClientsVersions = activitySettingsCompatibleClientsVersions;
    this.activitySettingsDownloadEngineSwitch = activitySettingsDownloadEngineSwitch;
    this.activitySettingsDownloadEngineTitle = activitySettingsDownloadEngineTitle;
    this.activitySettingsEmailTitle = activitySettingsEmailTitle;
    this.activitySettingsEmailVersionDivider = activitySettingsEmailVersionDivider;
    this.activitySettingsEndGuideline = activitySettingsEndGuideline;
    this.activitySettingsEngineInfoDivider = activitySettingsEngineInfoDivider;
    this.activitySettingsEngineVersion = activitySettingsEngineVersion;
    this.activitySettingsEngineVersionTitle = activitySettingsEngineVersionTitle;
    this.activitySettingsGeneralHeader = activitySettingsGeneralHeader;
    this.activitySettingsInfoHeader = activitySettingsInfoHeader;
    this.activitySettingsMaptypeButton = activitySettingsMaptypeButton;
    this.activitySettingsNfcAdvancedDivider = activitySettingsNfcAdvancedDivider;
    this.activitySettingsNotificationsButton = activitySettingsNotificationsButton;
    this.activitySettingsOfflineButton = activitySettingsOfflineButton;
    this.activitySettingsOpenSourceButton = activitySettingsOpenSourceButton;
    this.activitySettingsReportIssueButton = activitySettingsReportIssueButton;
    this.activitySettingsSignOutButton = activitySettingsSignOutButton;
    this.activitySettingsStartGuideline = activitySettingsStartGuideline;
    this.activitySettingsTopDividerView = activitySettingsTopDividerView;
    this.activitySettingsUserEmail = activitySettingsUserEmail;
    this.activitySettingsVersion = activitySettingsVersion;
    this.activitySettingsVersionEngineVersionDivider = activitySettingsVersionEngineVersionDivider;
    this.activitySettingsVersionTitle = activitySettingsVersionTitle;
    this.helpText = helpText;
    this.settingsScrollView = settingsScrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent may return null when no default component has been set,
    // and the call still proceeds with that value.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, so root must then be
    // non-null; when false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout inflateInternal inflates and which binding class the
    // library builds for it; the type argument only fixes the static return type.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout is inflated standalone, with no parent
    // layout params generated for its top view.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Binds a view that already holds the settings layout, using the default component in the same
    // way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is generic over the binding type; the layout
    // id tells the library which binding to produce for this view.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
