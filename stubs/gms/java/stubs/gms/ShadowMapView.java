// Stand-in for the Google Play services map inside MapView (not the real map): under Robolectric
// there are no Play services, so the lifecycle calls have nothing to drive and getMapAsync hands
// over the StandInGoogleMap of this view. onCreate puts a plain surface in the view, where the
// renderer's would be: a tap on it is a tap on the map at that point.
package stubs.gms;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
        if (realView.getChildCount() > 0) {
            return;
        }
        View surface = new View(realView.getContext());
        StandInGoogleMap.takeTaps(surface, realView);
        realView.addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
