// Stand-in for Google Play services' fused location provider (not the real provider): answers from
// the device's LocationManager, which under Robolectric is ShadowLocationManager (a test sets the
// position there with simulateLocation). Updates are the GPS provider's updates.
package stubs.gms;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.WeakHashMap;

/** LocationServices.FusedLocationApi is an instance of the library's class named here. */
@Implements(className = "com.google.android.gms.internal.location.zzz", isInAndroidSdk = false)
public class ShadowFusedLocationApi {
    private static final Map<LocationListener, android.location.LocationListener> FORWARDERS = new WeakHashMap<>();

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected Location getLastLocation(GoogleApiClient client) {
        LocationManager lm = locationManager();
        Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    @Implementation
    protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener forward = listener::onLocationChanged;
        synchronized (FORWARDERS) {
            android.location.LocationListener old = FORWARDERS.put(listener, forward);
            if (old != null) {
                locationManager().removeUpdates(old);
            }
        }
        // Only the request's interval is passed on; its priority and smallest displacement are
        // ignored here, unlike the real fused provider, which applies them.
        locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, forward, Looper.getMainLooper());
        // Gives null, where the real FusedLocationApi returns a PendingResult, so a caller that
        // awaits or sets a callback on the result gets null.
        return null;
    }

    @Implementation
    protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forward;
        synchronized (FORWARDERS) {
            forward = FORWARDERS.remove(listener);
        }
        if (forward != null) {
            locationManager().removeUpdates(forward);
        }
        return null;
    }
}
