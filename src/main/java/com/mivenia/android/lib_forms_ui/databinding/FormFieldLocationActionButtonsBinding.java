/*
 * Binds the form_field__location_action_buttons layout: a LinearLayout root holding a
 * current-location button, which is a LinearLayout with an icon and a label. bind looks up those
 * three children by id. Unlike the other bindings, it does not look up locationActionButtons but
 * uses the root view itself for that field. Callers reach everything through inflate or bind, and
 * a missing child ends in a NullPointerException that names it.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public final class FormFieldLocationActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout currentLocationButton;

  @NonNull
  public final XVIconTextView currentLocationButtonIcon;

  @NonNull
  public final XVTextView currentLocationButtonLabel;

  /**
   * locationActionButtons and getRoot() refer to the same view object, so a change made through
   * either one, such as visibility, affects the whole layout.
   */
  @NonNull
  public final LinearLayout locationActionButtons;

  private FormFieldLocationActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout currentLocationButton,
      @NonNull XVIconTextView currentLocationButtonIcon,
      @NonNull XVTextView currentLocationButtonLabel,
      @NonNull LinearLayout locationActionButtons) {
    this.rootView = rootView;
    this.currentLocationButton = currentLocationButton;
    this.currentLocationButtonIcon = currentLocationButtonIcon;
    this.currentLocationButtonLabel = currentLocationButtonLabel;
    this.locationActionButtons = locationActionButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldLocationActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldLocationActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params while returning the inflated
    // LinearLayout, which bind casts. Attaching then happens only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.form_field__location_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldLocationActionButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.current_location_button;
      LinearLayout currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.current_location_button_icon;
      XVIconTextView currentLocationButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButtonIcon == null) {
        break missingId;
      }

      id = R.id.current_location_button_label;
      XVTextView currentLocationButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButtonLabel == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step cannot fail with a missing-view
      // error, only with ClassCastException if the root is not a LinearLayout.
      LinearLayout locationActionButtons = (LinearLayout) rootView;

      return new FormFieldLocationActionButtonsBinding((LinearLayout) rootView,
          currentLocationButton, currentLocationButtonIcon, currentLocationButtonLabel,
          locationActionButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
