/*
 * Extends the shared map view so that zooming in recenters the camera on the inherited location,
 * while zooming out only records the new level.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A subclass of the normal XVMapView which also adds a behavior to focus on the current location
 * when zooming in
 */
public class XVFieldMapView extends XVMapView{

    public XVFieldMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    public XVFieldMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XVFieldMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XVFieldMapView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    // Last zoom seen by this listener, starting at 13. For example, a pinch from
                    // 13 to 15 recenters on location at 15 and stores 15, and a later zoom out to
                    // 12 only stores 12.
                    private float currentZoom = 13.0F;
                    @Override
                    public void onCameraChange(CameraPosition pos) {
                        if (pos.zoom != currentZoom){
                            if (pos.zoom > currentZoom) {
                                // googleMap here is the onMapReady parameter, which shadows any
                                // inherited field of that name; without a known location the
                                // camera is left where the user put it.
                                if (location != null && googleMap != null) {
                                    LatLng location1 = new LatLng(location.getLatitude(), location.getLongitude());
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location1, pos.zoom));
                                }
                            }

                            currentZoom = pos.zoom;
                        }
                    }
                });
            }
        });
    }
}
