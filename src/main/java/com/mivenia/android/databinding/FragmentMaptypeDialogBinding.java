/*
 * Gives typed access to the map type dialog layout: a LinearLayout root, a radio group, a
 * description label and three radio buttons. inflate inflates without attaching, adds the root to
 * the parent when asked, and calls bind. bind looks up the five children in a fixed order, and a
 * NullPointerException names the first one missing. The buttons are kept as separate fields, so
 * callers can check or set them individually as well as through the group.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVRadioButton;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class FragmentMaptypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup mapRadioGroup;

  @NonNull
  public final XVTextView maptypeDescriptionLabel;

  @NonNull
  public final XVRadioButton maptypeHybrid;

  @NonNull
  public final XVRadioButton maptypeSatellite;

  @NonNull
  public final XVRadioButton maptypeStandard;

  private FragmentMaptypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup mapRadioGroup, @NonNull XVTextView maptypeDescriptionLabel,
      @NonNull XVRadioButton maptypeHybrid, @NonNull XVRadioButton maptypeSatellite,
      @NonNull XVRadioButton maptypeStandard) {
    this.rootView = rootView;
    this.mapRadioGroup = mapRadioGroup;
    this.maptypeDescriptionLabel = maptypeDescriptionLabel;
    this.maptypeHybrid = maptypeHybrid;
    this.maptypeSatellite = maptypeSatellite;
    this.maptypeStandard = maptypeStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaptypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaptypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root makes inflate return the LinearLayout in every
    // case, never the parent.
    View root = inflater.inflate(R.layout.fragment_maptype_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaptypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if both the description label and the hybrid button are missing, the label's lookup
    // fails first and only its id appears in the message.
    missingId: {
      id = R.id.map_radio_group;
      RadioGroup mapRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapRadioGroup == null) {
        break missingId;
      }

      id = R.id.maptype_description_label;
      XVTextView maptypeDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (maptypeDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.maptype_hybrid;
      // The buttons are found by searching from the root, so bind does not check that they sit
      // inside mapRadioGroup.
      XVRadioButton maptypeHybrid = ViewBindings.findChildViewById(rootView, id);
      if (maptypeHybrid == null) {
        break missingId;
      }

      id = R.id.maptype_satellite;
      XVRadioButton maptypeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (maptypeSatellite == null) {
        break missingId;
      }

      id = R.id.maptype_standard;
      XVRadioButton maptypeStandard = ViewBindings.findChildViewById(rootView, id);
      if (maptypeStandard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new FragmentMaptypeDialogBinding((LinearLayout) rootView, mapRadioGroup,
          maptypeDescriptionLabel, maptypeHybrid, maptypeSatellite, maptypeStandard);
    }
    // id holds the id of the failed lookup, turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
