/*
 * Declares the typed binding for a dashboard view-button list item. It holds six view handles and
 * two bindable inputs, an enabled flag and a DashboardContentElement, whose setters are left to a
 * subclass. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout resource. They supply the default binding component when
 * the caller gives none. The getters return the last values set, which may not yet be shown while
 * a rebind is pending.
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

public abstract class DashboardViewButtonItemViewHolderBinding extends ViewDataBinding {

  /**
   * Card wrapping the item; the subclass sets its clickability from the enabled flag.
   */
  @NonNull
  public final CardView tabletDashboardViewButtonItemCardWrapper;

  @NonNull
  public final ConstraintLayout tabletDashboardViewButtonItemConstraintWrapper;

  @NonNull
  public final ImageView tabletDashboardViewButtonItemImage;

  /**
   * Record-count label, which the subclass shows or hides according to the enabled flag.
   */
  @NonNull
  public final TextView tabletDashboardViewButtonItemRecordNumberTextView;

  @NonNull
  public final TextView tabletDashboardViewButtonItemTitleTextView;

  /**
   * Offline icon; the subclass hides it when enabled and shows it when not, the reverse of the
   * record-count label.
   */
  @NonNull
  public final IconTextView tabletDashboardViewOfflineImageView;

  /**
   * Boxed so it can be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected DashboardContentElement mDashboardContentElement;

  /**
   * Each view arrives already resolved from the subclass's mapped bindings array.
   */
  protected DashboardViewButtonItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView tabletDashboardViewButtonItemCardWrapper,
      ConstraintLayout tabletDashboardViewButtonItemConstraintWrapper,
      ImageView tabletDashboardViewButtonItemImage,
      TextView tabletDashboardViewButtonItemRecordNumberTextView,
      TextView tabletDashboardViewButtonItemTitleTextView,
      IconTextView tabletDashboardViewOfflineImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabletDashboardViewButtonItemCardWrapper = tabletDashboardViewButtonItemCardWrapper;
    this.tabletDashboardViewButtonItemConstraintWrapper = tabletDashboardViewButtonItemConstraintWrapper;
    this.tabletDashboardViewButtonItemImage = tabletDashboardViewButtonItemImage;
    this.tabletDashboardViewButtonItemRecordNumberTextView = tabletDashboardViewButtonItemRecordNumberTextView;
    this.tabletDashboardViewButtonItemTitleTextView = tabletDashboardViewButtonItemTitleTextView;
    this.tabletDashboardViewOfflineImageView = tabletDashboardViewOfflineImageView;
  }

  /**
   * Implementations store the flag and request a rebind; null is accepted.
   */
  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  /**
   * Implementations store the element and request a rebind; null is passed on to the binding
   * adapters.
   */
  public abstract void setDashboardContentElement(
      @Nullable DashboardContentElement dashboardContentElement);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  @Nullable
  public DashboardContentElement getDashboardContentElement() {
    return mDashboardContentElement;
  }

  /**
   * Default-component inflation; with attachToRoot true, the new view is added to root.
   */
  @NonNull
  public static DashboardViewButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardViewButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation ends here, handing this layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DashboardViewButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardViewButtonItemViewHolderBinding>inflateInternal(inflater, R.layout.dashboard_view_button_item_view_holder, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view is never attached.
   */
  @NonNull
  @Deprecated
  public static DashboardViewButtonItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardViewButtonItemViewHolderBinding>inflateInternal(inflater, R.layout.dashboard_view_button_item_view_holder, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static DashboardViewButtonItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardViewButtonItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (DashboardViewButtonItemViewHolderBinding)bind(component, view, R.layout.dashboard_view_button_item_view_holder);
  }
}
