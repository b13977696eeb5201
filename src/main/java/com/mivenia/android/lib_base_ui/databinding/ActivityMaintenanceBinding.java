/*
 * Declares typed fields for the six views of the activity_maintenance layout on top of the data
 * binding base class; subclasses supply those views through the protected constructor. Each
 * inflate or bind overload narrows down to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_maintenance, using DataBindingUtil's default component when none is given, and
 * the library builds the concrete subclass for that layout.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivenia.android.lib_base_ui.R;

public abstract class ActivityMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityMaintenanceModeDescriptionTextView;

  @NonNull
  public final TextView activityMaintenanceModeHeaderTextView;

  @NonNull
  public final ImageView activityMaintenanceModeImageView;

  @NonNull
  public final ShimmerFrameLayout activityMaintenanceModeShimmerLayout;

  @NonNull
  public final TextView activityMaintenanceModeSignOutTextView;

  @NonNull
  public final Button activityMaintenanceModeTryAgainButton;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * as given, so subclasses must pass them in this parameter order.
   */
  protected ActivityMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityMaintenanceModeDescriptionTextView,
      TextView activityMaintenanceModeHeaderTextView, ImageView activityMaintenanceModeImageView,
      ShimmerFrameLayout activityMaintenanceModeShimmerLayout,
      TextView activityMaintenanceModeSignOutTextView, Button activityMaintenanceModeTryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMaintenanceModeDescriptionTextView = activityMaintenanceModeDescriptionTextView;
    this.activityMaintenanceModeHeaderTextView = activityMaintenanceModeHeaderTextView;
    this.activityMaintenanceModeImageView = activityMaintenanceModeImageView;
    this.activityMaintenanceModeShimmerLayout = activityMaintenanceModeShimmerLayout;
    this.activityMaintenanceModeSignOutTextView = activityMaintenanceModeSignOutTextView;
    this.activityMaintenanceModeTryAgainButton = activityMaintenanceModeTryAgainButton;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_maintenance and returns the binding the library
    // creates for that view tree, typed here as this abstract class.
    return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, null, false, component);
  }

  public static ActivityMaintenanceBinding bind(@NonNull View view) {
    // Binds an already inflated view, which is expected to come from activity_maintenance since
    // bind below passes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, hence the cast.
    return (ActivityMaintenanceBinding)bind(component, view, R.layout.activity_maintenance);
  }
}
