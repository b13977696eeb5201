/*
 * Reverse-geocodes a batch of coordinate pairs in the background and builds a map from each pair
 * to its address text. Each pair is looked up on its own, so a failure on one leaves the others
 * untouched.
 */
package com.mivenia.android.lib_base_data.tasks;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Extend to perform reverse geo location fetching.
 * No-op on error. Returns a hashmap of filled coordinates.
 *
 */
@SuppressWarnings("unchecked")
public abstract class ReverseGeoCodeTask extends AsyncTaskWrapperNoOpError<Map<Double[], String>> {
    Geocoder geocoder;
    private Double[][] locations;

    protected ReverseGeoCodeTask(Context context, Double[]... locations) {
        // The application context is what the base class's weak reference holds, so the task keeps
        // no reference to the caller's context.
        super(context.getApplicationContext());
        this.locations = locations;
    }

    @Override
    public Map<Double[], String> call() {
        Context context = getContext();
        // If the context has already been collected, the task returns an empty map instead of
        // failing.
        if (context == null) {
            return new HashMap<>();
        }

        geocoder = new Geocoder(context);
        // Keys are Double[] arrays, which compare by identity, so lookups need the same array
        // instances that were passed in.
        Map<Double[], String> locationMap = new HashMap<>();

        if (locations == null) {
            return locationMap;
        }

        for (Double[] l : locations) {
            try {
                // Element 0 is the latitude and element 1 the longitude, and only the nearest
                // address is requested. A pair with fewer than two elements throws and is caught
                // below.
                List<Address> nearbyAddresses = geocoder.getFromLocation(l[0], l[1], 1);

                // When no address is found the pair gets no entry, whereas a failed lookup is
                // mapped to "".
                if(nearbyAddresses != null && nearbyAddresses.size() != 0) {
                    String addressText = renderAddressString(nearbyAddresses.get(0));
                    locationMap.put(l, addressText);
                }
            } catch (Exception e) {
                Timber.w("Error geocoding address: %s", TextUtils.join(",", l));
                locationMap.put(l, "");
            }
        }

        return locationMap;
    }

    private String renderAddressString(Address address) {
        String addressText = "";
        int index = 0;
        while (index <= address.getMaxAddressLineIndex()) {
            if (!addressText.isEmpty()) {
                addressText += "\n";
            }
            addressText += address.getAddressLine(index);
            ++index;
        }
        return addressText;
    }
}
