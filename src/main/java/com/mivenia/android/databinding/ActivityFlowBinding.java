/*
 * Declares the typed handle for the activity_flow layout. It has one final field for each view a
 * caller may reach, set once by the constructor, plus static factories that inflate
 * R.layout.activity_flow or wrap a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads marked @Deprecated, and
 * only those call into ViewDataBinding with the layout id. Rebinding and view lookup belong to a
 * concrete subclass; this abstract type only fixes which views exist and how instances are
 * obtained.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.DragSnapFloatingActionButton;

public abstract class ActivityFlowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityContentContainer;

  @NonNull
  public final DragSnapFloatingActionButton activityFlowDirectionFab;

  @NonNull
  public final ConstraintLayout activityFlowMainContentWrapper;

  @NonNull
  public final ConstraintLayout activityFlowRootContainer;

  @NonNull
  public final Toolbar activityFlowToolbar;

  @NonNull
  public final ImageView activityFlowToolbarImageview;

  @NonNull
  public final TextView activityFlowToolbarTitle;

  @NonNull
  public final LinearLayout activityFlowToolbarWrapper;

  protected ActivityFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityContentContainer, DragSnapFloatingActionButton activityFlowDirectionFab,
      ConstraintLayout activityFlowMainContentWrapper,
      ConstraintLayout activityFlowRootContainer, Toolbar activityFlowToolbar,
      ImageView activityFlowToolbarImageview, TextView activityFlowToolbarTitle,
      LinearLayout activityFlowToolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContentContainer = activityContentContainer;
    this.activityFlowDirectionFab = activityFlowDirectionFab;
    this.activityFlowMainContentWrapper = activityFlowMainContentWrapper;
    this.activityFlowRootContainer = activityFlowRootContainer;
    this.activityFlowToolbar = activityFlowToolbar;
    this.activityFlowToolbarImageview = activityFlowToolbarImageview;
    this.activityFlowToolbarTitle = activityFlowToolbarTitle;
    this.activityFlowToolbarWrapper = activityFlowToolbarWrapper;
  }

  @NonNull
  public static ActivityFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and it is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowBinding>inflateInternal(inflater, R.layout.activity_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned binding's root
    // view into a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowBinding>inflateInternal(inflater, R.layout.activity_flow, null, false, component);
  }

  public static ActivityFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view and layout is not
    // an ActivityFlowBinding.
    return (ActivityFlowBinding)bind(component, view, R.layout.activity_flow);
  }
}
