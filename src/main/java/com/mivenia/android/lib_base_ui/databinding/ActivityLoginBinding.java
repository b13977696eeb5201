/*
 * Holds typed references to the views of the activity_login layout: inflate creates the tree
 * detached and passes its root to bind, which looks up each child by id in a fixed order and
 * builds the binding only when all are found. The first absent id stops the lookups and becomes an
 * exception naming that id, so a binding never carries a null field. The root itself also serves
 * as the loginLayout field, and getRoot returns that same view.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.widgets.XVAutoCompleteTextView;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the incoming root to FrameLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextView apiSwitcherButton;

  @NonNull
  public final XVTextView companyName;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final XVButton loginButton;

  @NonNull
  public final XVAutoCompleteTextView loginEmail;

  @NonNull
  public final XVButton loginFlowToggleButton;

  @NonNull
  public final XVButton loginForgotButton;

  @NonNull
  public final ScrollView loginForm;

  /**
   * Not looked up by id: bind stores the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final XVEditText loginPassword;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final XVButton logoutButton;

  @NonNull
  public final XVButton passwordToggle;

  @NonNull
  public final XVTextView serviceUrl;

  @NonNull
  public final XVButton signUpButton;

  @NonNull
  public final LinearLayout ssoContainer;

  @NonNull
  public final XVEditText ssoDomain;

  @NonNull
  public final ImageView trackviaLogo;

  @NonNull
  public final LinearLayout userPassContainer;

  /**
   * Private so instances come only from bind, after every view has been found; the argument order
   * must match the call in bind, since several parameters share a type and a swap would still
   * compile.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextView apiSwitcherButton, @NonNull XVTextView companyName,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull XVButton loginButton,
      @NonNull XVAutoCompleteTextView loginEmail, @NonNull XVButton loginFlowToggleButton,
      @NonNull XVButton loginForgotButton, @NonNull ScrollView loginForm,
      @NonNull FrameLayout loginLayout, @NonNull XVEditText loginPassword,
      @NonNull ProgressBar loginProgress, @NonNull XVButton logoutButton,
      @NonNull XVButton passwordToggle, @NonNull XVTextView serviceUrl,
      @NonNull XVButton signUpButton, @NonNull LinearLayout ssoContainer,
      @NonNull XVEditText ssoDomain, @NonNull ImageView trackviaLogo,
      @NonNull LinearLayout userPassContainer) {
    this.rootView = rootView;
    this.apiSwitcherButton = apiSwitcherButton;
    this.companyName = companyName;
    this.coordinatorLayout = coordinatorLayout;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginFlowToggleButton = loginFlowToggleButton;
    this.loginForgotButton = loginForgotButton;
    this.loginForm = loginForm;
    this.loginLayout = loginLayout;
    this.loginPassword = loginPassword;
    this.loginProgress = loginProgress;
    this.logoutButton = logoutButton;
    this.passwordToggle = passwordToggle;
    this.serviceUrl = serviceUrl;
    this.signUpButton = signUpButton;
    this.ssoContainer = ssoContainer;
    this.ssoDomain = ssoDomain;
    this.trackviaLogo = trackviaLogo;
    this.userPassContainer = userPassContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own top view, which bind expects; with
    // true it would return the parent instead. The view is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails this holds the id that was not found and
    // the message below can name it.
    int id;
    // Any break jumps past the final return to the exception code, giving one shared failure path
    // for all eighteen lookups.
    missingId: {
      id = R.id.api_switcher_button;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // assigning the result throws ClassCastException if the view found is of another class.
      IconTextView apiSwitcherButton = ViewBindings.findChildViewById(rootView, id);
      if (apiSwitcherButton == null) {
        break missingId;
      }

      id = R.id.company_name;
      XVTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      XVButton loginButton = ViewBindings.findChildViewById(rootView, id);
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

      // The root is the login layout itself, so no lookup or null check is needed here.
      FrameLayout loginLayout = (FrameLayout) rootView;

      // id still holds login_form's id until this line, which does no harm because no break can
      // happen in between.
      id = R.id.login_password;
      XVEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.logout_button;
      XVButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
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

      id = R.id.sign_up_button;
      XVButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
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

      id = R.id.trackvia_logo;
      ImageView trackviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (trackviaLogo == null) {
        break missingId;
      }

      id = R.id.user_pass_container;
      LinearLayout userPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPassContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view, so every field of the binding is
      // non-null.
      return new ActivityLoginBinding((FrameLayout) rootView, apiSwitcherButton, companyName,
          coordinatorLayout, loginButton, loginEmail, loginFlowToggleButton, loginForgotButton,
          loginForm, loginLayout, loginPassword, loginProgress, logoutButton, passwordToggle,
          serviceUrl, signUpButton, ssoContainer, ssoDomain, trackviaLogo, userPassContainer);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // sso_domain view yields a message ending in the package name followed by ":id/sso_domain". A
    // NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
