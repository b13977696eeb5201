/*
 * Declares the typed binding for the sync-status list item layout. It holds one TextView handle
 * and a bindable DashboardContentElement whose setter is left to a subclass. Callers get an
 * instance through an inflate or bind overload. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource, and supplies
 * the default binding component when none is given.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement;

public abstract class DashboardSyncStatusItemViewHolderBinding extends ViewDataBinding {

  @NonNull
  public final TextView lastSyncedText;

  @Bindable
  protected DashboardContentElement mDashboardContentElement;

  /**
   * The view handle arrives already resolved. _localFieldCount tells the base class how many
   * observable fields it tracks, and the subclass passes 0.
   */
  protected DashboardSyncStatusItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lastSyncedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastSyncedText = lastSyncedText;
  }

  /**
   * Implementations must store the element and schedule a rebind. Null is allowed and is passed on
   * to the binding step unchanged.
   */
  public abstract void setDashboardContentElement(
      @Nullable DashboardContentElement dashboardContentElement);

  @Nullable
  public DashboardContentElement getDashboardContentElement() {
    return mDashboardContentElement;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the new view is added to root.
   */
  @NonNull
  public static DashboardSyncStatusItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardSyncStatusItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Common inflation path: inflateInternal inflates the layout resource and returns the binding
   * for the new views.
   */
  @NonNull
  @Deprecated
  public static DashboardSyncStatusItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardSyncStatusItemViewHolderBinding>inflateInternal(inflater, R.layout.dashboard_sync_status_item_view_holder, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view is never attached and gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static DashboardSyncStatusItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardSyncStatusItemViewHolderBinding>inflateInternal(inflater, R.layout.dashboard_sync_status_item_view_holder, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DashboardSyncStatusItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardSyncStatusItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout, because the base bind picks the
    // binding by layout id.
    return (DashboardSyncStatusItemViewHolderBinding)bind(component, view, R.layout.dashboard_sync_status_item_view_holder);
  }
}
