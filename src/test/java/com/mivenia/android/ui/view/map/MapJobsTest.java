package com.mivenia.android.ui.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.Marker;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.run.Device;
import com.mivenia.android.ui.forms.FormActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubs.gms.StandInGoogleMap;

/** V8: the map view, started with the extras the app's view loader passes. */
public class MapJobsTest extends AppTestBase {

    @Test
    public void V8_mapViewShowsRecordsAndOpensTappedOne() {
        Activity launcher = login();
        MapViewActivity activity = Robolectric.buildActivity(MapViewActivity.class, viewIntent(launcher, MapViewActivity.class, 100L, 704L)).setup().get();
        // the count comes in its own answer, after the records
        waitFor(() -> activity.mapFragment != null && StandInGoogleMap.of(activity.mapFragment).markers().size() == 6
                && ((TextView) activity.findViewById(R.id.total_records)).getText().toString().contains("6"));
        StandInGoogleMap map = StandInGoogleMap.of(activity.mapFragment);

        // one marker per customer with a location, the camera over all of them
        List<Marker> markers = map.markers();
        Marker acme = null;
        for (Marker m : markers) {
            if (m.getTitle().startsWith("Acme Plumbing / Location / ")) acme = m;
        }
        assertNotNull(acme);
        assertEquals(39.7, acme.getPosition().latitude, 1e-9);
        assertEquals(39.725, map.cameraPosition().target.latitude, 1e-6);

        // tapping a marker opens its window with the record's fields; tapping the window opens the record
        map.tapMarker(acme);
        View window = map.infoWindow();
        assertEquals("Acme Plumbing (Location)", ((TextView) window.findViewById(R.id.marker_info_record_id)).getText().toString());
        map.tapInfoWindow(acme);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10001L, started.getLongExtra("recordId", -1));

        // offline the view is not downloaded and no map is found: a tap on the shown map-type toggle does nothing
        Device.network(app, false);
        MapViewActivity offline = Robolectric.buildActivity(MapViewActivity.class, viewIntent(launcher, MapViewActivity.class, 100L, 704L)).setup().get();
        assertTrue(((Toolbar) offline.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(700, 0));
        assertNull(offline.mapFragment);
    }
}
