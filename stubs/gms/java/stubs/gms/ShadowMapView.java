// Stand-in for the Google Play services map inside MapView (not the real map): under Robolectric
// there are no Play services, so the lifecycle calls have nothing to drive and getMapAsync hands
// over the StandInGoogleMap of this view.
package stubs.gms;

import android.os.Bundle;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = MapView.class, isInAndroidSdk = false)
public class ShadowMapView extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private MapView realView;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        StandInGoogleMap.of(realView).deliver(callback);
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Implementation
    protected void onStart() {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onStop() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onLowMemory() {
    }

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {
    }
}
