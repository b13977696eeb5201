package com.mivenia.android.lib_forms_ui.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.mivenia.android.R;
import com.mivenia.android.ui.forms.FormTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.gms.ShadowPlacesGeocoder;
import stubs.gms.StandInGoogleMap;

/** F20: the location field of a new work order (form 601, field Site), as ViewActivity.launchCreateForm opens it. */
public class LocationFieldTest extends FormTestBase {
    private LocationFieldLayout openSiteField() {
        openForm((Long) null);
        // "Site" names both the container and the field in it, so the field is found by its kind
        for (Object w : ReflectionHelpers.<java.util.Map<?, ?>>getField(adapter(), "elementsToWidgets").values()) {
            if (w instanceof LocationFieldLayout) return (LocationFieldLayout) w;
        }
        return null;
    }

    private static String latLon(LocationFieldLayout field) {
        return ((TextView) field.findViewById(R.id.location_lat_lon)).getText().toString();
    }

    @Test
    public void F20_locationFromCurrentPositionTypedAddressAndMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.61);
        here.setLongitude(-105.02);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ShadowPlacesGeocoder.addPlace(39.7392, -104.9903, "200 E Colfax Ave", "Denver, CO 80203");

        LocationFieldLayout site = openSiteField();
        assertNotNull(site);

        // current position: the device's fix becomes the answer
        waitFor(() -> site.updateLocation != null);
        site.findViewById(R.id.current_location_button).performClick();
        assertEquals("39.61, -105.02", latLon(site));

        // typed address: leaving the field looks the address up
        EditText address = site.findViewById(R.id.location_address);
        address.setText("200 e colfax denver");
        address.getOnFocusChangeListener().onFocusChange(address, false);
        waitFor(() -> "39.7392, -104.9903".equals(latLon(site)));
        // the answer is shown on the field's map and written back as the found address
        waitFor(() -> address.getText().toString().startsWith("200 E Colfax Ave"));
        StandInGoogleMap fieldMap = StandInGoogleMap.of(site.mapView);
        assertEquals(39.7392, fieldMap.markers().get(0).getPosition().latitude, 1e-9);

        // pick on a map: tapping the field's map opens the picker, a tap there and Save set the answer
        fieldMap.tapMap(new LatLng(39.75, -105.0));
        waitFor(() -> editDialog() != null && editDialog().getView() != null);
        StandInGoogleMap pickerMap = StandInGoogleMap.of(editDialog().getView().findViewById(R.id.mapView));
        waitFor(() -> true);
        pickerMap.tapMap(new LatLng(39.75, -105.0));
        editDialog().getView().findViewById(R.id.saveButton).performClick();
        waitFor(() -> "39.75, -105.0".equals(latLon(site)));
        assertEquals(Double.valueOf(39.75), site.getAnswer().getLatitude());
    }

    @Test
    public void F20_backOnEditedMapAsksToSaveAndKeepsTheEdit() {
        LocationFieldLayout site = openSiteField();
        StandInGoogleMap.of(site.mapView).tapMap(new LatLng(39.75, -105.0));
        waitFor(() -> editDialog() != null && editDialog().getView() != null);
        StandInGoogleMap pickerMap = StandInGoogleMap.of(editDialog().getView().findViewById(R.id.mapView));
        waitFor(() -> true);
        pickerMap.tapMap(new LatLng(39.75, -105.0));
        // back on the picker window asks whether to save the edit; Save keeps it
        android.app.Dialog picker = editDialog().getDialog();
        picker.onBackPressed();
        waitFor(() -> true);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertNotSame(picker, ask);
        ((AlertDialog) ask).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "39.75, -105.0".equals(latLon(site)));
    }

    private LocationEditDialog editDialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocationEditDialog) return (LocationEditDialog) f;
        }
        return null;
    }
}
