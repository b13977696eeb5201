/*
 * Connects five clickable views in a LoginActivity layout to the activity's handler methods, and
 * later detaches them. The constructor finds each view by id, keeps it in a field and sets a
 * debouncing click listener that calls one target method. unbind clears the target, removes every
 * listener and drops every view reference, and it may run only once.
 */
package com.mivenia.android.ui.login.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivenia.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginFlowToggleView;

  private View passwordToggleView;

  private View loginForgotView;

  private View apiSwitcherView;

  private View signUpView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root view, the search covers the window's whole decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.login_flow_toggle_button, "method 'toggleLoginFlow'");
    loginFlowToggleView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // calls toggleLoginFlow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLoginFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_toggle, "method 'togglePasswordVisiblity'");
    passwordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePasswordVisiblity();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_button, "method 'forgotLogin'");
    loginForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.api_switcher_button, "method 'onSetEnvironmentClick'");
    apiSwitcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetEnvironmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'startSignUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already released, so a second unbind throws instead of
    // touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures the activity, so removing it cuts the view's link back to
    // the activity before the field is dropped.
    loginFlowToggleView.setOnClickListener(null);
    loginFlowToggleView = null;
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    loginForgotView.setOnClickListener(null);
    loginForgotView = null;
    apiSwitcherView.setOnClickListener(null);
    apiSwitcherView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
