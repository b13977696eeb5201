package com.mivenia.android.lib_forms_ui.fields;

import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener;
import com.mivenia.android.lib_base_ui.util.SupportLogUtils;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVEditMapView;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_forms_ui.R;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * A full screen dialog to edit a location on a map.
 *
 */
public class LocationEditDialog extends AppCompatDialogFragment implements
        XVEditMapView.OnMarkerChangeCallback, OnDialogActionListener {
  public static final String TAG = "LocationEditDialog";
  private String mFieldName;
  private XviaLocation mOriginalLocation;
  private XviaLocation mNewLocation;
  private WeakReference<LocationEditCallback> mLocationEditCallbackRef;
  private XviaLocation mLastReceivedCurrentLocation;

  /**
   * The callback is held weakly. If it has been collected by save time, the new location is
   * dropped and the dialog still closes.
   */
  public static LocationEditDialog newInstance(String fieldName, XviaLocation originalLocation, LocationEditCallback locationEditCallback) {
    LocationEditDialog locationEditDialog = new LocationEditDialog();
    locationEditDialog.mLocationEditCallbackRef = new WeakReference<>(locationEditCallback);
    locationEditDialog.mFieldName = fieldName;
    locationEditDialog.mOriginalLocation = originalLocation;
    return locationEditDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Make it a full screen dialog.
    setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    // Handle back presses with our custom logic
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        checkUnsavedChanges();
      }
    };
    // Tied to this fragment's lifecycle, so back presses reach checkUnsavedChanges only while the
    // dialog exists.
    requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Back presses on the dialog window go through the same unsaved-changes check.
    return new AppCompatDialog(getContext(), getTheme()) {
      @Override
      public void onBackPressed() {
        checkUnsavedChanges();
      }
    };
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_edit_location, container, false);
    ButterKnife.bind(this, view);
    // Set the field name on the dialog title.
    mTitle.setText(mFieldName);
    // Initialize the map view and load it with original values or default.
    mMapView.onCreate(savedInstanceState);
    // The map view needs lifecycle calls forwarded by hand. It is resumed here as well as in
    // onResume.
    mMapView.onResume();
    mMapView.setOnMarkerChangeCallback(this);
    // Without an original location, the map is zoomed out and centered instead of showing a
    // marker.
    if ( mOriginalLocation != null ) {
      mMapView.setLocationNormal(mOriginalLocation);
    } else {
      mMapView.zoomOutAndCenter();
    }

    // setup map layer switching button onclick listeners.
    mSatLayerIcon.setOnClickListener(v -> toggleMapLayers());
    mPolLayerIcon.setOnClickListener(v -> toggleMapLayers());

    // Click listener for current location, so that once it is found and set, it can be
    // used to update the location to the map. If the location is obtained already,
    // we update the map immediately with that location.
    mCurrentLocationIcon.setOnClickListener(v -> {
      // If a fix has already arrived it is applied at once. Otherwise the flag makes
      // onLocationChanged apply the next fix, once.
      updateLocationWhenIGetIt = true;
      if ( mLastReceivedCurrentLocation != null ) {
        updateLocationWhenIGetIt = false;
        mNewLocation = mLastReceivedCurrentLocation ;
        mMapView.clearMarkers();
        mMapView.setLocationNormal(mNewLocation);
      }
    });
    String currentLocCD = String.format(getResources().getString(R.string.tap_to_get_current_location_dialog_CD), mFieldName);
    mCurrentLocationIcon.setContentDescription(currentLocCD);

    // Click listener to save the location and close this dialog fragment.
    mSaveButton.setOnClickListener(v -> {
      // If location has been changed, save those changes. Otherwise, show an error dialog.
      if ( hasUnsavedChanges() ) {
        // Saving happens only when hasUnsavedChanges is true, so the location passed on is never
        // null.
        LocationEditCallback locationEditCallback = mLocationEditCallbackRef.get();
        // If callback has been cleared, gc has already been run on it, no need to notify.
        if (locationEditCallback != null) {
          locationEditCallback.onSaveLocation(mNewLocation);
        }
        dismiss();
      } else {
        NotificationUtils.showErrorDialog(getContext(), LocationEditDialog.this,
                getContext().getApplicationContext().getString(R.string.form_errors_alert_title),
                getContext().getString(R.string.no_changes_to_save_message));
        Timber.tag(TAG).e(getContext().getString(R.string.no_changes_to_save_message));
      }
    });
    // Click listener to cancel editing and close dialog fragment.
    // If location has been changed, a dialog first asks whether to save the changes.
    mCancelButton.setOnClickListener(v -> checkUnsavedChanges());

    return view;
  }

  /**
   * Set by a current-location tap and cleared as soon as one fix is applied.
   */
  private boolean updateLocationWhenIGetIt = false;

  @BindView(R.id.location_edit_map)
  XVEditMapView mMapView;
  @BindView(R.id.location_edit_button_cancel)
  Button mCancelButton;
  @BindView(R.id.location_edit_button_save)
  Button mSaveButton;
  @BindView(R.id.location_edit_current_location)
  XVIconTextView mCurrentLocationIcon;
  @BindView(R.id.location_edit_polygon_layer_toggle)
  XVIconTextView mPolLayerIcon;
  @BindView(R.id.location_edit_sat_layer_toggle)
  XVIconTextView mSatLayerIcon;
  @BindView(R.id.location_edit_header_title_text)
  TextView mTitle;

  /**
   * Always caches the latest fix, but moves the marker only when a current-location tap is
   * pending.
   */
  public void onLocationChanged(Location location) {
    mLastReceivedCurrentLocation = new XviaLocation(location.getLatitude(),location.getLongitude());
    if ( updateLocationWhenIGetIt == true ) {
      updateLocationWhenIGetIt = false;
      mNewLocation = mLastReceivedCurrentLocation;
      mMapView.clearMarkers();
      mMapView.setLocationNormal(mNewLocation);
    }
  }

  @Override
  public void onDestroyView() {
    if (getView() instanceof ViewGroup) {
      ((ViewGroup) getView()).removeAllViews();
    }
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The map view is torn down here, using the activity it was attached to.
    mMapView.onActivityDestroy(getActivity());
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mMapView.onLowMemory();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
    // Any pause, including the app going to the background, closes the dialog without saving.
    dismiss();
  }

  @Override
  public void onResume() {
    // The map view is resumed before the fragment itself.
    mMapView.onResume();
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The map view state is written into the same bundle as the fragment's.
    mMapView.onSaveInstanceState(outState);
  }

  /**
   * Toggle map layers and show / hide the corresponding layer icons.
   */
  public void toggleMapLayers() {
    // If new layer is 1, then the one we are switching too is satellite.
    if ( mMapView.toggleSatLayer() == 1 ) {
      // Layer 1 shows the satellite icon and hides the polygon icon; any other layer does the
      // reverse.
      mSatLayerIcon.setVisibility(View.VISIBLE);
      mPolLayerIcon.setVisibility(View.GONE);
    }
    else {
      mSatLayerIcon.setVisibility(View.GONE);
      mPolLayerIcon.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onMarkerChange(LatLng markerLoc) {
    // Every marker move replaces the pending location. The original location stays untouched for
    // comparison.
    mNewLocation = new XviaLocation(markerLoc.latitude, markerLoc.longitude);
  }

  private void checkUnsavedChanges() {
    // With nothing changed, the dialog closes without asking.
    if (!hasUnsavedChanges()) {
      dismiss();
      return;
    }

    XVAlertDialog.Builder.create(getActivity())
        .setTitle(getString(R.string.unsaved_changes_dialog_title))
        .setMessage(getString(R.string.unsaved_changes_dialog_message))
        .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            LocationEditCallback locationEditCallback = mLocationEditCallbackRef.get();
            if (locationEditCallback != null) {
              locationEditCallback.onSaveLocation(mNewLocation);
            }
            dismiss();
          }
        })
        .setNegativeButton(R.string.dont_save, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dismiss();
          }
        })
        .setNeutralButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Cancel closes only this alert, so editing continues.
            dialog.cancel();
          }
        })
        .show();
  }

  private boolean hasUnsavedChanges() {
    // A null new location means nothing has changed. If the original is null, any new location
    // counts as a change.
    return (mNewLocation != null && !mNewLocation.equals(mOriginalLocation));
  }

  @Override
  public void onContactSupportAction() {
    // Invoked from the error dialog's support action.
    SupportLogUtils.sendSupportLogsViaEmail(requireContext());
  }

  /**
   * Callback interface that {@link LocationEditDialog} uses to notify when a location has
   * been saved.
   */
  public interface LocationEditCallback {
    void onSaveLocation(XviaLocation location);
  }
}
