/*
 * Binds the views of the activity_login_switch layout, whose root is a FrameLayout, to typed
 * fields. inflate produces the root and passes it to bind, which looks up seventeen views beneath
 * it by ID in a fixed order and throws, naming the first ID not found. switch_account_view is not
 * kept as a plain view: bind passes it to ActivitySwitchAccountBinding.bind and stores the
 * resulting nested binding, so that layout's views are reached through switchAccountView. Every
 * field is final and non-null once an instance exists.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVAutoCompleteTextView;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.widgets.RegularTextView;

public final class ActivityLoginSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegularTextView accountImage;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final XVAutoCompleteTextView loginEmail;

  @NonNull
  public final XVButton loginFlowToggleButton;

  @NonNull
  public final XVButton loginForgotButton;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final XVEditText loginPassword;

  @NonNull
  public final LinearLayout myRectangleView;

  @NonNull
  public final XVButton passwordToggle;

  @NonNull
  public final XVTextView serviceUrl;

  @NonNull
  public final LinearLayout ssoContainer;

  @NonNull
  public final XVEditText ssoDomain;

  /**
   * Holds the nested binding built from the view found under switch_account_view, not that view
   * itself.
   */
  @NonNull
  public final ActivitySwitchAccountBinding switchAccountView;

  @NonNull
  public final LinearLayout userPassContainer;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull RegularTextView accountImage, @NonNull TextView accountName,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Button loginButton,
      @NonNull XVAutoCompleteTextView loginEmail, @NonNull XVButton loginFlowToggleButton,
      @NonNull XVButton loginForgotButton, @NonNull ScrollView loginForm,
      @NonNull FrameLayout loginLayout, @NonNull XVEditText loginPassword,
      @NonNull LinearLayout myRectangleView, @NonNull XVButton passwordToggle,
      @NonNull XVTextView serviceUrl, @NonNull LinearLayout ssoContainer,
      @NonNull XVEditText ssoDomain, @NonNull ActivitySwitchAccountBinding switchAccountView,
      @NonNull LinearLayout userPassContainer) {
    this.rootView = rootView;
    this.accountImage = accountImage;
    this.accountName = accountName;
    this.coordinatorLayout = coordinatorLayout;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginFlowToggleButton = loginFlowToggleButton;
    this.loginForgotButton = loginForgotButton;
    this.loginForm = loginForm;
    this.loginLayout = loginLayout;
    this.loginPassword = loginPassword;
    this.myRectangleView = myRectangleView;
    this.passwordToggle = passwordToggle;
    this.serviceUrl = serviceUrl;
    this.ssoContainer = ssoContainer;
    this.ssoDomain = ssoDomain;
    this.switchAccountView = switchAccountView;
    this.userPassContainer = userPassContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false and added below only on request; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource ID.
    int id;
    // Each break jumps past the return to the throw, leaving id at the view just sought. Lookups
    // run in field order, so if loginEmail and ssoDomain are both missing, login_email is reached
    // first and is the one reported.
    missingId: {
      id = R.id.accountImage;
      RegularTextView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      XVAutoCompleteTextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_flow_toggle_button;
      XVButton loginFlowToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFlowToggleButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_button;
      XVButton loginForgotButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotButton == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_layout;
      FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_password;
      XVEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.myRectangleView;
      LinearLayout myRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (myRectangleView == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      XVButton passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.service_url;
      XVTextView serviceUrl = ViewBindings.findChildViewById(rootView, id);
      if (serviceUrl == null) {
        break missingId;
      }

      id = R.id.sso_container;
      LinearLayout ssoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssoContainer == null) {
        break missingId;
      }

      id = R.id.sso_domain;
      XVEditText ssoDomain = ViewBindings.findChildViewById(rootView, id);
      if (ssoDomain == null) {
        break missingId;
      }

      id = R.id.switch_account_view;
      // Found as a plain View because only the nested binding, not this view, is kept in a field.
      View switchAccountView = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountView == null) {
        break missingId;
      }
      // This runs before user_pass_container is looked up, so any exception thrown by the nested
      // bind propagates before that lookup happens.
      ActivitySwitchAccountBinding binding_switchAccountView = ActivitySwitchAccountBinding.bind(switchAccountView);

      id = R.id.user_pass_container;
      LinearLayout userPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPassContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityLoginSwitchBinding((FrameLayout) rootView, accountImage, accountName,
          coordinatorLayout, loginButton, loginEmail, loginFlowToggleButton, loginForgotButton,
          loginForm, loginLayout, loginPassword, myRectangleView, passwordToggle, serviceUrl,
          ssoContainer, ssoDomain, binding_switchAccountView, userPassContainer);
    }
    // Reached only through a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
