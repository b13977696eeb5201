/*
 * Declares the data-binding type for dashboard_shortcut_button_viewholder. It exposes five views
 * of the layout and one bindable DashboardContentElement variable. The concrete subclass stores
 * the element and turns it into view properties. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent. The three-argument inflate and the one-argument bind
 * delegate to the component-taking overloads; the one-argument inflate goes through the
 * two-argument one.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

/**
 * The class is abstract because setDashboardContentElement has no body here;
 * DashboardShortcutButtonViewholderBindingImpl supplies it.
 */
public abstract class DashboardShortcutButtonViewholderBinding extends ViewDataBinding {
  @NonNull
  public final CardView dashboardShortcutButtonCardView;

  @NonNull
  public final ImageView dashboardShortcutButtonImageContainer;

  @NonNull
  public final RelativeLayout dashboardShortcutButtonImageContainerWrapper;

  @NonNull
  public final ConstraintLayout dashboardShortcutButtonInnerWrapper;

  @NonNull
  public final XVTextView tabletDashboardItemTitleTextView;

  /**
   * The field is protected so the subclass setter can assign it; getDashboardContentElement only
   * reads it, and it stays null until a value is set.
   */
  @Bindable
  protected DashboardContentElement mDashboardContentElement;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks. The subclass passes 0.
   */
  protected DashboardShortcutButtonViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView dashboardShortcutButtonCardView,
      ImageView dashboardShortcutButtonImageContainer,
      RelativeLayout dashboardShortcutButtonImageContainerWrapper,
      ConstraintLayout dashboardShortcutButtonInnerWrapper,
      XVTextView tabletDashboardItemTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardShortcutButtonCardView = dashboardShortcutButtonCardView;
    this.dashboardShortcutButtonImageContainer = dashboardShortcutButtonImageContainer;
    this.dashboardShortcutButtonImageContainerWrapper = dashboardShortcutButtonImageContainerWrapper;
    this.dashboardShortcutButtonInnerWrapper = dashboardShortcutButtonInnerWrapper;
    this.tabletDashboardItemTitleTextView = tabletDashboardItemTitleTextView;
  }

  /**
   * An implementation must store the element in mDashboardContentElement, or the getter will not
   * see it. It must also schedule a rebind so the views update; null is accepted.
   */
  public abstract void setDashboardContentElement(
      @Nullable DashboardContentElement dashboardContentElement);

  @Nullable
  public DashboardContentElement getDashboardContentElement() {
    return mDashboardContentElement;
  }

  @NonNull
  public static DashboardShortcutButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardShortcutButtonViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DashboardShortcutButtonViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardShortcutButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; root and attachToRoot are
    // passed through unchanged.
    return ViewDataBinding.<DashboardShortcutButtonViewholderBinding>inflateInternal(inflater, R.layout.dashboard_shortcut_button_viewholder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardShortcutButtonViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DashboardShortcutButtonViewholderBinding>inflateInternal(inflater, R.layout.dashboard_shortcut_button_viewholder, null, false, component);
  }

  @Deprecated
  public static DashboardShortcutButtonViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id. The cast assumes that the binding
    // registered for this layout is of this type.
    return (DashboardShortcutButtonViewholderBinding)bind(component, view, R.layout.dashboard_shortcut_button_viewholder);
  }
}
