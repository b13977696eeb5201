/*
 * Map widget that lets callers clear markers, center, pan and place a location marker before the
 * GoogleMap exists. Each such request stores its arguments and raises a needsTo flag. If the map
 * is ready, the flag is dropped and the request runs at once; otherwise the onMapReady callback
 * set up in init replays the pending requests once the map arrives. Activity lifecycle calls reach
 * the underlying MapView through LifecycleEventsListener when the context shares them. wasCentered
 * ties centering and panning together: the first move after a center zooms to 13, and later moves
 * keep the current zoom.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_ui.interfaces.LifecycleEventsListener;
import com.mivenia.android.lib_base_ui.interfaces.LifecycleEventsSharer;

import timber.log.Timber;

public class XVMapView extends MapView implements LifecycleEventsListener {
    private final String TAG = XVMapView.class.getName();

    /**
     * Null until onMapReady runs, and null again after onActivityDestroy. Methods that need the
     * map either return early or queue their request while it is null.
     */
    protected GoogleMap googleMap = null;
    protected boolean needsToClear = false;
    protected boolean needsToZoomOutAndCenter = false;
    protected boolean needsToUpdateLocation = false;
    protected XviaLocation location = null;
    protected Float locationColor = null;
    protected boolean needsToPanAndZoom = false;
    protected Location panAndZoomLocation = null;
    /**
     * Starts true, so the first pan or marker after construction zooms to 13 instead of keeping
     * the initial camera zoom.
     */
    protected boolean wasCentered = true;

    /**
     * The flag is set before the null check, so a clear requested before the map is ready is
     * replayed from onMapReady.
     */
    public void clearMarkers() {
        this.needsToClear = true;
        if (googleMap == null) {
            return;
        }
        this.needsToClear = false;
        googleMap.clear();
    }

    @Override
    public void onActivityCreate(Activity activity) {
        // MapView must receive onCreate before it can render. An empty Bundle is passed, so no
        // saved map state is restored.
        onCreate(new Bundle());
    }

    @Override
    public void onActivityResumed() {
        onResume();
    }

    @Override
    public void onActivityPause() {
        onPause();
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        if (googleMap != null) {
            // setMyLocationEnabled requires the location permission, so it is called only when
            // fine location is granted.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(false);
            }

            googleMap.clear();
            // Dropping the reference makes later requests queue instead of touching the destroyed
            // map.
            googleMap = null;
        }
        onDestroy();
    }

    protected void setupGoogleMapUISettings(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // With all gestures off, the view changes only through the zoom buttons or camera moves
        // made by code.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setMapType(UserSettingsManager.getInstance(getContext()).getMapTypeOption());
    }

    /**
     * Does nothing while the map is null; this setting is not queued, though onMapReady turns the
     * buttons on anyway.
     */
    public void toggleZoomButtons(boolean showButtons) {
        if (googleMap != null) {
            googleMap.getUiSettings().setZoomControlsEnabled(showButtons);
        }
    }

    /**
     * This request is not queued either, so a call made before the map is ready is lost. The
     * my-location button stays hidden whatever the argument.
     */
    public void turnOnMyLocation(boolean myLocationOn) {
        if (googleMap == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(myLocationOn);
        }
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

    }

    public void panAndZoom(Location location){
        Timber.tag(TAG).d("pan and zoom to "+location);
        needsToPanAndZoom = true;
        panAndZoomLocation = location;

        if (googleMap == null) {
            return;
        }

        needsToPanAndZoom = false;
        // Example: after zoomOutAndCenter the camera is at zoom 2 and wasCentered is true, so this
        // move uses 13. A second pan, made after the user zoomed to 15, keeps 15.
        float zoom = googleMap.getCameraPosition().zoom;
        if(wasCentered){
            wasCentered = false;
            zoom = 13;
        }

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
    }

    public void zoomOutAndCenter(){
        needsToZoomOutAndCenter = true;

        if (googleMap == null) {
            return;
        }
        needsToZoomOutAndCenter = false;

        Timber.tag(TAG).d("zoom out and center");
        // Fixed world view at zoom 2; setting wasCentered makes the next pan or moving marker zoom
        // in to 13.
        LatLng center = new LatLng(31.6285973, -51.5539716);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 2.0f));
        wasCentered = true;
    }

    public void setLocationNormal(XviaLocation location) {
        setLocation(location, BitmapDescriptorFactory.HUE_BLUE);
    }

    public void setLocationOnCreation(XviaLocation location) {
        setLocation(location, BitmapDescriptorFactory.HUE_RED);
    }

    public void setLocation(XviaLocation location, float color) {
        this.needsToUpdateLocation = true;
        this.location = location;
        this.locationColor = color;

        if (googleMap == null) {
            return;
        }
        this.needsToUpdateLocation = false;

        // A null location clears every marker and shows the world view at zoom 2 but leaves
        // wasCentered as it was, so a following pan keeps zoom 2 unless wasCentered was already
        // true.
        if (location == null) {
            googleMap.clear();
            LatLng center = new LatLng(31.6285973, -51.5539716);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 2.0f));
            return;
        }

        double lat = location.getLatitude().doubleValue();
        double lon = location.getLongitude().doubleValue();
        LatLng newLoc = new LatLng(lat, lon);

        addMarker(newLoc, color);
    }

    protected void addMarker(LatLng location, float color) {
        addMarker(location, color, true);
    }

    protected void addMarkerDontMoveCamera(LatLng location, float color) {
        addMarker(location, color, false);
    }

    /**
     * googleMap must be non-null here; setLocation checks it before calling. When moveCamera is
     * true, the camera follows the same zoom rule as panAndZoom.
     */
    protected void addMarker(LatLng location, float color, boolean moveCamera) {
        MarkerOptions opt = new MarkerOptions();
        opt.position(location);
        opt.icon(BitmapDescriptorFactory.defaultMarker(color));

        Marker m = googleMap.addMarker(opt);
        if(moveCamera) {
            float zoom = googleMap.getCameraPosition().zoom;
            if(wasCentered){
                wasCentered=false;
                zoom=13;
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(m.getPosition(), zoom));
        }
    }

    protected void init() {
        // Registering with a sharing context routes its create, resume, pause and destroy events
        // to the handlers above; otherwise nothing in this class calls them.
        if (getContext() instanceof LifecycleEventsSharer) {
            ((LifecycleEventsSharer) getContext()).registerLifeCycleReceiver(this);
        }

        // Gets to GoogleMap from the MapView and does initialization stuff
        MapsInitializer.initialize(getContext().getApplicationContext());

        getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap googleMap) {
                setupGoogleMapUISettings(googleMap);
                XVMapView.this.googleMap = googleMap;

                XVMapView.this.toggleZoomButtons(true);

                // apply whatever was requested before the map became available
                if (XVMapView.this.needsToClear == true) {
                    // Replay order matters. Clearing first keeps the clear from wiping the marker
                    // that setLocation adds below, and centering before panning makes the pan use
                    // zoom 13. Each replayed call now sees a non-null map and resets its own flag.
                    XVMapView.this.clearMarkers();
                }

                if (XVMapView.this.needsToZoomOutAndCenter) {
                    XVMapView.this.zoomOutAndCenter();
                }

                if (XVMapView.this.needsToPanAndZoom) {
                    XVMapView.this.panAndZoom(panAndZoomLocation);
                }

                if (XVMapView.this.needsToUpdateLocation == true) {
                    // locationColor is unboxed here; setLocation sets it together with the flag,
                    // so it is non-null whenever the flag is true.
                    XVMapView.this.setLocation(location, locationColor);
                }
            }
        });
    }

    public XVMapView(Context context) {
        super(context);
        init();
    }

    public XVMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public XVMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
        init();
    }
}
