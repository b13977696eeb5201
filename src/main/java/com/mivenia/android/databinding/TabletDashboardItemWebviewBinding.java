/*
 * Declares the abstract binding for the tablet_dashboard_item_webview layout, which adds a WebView
 * to the same card, skeleton and title views as the plain item binding. It holds final references
 * to those views and four bindable inputs: an online flag, a URL string, a DashboardContentElement
 * and an XVChartElement. Each input has an abstract setter for a subclass to implement and a
 * getter returning the stored value. Static inflate and bind methods create or attach the binding
 * through ViewDataBinding, with the default component or a given one.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.XVChartElement;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public abstract class TabletDashboardItemWebviewBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is assigned once in the constructor from the subclass's
   * bindings array and never reassigned.
   */
  @NonNull
  public final WebView chartWebView;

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
   * A subclass reads these four fields while binding. Assigning one directly bypasses its setter,
   * so that setter's rebind request never happens.
   */
  @Bindable
  protected Boolean mIsOnline;

  @Bindable
  protected String mUrlString;

  @Bindable
  protected DashboardContentElement mDashboardContentElement;

  @Bindable
  protected XVChartElement mChartElement;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the eight view
   * arguments follow the field order above.
   */
  protected TabletDashboardItemWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView chartWebView, FrameLayout contentFrameLayout, CardView tabletDashboardItemCardWrapper,
      ConstraintLayout tabletDashboardItemConstraintWrapper, ImageView tabletDashboardItemSkeletonImage,
      ShimmerFrameLayout tabletDashboardItemSkeletonImageWrapper, TextView tabletDashboardItemSkeletonTextView,
      XVTextView tabletDashboardItemTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartWebView = chartWebView;
    this.contentFrameLayout = contentFrameLayout;
    this.tabletDashboardItemCardWrapper = tabletDashboardItemCardWrapper;
    this.tabletDashboardItemConstraintWrapper = tabletDashboardItemConstraintWrapper;
    this.tabletDashboardItemSkeletonImage = tabletDashboardItemSkeletonImage;
    this.tabletDashboardItemSkeletonImageWrapper = tabletDashboardItemSkeletonImageWrapper;
    this.tabletDashboardItemSkeletonTextView = tabletDashboardItemSkeletonTextView;
    this.tabletDashboardItemTitleTextView = tabletDashboardItemTitleTextView;
  }

  /**
   * Each abstract setter must store its value and request a rebind for the views that depend on
   * it. Each getter returns that stored value, which is null until the setter is first called.
   */
  public abstract void setIsOnline(@Nullable Boolean isOnline);

  @Nullable
  public Boolean getIsOnline() {
    return mIsOnline;
  }

  public abstract void setUrlString(@Nullable String urlString);

  @Nullable
  public String getUrlString() {
    return mUrlString;
  }

  public abstract void setDashboardContentElement(@Nullable DashboardContentElement dashboardContentElement);

  @Nullable
  public DashboardContentElement getDashboardContentElement() {
    return mDashboardContentElement;
  }

  public abstract void setChartElement(@Nullable XVChartElement chartElement);

  @Nullable
  public XVChartElement getChartElement() {
    return mChartElement;
  }

  /**
   * Inflates tablet_dashboard_item_webview with the default component. root supplies layout
   * parameters, and the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static TabletDashboardItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabletDashboardItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tablet_dashboard_item_webview, root, attachToRoot, component);
  }

  @NonNull
  public static TabletDashboardItemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabletDashboardItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tablet_dashboard_item_webview, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must be the root of tablet_dashboard_item_webview,
   * because the result is cast to this type.
   */
  public static TabletDashboardItemWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabletDashboardItemWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabletDashboardItemWebviewBinding)bind(component, view, R.layout.tablet_dashboard_item_webview);
  }
}
