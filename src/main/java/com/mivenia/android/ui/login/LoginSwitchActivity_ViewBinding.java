/*
 * Wires three views in a LoginSwitchActivity layout to its toggleLoginFlow,
 * togglePasswordVisiblity and forgotLogin methods, and unbind undoes that wiring. The constructor
 * must run after the layout is set. Each view is looked up once and kept so that unbind can clear
 * its listener.
 */
package com.mivenia.android.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivenia.android.R;

public class LoginSwitchActivity_ViewBinding implements
		Unbinder {
	private LoginSwitchActivity target;
	private View loginFlowToggleView;
	private View passwordToggleView;
	private View forgotLoginView;

	@UiThread
	public LoginSwitchActivity_ViewBinding(LoginSwitchActivity target) {
		// Uses the window's decor view as the search root, so the ids may sit anywhere in the
		// activity's content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginSwitchActivity_ViewBinding(final LoginSwitchActivity target,
										   android.view.View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, and the quoted method name goes into that
		// error message.
		view = Utils.findRequiredView(source, R.id.login_flow_toggle_button,
				"method 'toggleLoginFlow'");
		loginFlowToggleView = view;
		// DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
		// a quick double tap calls toggleLoginFlow only once.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(android.view.View clickedView) {
						target.toggleLoginFlow();
					}
				});
		view = Utils.findRequiredView(source, R.id.password_toggle,
				"method 'togglePasswordVisiblity'");
		passwordToggleView = view;
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(android.view.View clickedView) {
						target.togglePasswordVisiblity();
					}
				});
		view = Utils.findRequiredView(source, R.id.login_forgot_button,
				"method 'forgotLogin'");
		forgotLoginView = view;
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(android.view.View clickedView) {
						target.forgotLogin();
					}
				});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginSwitchActivity target = this.target;
		// A second unbind throws instead of clearing twice, because the first call sets target to
		// null.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		loginFlowToggleView.setOnClickListener(null);
		loginFlowToggleView = null;
		passwordToggleView.setOnClickListener(null);
		passwordToggleView = null;
		forgotLoginView.setOnClickListener(null);
		forgotLoginView = null;
	}

}
