/*
 * Binds the activity_form_print layout: inflate builds the view tree and bind resolves the control
 * row, the print button and the WebView by id, returning a binding whose root is the
 * RelativeLayout. A missing child makes bind throw a NullPointerException naming it, so no field
 * of a returned binding is null.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_forms_ui.R;

public final class ActivityFormPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final XVButton printButton;

  @NonNull
  public final WebView printWebview;

  private ActivityFormPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fullscreenContentControls, @NonNull XVButton printButton,
      @NonNull WebView printWebview) {
    this.rootView = rootView;
    this.fullscreenContentControls = fullscreenContentControls;
    this.printButton = printButton;
    this.printWebview = printWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating with false, so the parent receives the root once; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_form_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and the first null exits with id naming that view.
    missingId: {
      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.print_button;
      XVButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.print_webview;
      WebView printWebview = ViewBindings.findChildViewById(rootView, id);
      if (printWebview == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityFormPrintBinding((RelativeLayout) rootView, fullscreenContentControls,
          printButton, printWebview);
    }
    // Reached only through break; the message carries the missing view's resource name, for
    // example the qualified name of print_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
