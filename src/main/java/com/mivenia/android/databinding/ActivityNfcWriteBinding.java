/*
 * Wraps the activity_nfc_write layout, whose root is a CoordinatorLayout, and holds seventeen
 * required views as public final fields. These include radio buttons inside a RadioGroup, two
 * XVSwitchCompat switches, an XVEditText, several IconTextViews and the LinearLayout containers
 * around them. The inflate overloads inflate the layout and hand it to bind, which callers may
 * also use on a tree they inflated themselves. bind looks up sixteen views by id, takes the root
 * itself as the coordinatorLayout field, and builds the binding only when every lookup has
 * succeeded. A missing view ends binding with a NullPointerException naming the first absent id.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVRadioButton;
import com.mivenia.android.lib_base_ui.widgets.XVSwitchCompat;

public final class ActivityNfcWriteBinding implements ViewBinding {
  /**
   * Same object as the coordinatorLayout field, since bind casts the one root view for both;
   * getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout barcodeSetting;

  /**
   * Filled by casting the root rather than by an id lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * nfcPassword and nfcPin are looked up separately by their own ids, and each must be present
   * even though they sit beside the usePinOrPassword RadioGroup.
   */
  @NonNull
  public final XVRadioButton nfcPassword;

  @NonNull
  public final XVRadioButton nfcPin;

  @NonNull
  public final LinearLayout nfcSettingsHolder;

  @NonNull
  public final IconTextView nfcTapIcon;

  @NonNull
  public final IconTextView setUserHelpIcon;

  @NonNull
  public final XVSwitchCompat setUserSwitch;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final IconTextView useAutoKeyHelpIcon;

  @NonNull
  public final LinearLayout useCurrentUserContainer;

  @NonNull
  public final IconTextView useCurrentUserHelpIcon;

  @NonNull
  public final XVSwitchCompat useCurrentUserSwitch;

  /**
   * Looked up independently of the two radio buttons; bind does not check that they are its
   * children.
   */
  @NonNull
  public final RadioGroup usePinOrPassword;

  @NonNull
  public final LinearLayout usePinOrPasswordContainer;

  @NonNull
  public final XVEditText userInputField;

  @NonNull
  public final LinearLayout userInputFieldContainer;

  /**
   * Only bind calls this, with sixteen looked-up views and the cast root, all non-null.
   */
  private ActivityNfcWriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout barcodeSetting, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull XVRadioButton nfcPassword, @NonNull XVRadioButton nfcPin,
      @NonNull LinearLayout nfcSettingsHolder, @NonNull IconTextView nfcTapIcon,
      @NonNull IconTextView setUserHelpIcon, @NonNull XVSwitchCompat setUserSwitch,
      @NonNull TextView urlText, @NonNull IconTextView useAutoKeyHelpIcon,
      @NonNull LinearLayout useCurrentUserContainer, @NonNull IconTextView useCurrentUserHelpIcon,
      @NonNull XVSwitchCompat useCurrentUserSwitch, @NonNull RadioGroup usePinOrPassword,
      @NonNull LinearLayout usePinOrPasswordContainer, @NonNull XVEditText userInputField,
      @NonNull LinearLayout userInputFieldContainer) {
    this.rootView = rootView;
    this.barcodeSetting = barcodeSetting;
    this.coordinatorLayout = coordinatorLayout;
    this.nfcPassword = nfcPassword;
    this.nfcPin = nfcPin;
    this.nfcSettingsHolder = nfcSettingsHolder;
    this.nfcTapIcon = nfcTapIcon;
    this.setUserHelpIcon = setUserHelpIcon;
    this.setUserSwitch = setUserSwitch;
    this.urlText = urlText;
    this.useAutoKeyHelpIcon = useAutoKeyHelpIcon;
    this.useCurrentUserContainer = useCurrentUserContainer;
    this.useCurrentUserHelpIcon = useCurrentUserHelpIcon;
    this.useCurrentUserSwitch = useCurrentUserSwitch;
    this.usePinOrPassword = usePinOrPassword;
    this.usePinOrPasswordContainer = usePinOrPasswordContainer;
    this.userInputField = userInputField;
    this.userInputFieldContainer = userInputFieldContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only shapes layout parameters, and attaching is
    // done by addView below, which fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_nfc_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a CoordinatorLayout inflated from activity_nfc_write; the two casts below
   * throw ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityNfcWriteBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that the first missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // leaving id set to the view that was not found.
    missingId: {
      id = R.id.barcode_setting;
      LinearLayout barcodeSetting = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSetting == null) {
        break missingId;
      }

      // The root itself fills this role, so there is no lookup and no missing-id check, and id
      // still holds barcode_setting at this point.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups continue in this fixed order, so with both nfcPin and user_input_field missing,
      // only nfcPin is reported.
      id = R.id.nfcPassword;
      XVRadioButton nfcPassword = ViewBindings.findChildViewById(rootView, id);
      if (nfcPassword == null) {
        break missingId;
      }

      id = R.id.nfcPin;
      XVRadioButton nfcPin = ViewBindings.findChildViewById(rootView, id);
      if (nfcPin == null) {
        break missingId;
      }

      id = R.id.nfc_settings_holder;
      LinearLayout nfcSettingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (nfcSettingsHolder == null) {
        break missingId;
      }

      id = R.id.nfc_tap_icon;
      IconTextView nfcTapIcon = ViewBindings.findChildViewById(rootView, id);
      if (nfcTapIcon == null) {
        break missingId;
      }

      id = R.id.set_user_help_icon;
      IconTextView setUserHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (setUserHelpIcon == null) {
        break missingId;
      }

      id = R.id.set_user_switch;
      XVSwitchCompat setUserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setUserSwitch == null) {
        break missingId;
      }

      id = R.id.url_text;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = R.id.use_auto_key_help_icon;
      IconTextView useAutoKeyHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (useAutoKeyHelpIcon == null) {
        break missingId;
      }

      id = R.id.use_current_user_container;
      LinearLayout useCurrentUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentUserContainer == null) {
        break missingId;
      }

      id = R.id.use_current_user_help_icon;
      IconTextView useCurrentUserHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentUserHelpIcon == null) {
        break missingId;
      }

      id = R.id.use_current_user_switch;
      XVSwitchCompat useCurrentUserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentUserSwitch == null) {
        break missingId;
      }

      id = R.id.use_pin_or_password;
      RadioGroup usePinOrPassword = ViewBindings.findChildViewById(rootView, id);
      if (usePinOrPassword == null) {
        break missingId;
      }

      id = R.id.use_pin_or_password_container;
      LinearLayout usePinOrPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (usePinOrPasswordContainer == null) {
        break missingId;
      }

      id = R.id.user_input_field;
      XVEditText userInputField = ViewBindings.findChildViewById(rootView, id);
      if (userInputField == null) {
        break missingId;
      }

      id = R.id.user_input_field_container;
      LinearLayout userInputFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInputFieldContainer == null) {
        break missingId;
      }

      // All sixteen lookups returned views here; the root is cast again for the private root field
      // that getRoot exposes.
      return new ActivityNfcWriteBinding((CoordinatorLayout) rootView, barcodeSetting,
          coordinatorLayout, nfcPassword, nfcPin, nfcSettingsHolder, nfcTapIcon, setUserHelpIcon,
          setUserSwitch, urlText, useAutoKeyHelpIcon, useCurrentUserContainer, useCurrentUserHelpIcon,
          useCurrentUserSwitch, usePinOrPassword, usePinOrPasswordContainer, userInputField,
          userInputFieldContainer);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // url_text view gives a message ending in id/url_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
