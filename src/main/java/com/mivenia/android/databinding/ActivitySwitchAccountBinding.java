/*
 * Declares the typed view fields for activity_switch_account and the static factories that create
 * a binding for it. Every factory ends in ViewDataBinding's inflateInternal or bind with this
 * layout id, so the data binding mapper picks the concrete subclass that fills these fields from
 * the inflated tree. Overloads without a component pass DataBindingUtil's default component on.
 * The fields are final and are set once by the constructor.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

/**
 * Binding for activity_switch_account. It is also included by fragment_accounts (errorContainer)
 * and activity_login_switch (switchAccountView).
 */
public abstract class ActivitySwitchAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout switchAccountContent;

  @NonNull
  public final TextView switchDetails;

  @NonNull
  public final ImageView switchLogo;

  @NonNull
  public final TextView switchTitle;

  /**
   * Called only by the concrete subclass after it has mapped the view tree. _localFieldCount tells
   * the base class how many observable fields to track, and each view argument is stored unchanged
   * in its final field.
   */
  protected ActivitySwitchAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button retryButton, LinearLayout switchAccountContent,
      TextView switchDetails, ImageView switchLogo, TextView switchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.retryButton = retryButton;
    this.switchAccountContent = switchAccountContent;
    this.switchDetails = switchDetails;
    this.switchLogo = switchLogo;
    this.switchTitle = switchTitle;
  }

  /**
   * Passes the default component on. When attachToRoot is true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchAccountBinding>inflateInternal(inflater, R.layout.activity_switch_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return ViewDataBinding.<ActivitySwitchAccountBinding>inflateInternal(inflater, R.layout.activity_switch_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_switch_account.
   */
  public static ActivitySwitchAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_switch_account, which is the layout id
    // handed to the lookup.
    return (ActivitySwitchAccountBinding)bind(component, view, R.layout.activity_switch_account);
  }
}
