/*
 * Gives typed access to the location field's address input, latitude/longitude text, map container
 * and map view, so callers avoid repeated ID lookups. Both inflate overloads inflate the
 * form_field_location layout detached, optionally add it to the parent, and then pass the root to
 * bind. bind resolves each child by ID and throws on the first one it cannot find. The root view
 * must be a LocationFieldLayout, because bind casts it.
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

import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVFieldMapView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.LocationFieldLayout;

public final class FormFieldLocationBinding implements ViewBinding {
  @NonNull
  private final LocationFieldLayout rootView;

  @NonNull
  public final XVEditText locationAddress;

  @NonNull
  public final XVTextView locationLatLon;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final XVFieldMapView mapView;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once
   * construction returns.
   */
  private FormFieldLocationBinding(@NonNull LocationFieldLayout rootView,
      @NonNull XVEditText locationAddress, @NonNull XVTextView locationLatLon,
      @NonNull LinearLayout mapContainer, @NonNull XVFieldMapView mapView) {
    this.rootView = rootView;
    this.locationAddress = locationAddress;
    this.locationLatLon = locationLatLon;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LocationFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent only for layout parameters. The add happens separately,
    // so attaching and not attaching share one path. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.form_field_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view, checked in the order address, lat/lon, container, map.
    missingId: {
      id = R.id.location_address;
      XVEditText locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_lat_lon;
      XVTextView locationLatLon = ViewBindings.findChildViewById(rootView, id);
      if (locationLatLon == null) {
        break missingId;
      }

      id = R.id.map_container;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      XVFieldMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LocationFieldLayout.
      return new FormFieldLocationBinding((LocationFieldLayout) rootView, locationAddress,
          locationLatLon, mapContainer, mapView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
