/*
 * Inflates or wraps the fragment_edit_location layout and exposes its map view, three map icon
 * toggles, title, and save and cancel buttons. Creation always goes through bind, which looks up
 * all seven children and fails with a NullPointerException naming the first id it cannot find. The
 * LinearLayout root is kept private and returned by getRoot, and the public final fields keep the
 * views found at bind time for the life of the object.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVEditMapView;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_forms_ui.R;

public final class FragmentEditLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final XVIconTextView currentLocationIcon;

  @NonNull
  public final XVEditMapView mapView;

  @NonNull
  public final XVIconTextView politicalMapIcon;

  /**
   * The field keeps the spelling of its resource id, satteliteIcon, so renaming it here would
   * break bind's lookup unless the layout id changes too.
   */
  @NonNull
  public final XVIconTextView satteliteIcon;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView title;

  private FragmentEditLocationBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull XVIconTextView currentLocationIcon, @NonNull XVEditMapView mapView,
      @NonNull XVIconTextView politicalMapIcon, @NonNull XVIconTextView satteliteIcon,
      @NonNull Button saveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.currentLocationIcon = currentLocationIcon;
    this.mapView = mapView;
    this.politicalMapIcon = politicalMapIcon;
    this.satteliteIcon = satteliteIcon;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the view themselves later. The root is created with no
    // parent or layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build layout params for that
    // parent. Attachment is then left to the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure exit. Every lookup writes id first, so after the
    // break, id is the resource that was not found. For example, if only title is absent, the six
    // earlier checks pass and the message names title.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.currentLocationIcon;
      XVIconTextView currentLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      XVEditMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.politicalMapIcon;
      XVIconTextView politicalMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (politicalMapIcon == null) {
        break missingId;
      }

      id = R.id.satteliteIcon;
      XVIconTextView satteliteIcon = ViewBindings.findChildViewById(rootView, id);
      if (satteliteIcon == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the given view to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentEditLocationBinding((LinearLayout) rootView, cancelButton,
          currentLocationIcon, mapView, politicalMapIcon, satteliteIcon, saveButton, title);
    }
    // getResourceName turns the stored integer id into its readable package, type and name form,
    // so the exception shows which layout entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
