/*
 * Assigns SSOWebViewDialog's WebView and back button from a given root view, looking each up by id
 * and type, and clears both fields in unbind.
 */
package com.mivenia.android.ui.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVButton;

public class SSOWebViewDialog_ViewBinding implements Unbinder {
  private SSOWebViewDialog target;

  @UiThread
  public SSOWebViewDialog_ViewBinding(SSOWebViewDialog target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.sso_webview, "field 'mWebView'", WebView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.sso_back_button, "field 'backButton'", XVButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSOWebViewDialog target = this.target;
    // A second unbind finds target null and throws, because the target is cleared before its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.backButton = null;
  }
}
