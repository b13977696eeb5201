/*
 * Binds the views of a LocationEditDialog layout to that dialog's fields, and clears those fields
 * again. The constructor looks up each view by id under the given source view. unbind nulls every
 * field so the dialog stops referencing its views, and it may run only once for each binding.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.lib_base_ui.widgets.XVEditMapView;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_forms_ui.R;

public class LocationEditDialog_ViewBinding implements Unbinder {
  private LocationEditDialog target;

  @UiThread
  public LocationEditDialog_ViewBinding(LocationEditDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted field name is used only in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", XVEditMapView.class);
    target.mCurrentLocationIcon = Utils.findRequiredViewAsType(source, R.id.currentLocationIcon, "field 'mCurrentLocationIcon'", XVIconTextView.class);
    target.mSatLayerIcon = Utils.findRequiredViewAsType(source, R.id.satteliteIcon, "field 'mSatLayerIcon'", XVIconTextView.class);
    target.mPolLayerIcon = Utils.findRequiredViewAsType(source, R.id.politicalMapIcon, "field 'mPolLayerIcon'", XVIconTextView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'mSaveButton'", Button.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'mCancelButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationEditDialog target = this.target;
    // Clearing target before nulling the fields makes a second call fail at once with this
    // exception rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMapView = null;
    target.mCurrentLocationIcon = null;
    target.mSatLayerIcon = null;
    target.mPolLayerIcon = null;
    target.mSaveButton = null;
    target.mCancelButton = null;
  }
}
