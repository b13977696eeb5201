// Stand-in for the Google Play services map inside SupportMapFragment (not the real map): under
// Robolectric there are no Play services, so the fragment shows a plain surface and getMapAsync
// hands over the StandInGoogleMap of this fragment. A tap on the surface is a tap on the map at
// that point, as on a MapView's.
package stubs.gms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {
    @RealObject
    private SupportMapFragment realFragment;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout surface = new FrameLayout(inflater.getContext());
        surface.setClickable(true);
        StandInGoogleMap.takeTaps(surface, realFragment);
        return surface;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        StandInGoogleMap.of(realFragment).deliver(callback);
    }
}
