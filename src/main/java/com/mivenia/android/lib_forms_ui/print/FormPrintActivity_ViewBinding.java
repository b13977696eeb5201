/*
 * Connects the print activity's layout views to its fields and handlers. Construction looks up the
 * WebView and the print button, failing fast if either id is absent, and routes button clicks to
 * didTouchLogOut. unbind releases these references and may be called only once.
 */
package com.mivenia.android.lib_forms_ui.print;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivenia.android.lib_forms_ui.R;

public class FormPrintActivity_ViewBinding implements Unbinder {
  private FormPrintActivity target;

  private View printButtonView;

  @UiThread
  public FormPrintActivity_ViewBinding(FormPrintActivity target) {
    // With no source view given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormPrintActivity_ViewBinding(final FormPrintActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.print_webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.print_button, "method 'didTouchLogOut'");
    printButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap starts only one print
    // job.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTouchLogOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormPrintActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
