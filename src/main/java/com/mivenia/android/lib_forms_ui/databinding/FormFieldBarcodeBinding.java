/*
 * Binds the form_field_barcode layout, whose root LinearLayout is itself the barcode button and
 * holds an ImageView icon. inflate builds the layout and hands it to bind, which looks up only the
 * icon by id. If the icon is absent, bind throws a NullPointerException carrying that id's
 * resource name. The binding exposes the root twice, as getRoot and as barcodeButton.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;

public final class FormFieldBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barcodeButton;

  @NonNull
  public final ImageView barcodeButtonIcon;

  private FormFieldBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barcodeButton, @NonNull ImageView barcodeButtonIcon) {
    this.rootView = rootView;
    this.barcodeButton = barcodeButton;
    this.barcodeButtonIcon = barcodeButtonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldBarcodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so it names the missing view on failure.
    int id;
    missingId: {
      // The root itself serves as the button, so no lookup is done. A root that is not a
      // LinearLayout fails here with ClassCastException before the icon is searched.
      LinearLayout barcodeButton = (LinearLayout) rootView;

      id = R.id.barcode_button_icon;
      ImageView barcodeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButtonIcon == null) {
        break missingId;
      }

      return new FormFieldBarcodeBinding((LinearLayout) rootView, barcodeButton, barcodeButtonIcon);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // icon id readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
