/*
 * Connects to Google Play location services and relays location fixes to registered listeners. The
 * constructor builds the client, connectGoogleApiClient opens it, and turnOnLocation builds a
 * high-accuracy request. Updates start when both the connection and the request exist, whichever
 * of onConnected or turnOnLocation runs second. Before subscribing, startLocationUpdates asks for
 * fine-location permission through the host callback. Each fix, including the last known one on
 * connect, goes to every listener, and deInit tears this down.
 */
package com.mivenia.android.lib_forms_ui.forms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions;
import com.mivenia.android.lib_forms_ui.fields.XVLocationListener;
import com.mivenia.android.lib_forms_ui.utils.FormConstantsKt;

import java.util.LinkedList;
import java.util.List;

public class XviaLocationManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Every call from the manager into this callback is guarded against null, so none of these
     * methods fire after deInit.
     */
    public interface XviaLocationManagerCallback {
        void onConnected(boolean isLocationRequired);
        void onConnectionFailed();
        void onConnectionSuspended();
        @NonNull
        XviaPermissionRequester getXviaPermissionRequester();
        void onRequestLocationPermissionDenied(boolean isLocationRequired);
    }

    /**
     * Fixes go out in insertion order, and a listener added twice gets each fix twice.
     */
    protected List<XVLocationListener> locationListenerList = new LinkedList<>();
    @Nullable
    private XviaLocationManagerCallback xviaLocationManagerCallback;
    private GoogleApiClient googleApiClient;
    private boolean isLocationRequired;
    /**
     * Null until turnOnLocation runs and again after deInit; while it is null, neither
     * startLocationUpdates nor a permission grant subscribes.
     */
    protected LocationRequest locationRequest;

    public XviaLocationManager(@NonNull XviaLocationManagerCallback xviaLocationManagerCallback) {
        this.xviaLocationManagerCallback = xviaLocationManagerCallback;
        googleApiClient = new GoogleApiClient.Builder(BaseDataInjector.getInstance().getAppComponent().getAppContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

    }

    /**
     * Each call builds a new request: updates every 10 s (10000 ms), no more often than every 5 s,
     * at high accuracy. If the client is already connected, onConnected has already run, so
     * updates must start here.
     */
    protected synchronized void buildLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (googleApiClient != null && googleApiClient.isConnected())
            startLocationUpdates();
    }

    /**
     * The order matters here. Updates are removed while the client is still connected, because
     * stopLocationUpdates skips removal once the client is disconnected. The callback is then
     * cleared, so later connection or permission results reach no host.
     */
    public void deInit() {
        stopLocationUpdates();
        xviaLocationManagerCallback = null;
        googleApiClient.disconnect();
        googleApiClient = null;
        locationRequest = null;
        locationListenerList.clear();
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (xviaLocationManagerCallback != null) xviaLocationManagerCallback.onConnected(isLocationRequired);
        try {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastLocation != null) onLocationChanged(lastLocation);
        } catch (SecurityException ignored) {
            // Without the permission no fix is sent here; startLocationUpdates asks for it below.
        }
        // Does nothing if turnOnLocation has not built a request yet; buildLocationRequest then
        // starts updates later.
        startLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        for (LocationListener locationListener : locationListenerList)
            locationListener.onLocationChanged(location);
    }


    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        if (locationRequest != null && xviaLocationManagerCallback != null) {
            XviaPermissions.checkPermission(xviaLocationManagerCallback.getXviaPermissionRequester()
                    , Manifest.permission.ACCESS_FINE_LOCATION
                    , FormConstantsKt.REQUEST_CODE_PERMISSION_FINE_LOCATION
                    , new XviaPermissionRequestCallback() {
                @Override
                public void onPermissionDenied(String permission) {
                    // Reads isLocationRequired when the result arrives, not when the check began.
                    if (xviaLocationManagerCallback != null)
                        xviaLocationManagerCallback.onRequestLocationPermissionDenied(isLocationRequired);
                }

                @Override
                public void onPermissionGranted(String permission) {
                    // Checks the client and request again because the result can arrive after a
                    // disconnect or after deInit. This manager is the listener passed in, so fixes
                    // land in onLocationChanged.
                    if (googleApiClient != null && googleApiClient.isConnected() && locationRequest != null)
                        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, XviaLocationManager.this);
                }

            }, DateUtils.MINUTE_IN_MILLIS);
        }
    }

    public void turnOnLocation(boolean isLocationRequired) {
        this.isLocationRequired = isLocationRequired;
        buildLocationRequest();
    }

    public void connectGoogleApiClient() {
        googleApiClient.connect();
    }

    public List<XVLocationListener> getLocationListenerList() {
        return locationListenerList;
    }

    public boolean isGoogleApiClientConnected() {
        return googleApiClient.isConnected();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (xviaLocationManagerCallback != null) xviaLocationManagerCallback.onConnectionFailed();
    }

    @Override
    public void onConnectionSuspended(int i) {
        if (xviaLocationManagerCallback != null) xviaLocationManagerCallback.onConnectionSuspended();
    }

    public void registerLocationListener(XVLocationListener locationListener) {
        locationListenerList.add(locationListener);
    }

    /**
     * Reuses the request from turnOnLocation, which stopLocationUpdates leaves in place, and runs
     * the permission check again.
     */
    public void resumeLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected())
            startLocationUpdates();
    }

    /**
     * Only unsubscribes; the client stays connected and listeners stay registered.
     */
    public void stopLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }


}
