// Stand-in for the device's geocoding service behind android.location.Geocoder (not the real
// service): under Robolectric no geocoder backend exists, and ShadowGeocoder only answers per
// instance. This one answers every Geocoder from one list of known places that a test (or the run
// command) adds: a name lookup finds the places whose address lines hold every word typed, a
// reverse lookup the known places nearest to the point (within about a kilometre).
package stubs.gms;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(Geocoder.class)
public class ShadowPlacesGeocoder {
    private static final double NEAR_DEGREES = 0.01;
    private static final List<Address> PLACES = new CopyOnWriteArrayList<>();

    /** Adds a known place: its address lines and position. */
    public static Address addPlace(double latitude, double longitude, String... addressLines) {
        Address a = new Address(Locale.US);
        for (int i = 0; i < addressLines.length; i++) {
            a.setAddressLine(i, addressLines[i]);
        }
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        PLACES.add(a);
        return a;
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> out = new ArrayList<>();
        String[] words = locationName.toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
        for (Address a : PLACES) {
            String text = lines(a).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all && out.size() < maxResults) {
                out.add(a);
            }
        }
        return out;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> near = new ArrayList<>();
        for (Address a : PLACES) {
            if (distance(a, latitude, longitude) <= NEAR_DEGREES) {
                near.add(a);
            }
        }
        near.sort(Comparator.comparingDouble(a -> distance(a, latitude, longitude)));
        return near.size() > maxResults ? new ArrayList<>(near.subList(0, maxResults)) : near;
    }

    private static double distance(Address a, double latitude, double longitude) {
        return Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude);
    }

    private static String lines(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            sb.append(a.getAddressLine(i)).append(' ');
        }
        return sb.toString();
    }
}
