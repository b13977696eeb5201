/*
 * Binds the custom_map_info_contents layout to typed view references. inflate builds the view tree
 * and passes its root to bind. bind looks up four required children by id and wraps them, together
 * with the root, in a binding whose fields are final. Callers then read the public view fields and
 * getRoot directly. If a child is missing, bind throws instead of returning a partial binding.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

/**
 * Every field is set once in the private constructor, so the only ways to get an instance are
 * inflate and bind.
 */
public final class CustomMapInfoContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ImageView markerInfoButton;

  @NonNull
  public final XVTextView markerInfoRecordId;

  @NonNull
  public final TextView topThreeFields;

  private CustomMapInfoContentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationAddress, @NonNull ImageView markerInfoButton,
      @NonNull XVTextView markerInfoRecordId, @NonNull TextView topThreeFields) {
    this.rootView = rootView;
    this.locationAddress = locationAddress;
    this.markerInfoButton = markerInfoButton;
    this.markerInfoRecordId = markerInfoRecordId;
    this.topThreeFields = topThreeFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMapInfoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMapInfoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and any
    // non-null parent still supplies layout params. Attaching is done afterwards with addView.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_map_info_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMapInfoContentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The lookups run in field order. If both location_address and top_three_fields are absent,
    // the exception names location_address.
    missingId: {
      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.marker_info_button;
      ImageView markerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (markerInfoButton == null) {
        break missingId;
      }

      id = R.id.marker_info_record_id;
      XVTextView markerInfoRecordId = ViewBindings.findChildViewById(rootView, id);
      if (markerInfoRecordId == null) {
        break missingId;
      }

      id = R.id.top_three_fields;
      TextView topThreeFields = ViewBindings.findChildViewById(rootView, id);
      if (topThreeFields == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CustomMapInfoContentsBinding((LinearLayout) rootView, locationAddress,
          markerInfoButton, markerInfoRecordId, topThreeFields);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
