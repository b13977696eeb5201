/*
 * Declares a data binding for the tablet dashboard flow button item: seven typed view fields, plus
 * two bindable properties, a DashboardContentElement and an isEnabled flag. The property setters
 * are abstract, so a subclass decides how a new value reaches the views, while the getters return
 * the stored fields. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * its static bind for this one layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement;

public abstract class TabletDashboardFlowButtonItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final CardView tabletDashboardFlowButtonItemCardWrapper;

  @NonNull
  public final ConstraintLayout tabletDashboardFlowButtonItemConstraintInnerWrapper;

  @NonNull
  public final ConstraintLayout tabletDashboardFlowButtonItemConstraintOuterWrapper;

  @NonNull
  public final ImageView tabletDashboardFlowButtonItemImage;

  @NonNull
  public final TextView tabletDashboardFlowButtonItemRecordNumberTextView;

  @NonNull
  public final TextView tabletDashboardFlowButtonItemTitleTextView;

  @NonNull
  public final IconTextView tabletDashboardFlowOfflineImageView;

  @Bindable
  protected DashboardContentElement mDashboardContentElement;

  /**
   * A boxed Boolean, so it can be null as well as true or false; callers of getIsEnabled must
   * allow for null.
   */
  @Bindable
  protected Boolean mIsEnabled;

  /**
   * The views are found and passed in by the subclass; this constructor only hands the binding
   * component, root and local field count to ViewDataBinding and stores the views.
   */
  protected TabletDashboardFlowButtonItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView tabletDashboardFlowButtonItemCardWrapper,
      ConstraintLayout tabletDashboardFlowButtonItemConstraintInnerWrapper,
      ConstraintLayout tabletDashboardFlowButtonItemConstraintOuterWrapper,
      ImageView tabletDashboardFlowButtonItemImage,
      TextView tabletDashboardFlowButtonItemRecordNumberTextView,
      TextView tabletDashboardFlowButtonItemTitleTextView,
      IconTextView tabletDashboardFlowOfflineImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabletDashboardFlowButtonItemCardWrapper = tabletDashboardFlowButtonItemCardWrapper;
    this.tabletDashboardFlowButtonItemConstraintInnerWrapper = tabletDashboardFlowButtonItemConstraintInnerWrapper;
    this.tabletDashboardFlowButtonItemConstraintOuterWrapper = tabletDashboardFlowButtonItemConstraintOuterWrapper;
    this.tabletDashboardFlowButtonItemImage = tabletDashboardFlowButtonItemImage;
    this.tabletDashboardFlowButtonItemRecordNumberTextView = tabletDashboardFlowButtonItemRecordNumberTextView;
    this.tabletDashboardFlowButtonItemTitleTextView = tabletDashboardFlowButtonItemTitleTextView;
    this.tabletDashboardFlowOfflineImageView = tabletDashboardFlowOfflineImageView;
  }

  /**
   * Accepts null; how the element is applied to the views is left to the implementing subclass.
   */
  public abstract void setDashboardContentElement(
      @Nullable DashboardContentElement dashboardContentElement);

  @Nullable
  public DashboardContentElement getDashboardContentElement() {
    return mDashboardContentElement;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  @NonNull
  public static TabletDashboardFlowButtonItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabletDashboardFlowButtonItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabletDashboardFlowButtonItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, which makes the result a detached view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tablet_dashboard_flow_button_item_view_holder, null, false, component);
  }

  public static TabletDashboardFlowButtonItemViewHolderBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabletDashboardFlowButtonItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id shown, attaches it to root if attachToRoot is true,
    // and returns the binding for it, cast to this type.
    return ViewDataBinding.<TabletDashboardFlowButtonItemViewHolderBinding>inflateInternal(inflater, R.layout.tablet_dashboard_flow_button_item_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  public static TabletDashboardFlowButtonItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind matches the view with this layout id; the result is cast to
    // this abstract type.
    return (TabletDashboardFlowButtonItemViewHolderBinding)bind(component, view, R.layout.tablet_dashboard_flow_button_item_view_holder);
  }
}
