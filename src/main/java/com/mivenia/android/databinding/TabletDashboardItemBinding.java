/*
 * Declares the abstract binding for the tablet_dashboard_item layout. It keeps final references to
 * the item's views and two bindable inputs, an enabled flag and a DashboardContentElement, whose
 * setters a subclass implements to trigger rebinding. The static inflate and bind methods create
 * or attach a binding through ViewDataBinding, with either the default binding component or one
 * passed in.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public abstract class TabletDashboardItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final CardView tabletDashboardItemCardWrapper;

  @NonNull
  public final ConstraintLayout tabletDashboardItemConstraintWrapper;

  @NonNull
  public final ImageView tabletDashboardItemSkeletonImage;

  @NonNull
  public final ShimmerFrameLayout tabletDashboardItemSkeletonImageWrapper;

  @NonNull
  public final TextView tabletDashboardItemSkeletonTextView;

  @NonNull
  public final XVTextView tabletDashboardItemTitleTextView;

  /**
   * A subclass reads this while binding. Assigning the field directly skips the setter, so no
   * dirty bit is set and the views do not refresh.
   */
  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected DashboardContentElement mDashboardContentElement;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the subclass's bindings array.
   */
  protected TabletDashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrameLayout, CardView tabletDashboardItemCardWrapper,
      ConstraintLayout tabletDashboardItemConstraintWrapper, ImageView tabletDashboardItemSkeletonImage,
      ShimmerFrameLayout tabletDashboardItemSkeletonImageWrapper, TextView tabletDashboardItemSkeletonTextView,
      XVTextView tabletDashboardItemTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrameLayout = contentFrameLayout;
    this.tabletDashboardItemCardWrapper = tabletDashboardItemCardWrapper;
    this.tabletDashboardItemConstraintWrapper = tabletDashboardItemConstraintWrapper;
    this.tabletDashboardItemSkeletonImage = tabletDashboardItemSkeletonImage;
    this.tabletDashboardItemSkeletonImageWrapper = tabletDashboardItemSkeletonImageWrapper;
    this.tabletDashboardItemSkeletonTextView = tabletDashboardItemSkeletonTextView;
    this.tabletDashboardItemTitleTextView = tabletDashboardItemTitleTextView;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setDashboardContentElement(@Nullable DashboardContentElement dashboardContentElement);

  @Nullable
  public DashboardContentElement getDashboardContentElement() {
    return mDashboardContentElement;
  }

  /**
   * Inflates tablet_dashboard_item with the default component. With attachToRoot false, root is
   * used only for layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static TabletDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabletDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the binding component and returns the binding
    // created for its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tablet_dashboard_item, root, attachToRoot, component);
  }

  @NonNull
  public static TabletDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabletDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tablet_dashboard_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of tablet_dashboard_item,
   * because the result is cast to this type.
   */
  public static TabletDashboardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabletDashboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabletDashboardItemBinding)bind(component, view, R.layout.tablet_dashboard_item);
  }
}
