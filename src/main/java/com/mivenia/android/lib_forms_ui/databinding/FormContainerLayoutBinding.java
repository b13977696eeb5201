/*
 * Binds the view tree inflated from form_container_layout and holds typed references to its
 * header, child holder, footer, form container and toggle button. The inflate overloads create the
 * tree and delegate to bind. bind resolves the five ids in a fixed order and returns the binding
 * only when all five are found. Otherwise it throws a NullPointerException that carries the
 * resource name of the missing id. The binding is immutable once built.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.FormContainerLayout;

public final class FormContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FormContainerLayout rootView;

  @NonNull
  public final LinearLayout containerChildHolder;

  @NonNull
  public final View containerFooter;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageButton toggleContainerShowButton;

  /**
   * Private, so the only way to get an instance is bind, either directly or through inflate.
   */
  private FormContainerLayoutBinding(@NonNull FormContainerLayout rootView,
      @NonNull LinearLayout containerChildHolder, @NonNull View containerFooter,
      @NonNull RelativeLayout containerHeader, @NonNull LinearLayout formContainer,
      @NonNull ImageButton toggleContainerShowButton) {
    this.rootView = rootView;
    this.containerChildHolder = containerChildHolder;
    this.containerFooter = containerFooter;
    this.containerHeader = containerHeader;
    this.formContainer = formContainer;
    this.toggleContainerShowButton = toggleContainerShowButton;
  }

  @Override
  @NonNull
  public FormContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view itself, so the parent only
    // supplies layout params. Attaching happens just below, and only on request; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.form_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormContainerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_child_holder;
      LinearLayout containerChildHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerChildHolder == null) {
        break missingId;
      }

      id = R.id.container_footer;
      View containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = R.id.container_header;
      RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      // This lookup is the one that sets this layout apart from the child container layout, which
      // asks for current_linked_records_container in the same slot.
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.toggle_container_show_button;
      ImageButton toggleContainerShowButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainerShowButton == null) {
        break missingId;
      }

      // The root must be a FormContainerLayout, or the cast throws ClassCastException after all
      // five lookups have succeeded.
      return new FormContainerLayoutBinding((FormContainerLayout) rootView, containerChildHolder,
          containerFooter, containerHeader, formContainer, toggleContainerShowButton);
    }
    // getResourceName turns the int id left by the failed lookup into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
