/*
 * Binds a row of five action buttons: browse, call, email, map and SMS. Each button is a
 * LinearLayout with its own XVIconTextView icon and XVTextView label. inflate creates the tree
 * from form_field__action_buttons and passes it to bind. bind looks up all fifteen ids in a fixed
 * order and either returns a binding that holds every view or throws a NullPointerException naming
 * the first id it could not find. The fields are final and are set only in the private
 * constructor, so they keep pointing at the views of one tree.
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

public final class FormFieldActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The clickable container for the browse action; its icon and label below are separate views
   * found by their own ids.
   */
  @NonNull
  public final LinearLayout browseButton;

  @NonNull
  public final XVIconTextView browseButtonIcon;

  @NonNull
  public final XVTextView browseButtonLabel;

  @NonNull
  public final LinearLayout callButton;

  @NonNull
  public final XVIconTextView callButtonIcon;

  @NonNull
  public final XVTextView callButtonLabel;

  @NonNull
  public final LinearLayout emailButton;

  @NonNull
  public final XVIconTextView emailButtonIcon;

  @NonNull
  public final XVTextView emailButtonLabel;

  @NonNull
  public final LinearLayout mapButton;

  @NonNull
  public final XVIconTextView mapButtonIcon;

  @NonNull
  public final XVTextView mapButtonLabel;

  @NonNull
  public final LinearLayout smsButton;

  @NonNull
  public final XVIconTextView smsButtonIcon;

  @NonNull
  public final XVTextView smsButtonLabel;

  /**
   * Several parameters share a type, so the argument order in bind must match this order exactly.
   * A swapped pair of labels would still compile but would bind the wrong views.
   */
  private FormFieldActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout browseButton, @NonNull XVIconTextView browseButtonIcon,
      @NonNull XVTextView browseButtonLabel, @NonNull LinearLayout callButton,
      @NonNull XVIconTextView callButtonIcon, @NonNull XVTextView callButtonLabel,
      @NonNull LinearLayout emailButton, @NonNull XVIconTextView emailButtonIcon,
      @NonNull XVTextView emailButtonLabel, @NonNull LinearLayout mapButton,
      @NonNull XVIconTextView mapButtonIcon, @NonNull XVTextView mapButtonLabel,
      @NonNull LinearLayout smsButton, @NonNull XVIconTextView smsButtonIcon,
      @NonNull XVTextView smsButtonLabel) {
    this.rootView = rootView;
    this.browseButton = browseButton;
    this.browseButtonIcon = browseButtonIcon;
    this.browseButtonLabel = browseButtonLabel;
    this.callButton = callButton;
    this.callButtonIcon = callButtonIcon;
    this.callButtonLabel = callButtonLabel;
    this.emailButton = emailButton;
    this.emailButtonIcon = emailButtonIcon;
    this.emailButtonLabel = emailButtonLabel;
    this.mapButton = mapButton;
    this.mapButtonIcon = mapButtonIcon;
    this.mapButtonLabel = mapButtonLabel;
    this.smsButton = smsButton;
    this.smsButtonIcon = smsButtonIcon;
    this.smsButtonLabel = smsButtonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching, so the returned
    // view is the row root. A true flag then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.form_field__action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldActionButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go button by button, each as container, then icon, then label. For example, if the
      // call icon and the SMS label are both missing, call_button_icon is the one reported.
      id = R.id.browse_button;
      LinearLayout browseButton = ViewBindings.findChildViewById(rootView, id);
      if (browseButton == null) {
        break missingId;
      }

      id = R.id.browse_button_icon;
      XVIconTextView browseButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (browseButtonIcon == null) {
        break missingId;
      }

      id = R.id.browse_button_label;
      XVTextView browseButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (browseButtonLabel == null) {
        break missingId;
      }

      id = R.id.call_button;
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.call_button_icon;
      XVIconTextView callButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (callButtonIcon == null) {
        break missingId;
      }

      id = R.id.call_button_label;
      XVTextView callButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (callButtonLabel == null) {
        break missingId;
      }

      id = R.id.email_button;
      LinearLayout emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.email_button_icon;
      XVIconTextView emailButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailButtonIcon == null) {
        break missingId;
      }

      id = R.id.email_button_label;
      XVTextView emailButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailButtonLabel == null) {
        break missingId;
      }

      // The map button follows the same three-view pattern; a missing map container stops the
      // search before its icon or label is checked.
      id = R.id.map_button;
      LinearLayout mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.map_button_icon;
      XVIconTextView mapButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonIcon == null) {
        break missingId;
      }

      id = R.id.map_button_label;
      XVTextView mapButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonLabel == null) {
        break missingId;
      }

      id = R.id.sms_button;
      LinearLayout smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.sms_button_icon;
      XVIconTextView smsButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsButtonIcon == null) {
        break missingId;
      }

      id = R.id.sms_button_label;
      XVTextView smsButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsButtonLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      // The fifteen views are passed in the constructor's order.
      return new FormFieldActionButtonsBinding((LinearLayout) rootView, browseButton,
          browseButtonIcon, browseButtonLabel, callButton, callButtonIcon, callButtonLabel,
          emailButton, emailButtonIcon, emailButtonLabel, mapButton, mapButtonIcon, mapButtonLabel,
          smsButton, smsButtonIcon, smsButtonLabel);
    }
    // Only a break reaches this point, and id still holds the failed lookup, which getResourceName
    // turns into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
