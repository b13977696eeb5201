/*
 * Holds typed references to a data element layout: a LinearLayout root containing a CardView and
 * two TextViews for a field name and a field value. inflate creates the tree detached and adds it
 * to a parent only when asked. bind then resolves the three children and throws a
 * NullPointerException that names the first missing id.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class WriteSyncStatusPopupDataElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  private WriteSyncStatusPopupDataElementBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView fieldName, @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteSyncStatusPopupDataElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteSyncStatusPopupDataElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.write_sync_status_popup_data_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteSyncStatusPopupDataElementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card_view, field_name, field_value, and id holds whichever was
    // tried last, so a break reports the first absent view.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new WriteSyncStatusPopupDataElementBinding((LinearLayout) rootView, cardView,
          fieldName, fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
