/*
 * Makes a map act as an input: tapping the map reports the tapped coordinate to a weakly held
 * callback and replaces the single marker with a blue one at that spot. Every constructor hands
 * the application context to XVMapView. The UI settings override enables zoom controls, scrolling
 * and the toolbar and applies the user's saved map type, and toggleSatLayer steps through three
 * map types.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;

import java.lang.ref.WeakReference;

/**
 * Our map for use cases where a mapview is utilized as an edittext
 *
 *
 */
public class XVEditMapView extends XVMapView {
    /**
     * Weak so the view does not keep the callback's owner alive; the caller must hold its own
     * strong reference, otherwise taps still move the marker but nobody is notified.
     */
    private WeakReference<OnMarkerChangeCallback> mOnMarkerChangeCallbackRef;

    public interface OnMarkerChangeCallback {
        void onMarkerChange(LatLng marker);
    }

    public XVEditMapView(Context context, GoogleMapOptions options) {
        super(context.getApplicationContext(), options);
    }

    public XVEditMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
    }

    public XVEditMapView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public XVEditMapView(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Each call registers a new click listener once the map is ready, replacing the previous one,
     * since GoogleMap keeps a single map click listener.
     */
    public void setOnMarkerChangeCallback(OnMarkerChangeCallback mOnMarkerChangeCallback) {
        this.mOnMarkerChangeCallbackRef = new WeakReference<>(mOnMarkerChangeCallback);

        // add listener to place the markers when the map is clicked
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng coord) {
                        // The reference is always assigned before this listener exists, so only
                        // the referent, not the reference, can be null here.
                        OnMarkerChangeCallback cb = mOnMarkerChangeCallbackRef.get();
                        if (cb != null) {
                            cb.onMarkerChange(coord);
                        }
                        // only one marker is kept on the map
                        clearMarkers();
                        // add our marker and don't move the camera
                        addMarkerDontMoveCamera(coord, BitmapDescriptorFactory.HUE_BLUE);
                    }
                });
            }
        });
    }

    @Override
    protected void setupGoogleMapUISettings(GoogleMap map) {
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(true);
        UserSettingsManager userSettingsManager = UserSettingsManager.getInstance(getContext());
        // Uses the stored map type preference instead of the default normal map.
        map.setMapType(userSettingsManager.getMapTypeOption());
    }

    // return -1 if the map isnt available, or the resultant map layer type
    public int toggleSatLayer() {
        if (googleMap == null) {
            return -1;
        }

        int mapType = 0;
        // cycles normal -> satellite -> hybrid -> normal
        if (googleMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            mapType = GoogleMap.MAP_TYPE_SATELLITE;
        }
        else if (googleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            mapType = GoogleMap.MAP_TYPE_HYBRID;
        }
        else  {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mapType = GoogleMap.MAP_TYPE_NORMAL;
        }

        return mapType;
    }
}
