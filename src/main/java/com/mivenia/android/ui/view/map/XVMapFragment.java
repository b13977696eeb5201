/*
 * Shows records that carry locations as markers on a Google map and opens a record for viewing or
 * editing when a marker's info window is tapped. Callers hand records to updateMapWithRecords or a
 * single location to updateMapWithPoint. Records that arrive before the map exists are kept and
 * replayed in onMapReady, and the camera bounds are applied once the map finishes loading. Each
 * marker is linked to its record and location field through two maps, which the info window
 * adapter reads to build its text. Addresses come from reverse geocoding as the info window is
 * shown, and are cached by coordinate.
 */
package com.mivenia.android.ui.view.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.tasks.ReverseGeoCodeTask;
import com.mivenia.android.lib_base_data.util.Styles;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

// Holds the Google map of the records being viewed (if they have locations associated with them)
// and the Info Window that appears when there is a click on the map marker.
// "latLonStrToAddress" is a lookup dictionary of an address associated with a lat/lon. It is
// populated with data via reverse geocoding.
public class XVMapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener
{
    public static final float DEFAULT_MARKER_ICON_SATURATION = 76;
    public static final float DEFAULT_MARKER_ICON_VALUE = 95;

    /**
     * Gate checked by both update methods; when set and not in focus, updates are dropped.
     */
    private MapFragmentCallback callback;
    /**
     * Weak reference so the fragment does not keep the activity alive; cleared by deInit, after
     * which the update methods return early.
     */
    WeakReference<Activity> mActivityRef;
	/**
	 * Bounds of the current markers, applied by onMapLoaded; null when a single marker is shown so
	 * the load callback does not override its zoom.
	 */
	LatLngBounds mBounds;
    GoogleMap mMap;
	ProjectionField[] projectionFields;
	List<Record> records;
	/**
	 * Becomes true only in onMapLoaded; it chooses between animating the camera and moving it with
	 * explicit sizes.
	 */
	private boolean mapReady = false;

    /**
     * Marker-to-record and marker-to-field links, filled together per marker and read by the info
     * window adapter and the click handler.
     */
    Map<Marker, Record> mMarkersToRecord = new HashMap<>();
    Map<Marker,BaseFieldElement> mMarkersToFormElement = new HashMap<>();
    /**
     * Keys are built by makeLookupKey, so geocode results and lookups match on the same "lat,lon"
     * text.
     */
    Map<String,String> latLonStrToAddress = new HashMap<>();
    /**
     * One [latitude, longitude] array per marker added by updateMapWithRecords, used to compute
     * the camera bounds.
     */
    List<Double[]> mLocations = new ArrayList<>();
	/**
	 * Set true by zoomOutAndCenter and false whenever the camera is moved onto markers.
	 */
	boolean wasCentered = true;

	/**
	 * Builds the smallest bounds covering every collected location, e.g. points (10,20) and
	 * (12,25) give south-west (10,20) and north-east (12,25); with none it returns bounds around
	 * (0,0) alone.
	 */
	private LatLngBounds findBoundaries()
	{
		// If we have locations, then just calc the spot
		if (!mLocations.isEmpty())
		{
			LatLngBounds.Builder b = new LatLngBounds.Builder();
			for (Double[] gps : mLocations)
			{
				b.include(new LatLng(gps[0], gps[1]));
			}
			return b.build();
		}

		// No locations: fall back to bounds around (0, 0)
		return LatLngBounds.builder().include(new LatLng(0, 0)).build();
	}

    /**
     * Draws the drawable at its own size into an ARGB bitmap and tints it with SRC_IN, which keeps
     * the icon's alpha shape but replaces its colour. mutate() keeps the tint from spreading to
     * other users of the same resource drawable.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable, @ColorInt int color)
    {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

	public static XVMapFragment newInstance()
    {
		return new XVMapFragment();
	}

    /**
     * mMap.clear() removes all map objects, and the loop also removes the tracked markers. The
     * collections are replaced with new instances, and the address cache is emptied too.
     */
    public void clearMarkers()
    {
        if (mMap != null)
        {
            mMap.clear();
        }
        for (Marker m : mMarkersToRecord.keySet())
        {
            m.remove();
        }
        mMarkersToRecord = new HashMap<>();
        mMarkersToFormElement = new HashMap<>();
        mLocations = new ArrayList<>();
        latLonStrToAddress = new HashMap<>();
    }

    /**
     * Detaches the adapter and click listener and drops the map and activity reference, so later
     * update calls return at their null checks.
     */
    public void deInit()
    {
        mActivityRef.clear();

        if (mMap != null)
        {
            mMap.setInfoWindowAdapter(null);
            mMap.setOnInfoWindowClickListener(null);
        }
        mMap = null;
    }

	/**
	 * Keeps only LOCATION_FIELD_TYPE fields, in their given order.
	 */
	protected List<ProjectionField> findLocationFields(ProjectionField[] fields)
	{
		List<ProjectionField> out = new LinkedList<ProjectionField>();
		for (ProjectionField f : fields)
		{
			if (f.getType() == ProjectionFieldType.LOCATION_FIELD_TYPE)
			{
				out.add(f);
			}
		}

		return out;
	}

	// Reverse geocode the record
	protected void geoCodeOneRecord(Record r, final View view, final Marker marker)
	{
		// The field is found through the marker, so this works only for markers added by the
		// update methods.
		BaseFieldElement element = mMarkersToFormElement.get(marker);
		if (r == null || element == null)
		{
			return;
		}

		RecordData data = r.getDataByFieldId(element.id);
		if (data == null || data.value == null)
		{
			return;
		}

		final Double[] arr = ((XviaLocation)data.value).getArray();

		// Geocodes a single coordinate in the background; onSuccess is skipped once the fragment
		// has no activity.
		new ReverseGeoCodeTask(getContext(), new Double[][]{arr})
		{
			@Override
			protected void onSuccess(Map<Double[], String> map)
			{
                if (getActivity() == null)
                {
                    return;
                }

                // There should be only one
				for (Double[] k : map.keySet())
				{
					String value = map.get(k);
					latLonStrToAddress.put(makeLookupKey(k), value);
				}

                // Calling showInfoWindow again makes the map ask the adapter for fresh contents.
                // This time the cached address is found, so no further geocode starts.
                try
                {
                    // Refresh the info window if it is open
                    if (marker != null && marker.isInfoWindowShown())
                    {
                        marker.showInfoWindow();
                    }
                }
                catch (Throwable ignore)
                {
                }
			}
		}.execute();
	}

	/**
	 * Returns -1 when the map is not ready yet, otherwise the map's current type constant.
	 */
	public int getMapType()
	{
		if (mMap == null)
		{
			return -1;
		}

		return mMap.getMapType();
	}

	/**
	 * Builds "identifier / field name / address", with the address taken from the cache or else
	 * the location's own text. For example, identifier A-17 and field Site with no cached address
	 * give "A-17 / Site / " followed by the location string.
	 */
	protected String getMarkerString(Record r, BaseFieldElement element)
	{
		if (r == null)
		{
			return "-";
		}

        String titlePart = null;
		if (r.getIdentifierData() != null)
        {
            titlePart = r.getIdentifierData().toString();
        }
        else
		{
			titlePart = " - ";
		}

		String fieldPart = null;
		if (element == null || element.name == null)
		{
		    Timber.d("no field");
			fieldPart = "";
		}
		else
		{
			fieldPart =  element.name;
		}

		String addressPart = null;

		RecordData data = r.getDataByFieldMetaId(element.fieldMetaId);
		XviaLocation l = (XviaLocation)data.value;
		Double[] arr = l.getArray();
		String lookupKey = makeLookupKey(arr);
		addressPart = latLonStrToAddress.get(lookupKey);
		if (addressPart == null)
		{
			addressPart = l.toString();
		}

		return titlePart + " / " + fieldPart + " / " + addressPart;
	}

    /**
     * Lists up to three formatted values, one per line. Document, image and system fields are
     * skipped, as is the field whose id equals the identifier data's id (0 when the record has
     * none).
     */
    protected String getTop3Fields(Record r)
    {
        String output = "";
        if (r == null)
        {
            return output;
		}

		RecordData idData = r.getIdentifierData();
		Long idId = idData == null ? 0 : idData.id.longValue();
		if (projectionFields == null)
		{
			return output;
		}

		int count = 0;
		for (ProjectionField f : projectionFields)
		{
			if (count == 3)
			{
				break;
			}

			// Documents and images are not shown in the info window
			if (f.getType() == ProjectionFieldType.DOCUMENT_FIELD_TYPE || f.getType() == ProjectionFieldType.IMAGE_FIELD_TYPE)
			{
				continue;
			}

			if (f.isSystemField() || (f.id != null && f.id.equals(idId)))
			{
				continue;
			}

			// The count rises even when the field has no value, so fields [Name, Status(empty),
			// Notes, Date] yield only Name and Notes lines.
			count++;
			RecordData data = r.getDataByFieldId(f.id);
			if (data != null)
			{
				if (data.value != null)
				{
					if (!output.isEmpty())
					{
						output = output + "\n";
					}

					String str = data.getFormattedValue(null, null, f, getContext().getApplicationContext());
					output += str;
				}
			}
		}
		return output;
	}

	@Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        this.mActivityRef = new WeakReference<>(activity);
		// This increment is paired with the decrement in onMapLoaded under the same activity
		// check.
		if (activity instanceof MapViewActivity)
		{
			TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager().incrementIdlingResource("XVMapFragment.onAttach");
		}
    }

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The map is delivered later through onMapReady.
        getMapAsync(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        deInit();
    }

	@Override
	public void onInfoWindowClick(Marker marker)
	{
        Activity act = mActivityRef.get();
        if (act == null)
        {
            return;
        }

        Record record = mMarkersToRecord.get(marker);
        long recordId = record.getId().longValue();
        ((ViewActivity) act).launchViewEditForm(recordId);
	}

	@Override
	public void onMapReady(final GoogleMap map)
	{
		// The adapter is created here because its constructor inflates its view through the
		// attached activity.
		mMap = map;
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        mMap.setOnInfoWindowClickListener(this);
        UserSettingsManager m = UserSettingsManager.getInstance(getContext());
        mMap.setMapType(m.getMapTypeOption());

		// Replays records passed in before the map existed; mapReady is still false, so the camera
		// is moved rather than animated.
		if (records != null)
        {
			updateMapWithRecords(records, projectionFields);
		}

        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback()
        {
            @Override
            public void onMapLoaded()
            {
                // Runs after the map has rendered; bounds saved by updateMapWithRecords are
                // animated to with 100px padding.
                XVMapFragment.this.mapReady = true;

                if (mBounds != null)
                {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mBounds, 100));
                }

				if (mActivityRef.get() != null)
				{
					if (mActivityRef.get() instanceof MapViewActivity)
					{
						TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("XVMapFragment.onAttach");
					}
				}
            }
        });
	}

    /**
     * A null list, an empty list or a list holding a single null all clear both records and
     * fields. Because && binds tighter than ||, the last test reads as size==1 and first element
     * null.
     */
    public void setLocationRecords(List<Record> records, ProjectionField[] fields)
    {
		// Don't keep a bunch of nulls
        if (records == null || records.size() <= 0 || records.size() == 1 && records.get(0) == null)
        {
            this.records = null;
            this.projectionFields = null;
        }
        else
        {
            this.records = records;
            this.projectionFields = fields;
        }
    }

	/**
	 * Cycles normal → satellite → hybrid → normal; any other type goes to normal. Returns the type
	 * now set.
	 */
	public int toggleSatLayer()
	{
		if (mMap == null)
		{
			return -1;
		}

		if (mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL)
		{
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			return GoogleMap.MAP_TYPE_SATELLITE;
		}
		else if (mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE)
		{
			mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			return GoogleMap.MAP_TYPE_HYBRID;
		}
		else
		{
			mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			return GoogleMap.MAP_TYPE_NORMAL;
		}
	}

	public void updateMapWithPoint(XviaLocation loc, BaseFieldElement element, Record r)
	{
        // element must be non-null, as it is read before any check.
        boolean isLocFromCreationTime = element.isLocationAtCreation();
        Activity act = mActivityRef.get();
        if (act == null)
        {
            return;
        }
        if (r == null)
		{
			return;
		}

		if (callback != null)
		{
			if (!callback.isFragmentInFocus())
			{
				return;
			}
		}

		if (mMap == null)
		{
			return;
		}

        // Markers are cleared before the null-location check, so a missing location leaves an
        // empty map zoomed out.
        clearMarkers();
		if (loc == null)
		{
			zoomOutAndCenter();
			return;
		}

        // Default marker hue: red for a location captured at creation time, blue otherwise.
        float color = 0;
        if (isLocFromCreationTime)
        {
            color = BitmapDescriptorFactory.HUE_RED;
        }
        else
		{
			color = BitmapDescriptorFactory.HUE_BLUE;
		}

		MarkerOptions options = new MarkerOptions()
                .position(new LatLng(loc.getLatitude(), loc.getLongitude()))
                .title(getMarkerString(r, element))
				.icon(BitmapDescriptorFactory.defaultMarker(color));
		Marker marker = mMap.addMarker(options);
        mMarkersToRecord.clear();
        mMarkersToFormElement.clear();
        mMarkersToRecord.put(marker, r);
        mMarkersToFormElement.put(marker, element);
        mBounds = null;

        // Open the info window of the single marker
        marker.showInfoWindow();
		wasCentered = false;
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 13));
	}

	/**
	 * Places one marker per record and location field that has a value. Records are stored before
	 * the mMap check so that onMapReady can replay them if the map is not ready yet.
	 */
	public void updateMapWithRecords(List<Record> records, ProjectionField[] fields)
	{
		Activity act = mActivityRef.get();
        if (act == null)
        {
            return;
        }
        if (records == null)
        {
            return;
        }

		if (callback != null)
		{
			if (!callback.isFragmentInFocus())
			{
				return;
			}
		}

        setLocationRecords(records, fields);
        if (mMap == null)
        {
            return;
        }

		Marker sel = null;
		clearMarkers();

		List<ProjectionField> locFields = findLocationFields(fields);
		if (locFields.size() == 0)
		{
			zoomOutAndCenter();
			return;
		}

		for (Record r : records)
		{
			for (ProjectionField f : locFields)
			{
				// If this record has this location field...
				RecordData data = r == null ? null : r.getDataByFieldId(f.id);
				if (data == null || data.value == null)
				{
					// With exactly one record and one location field, a missing value ends the
					// whole update zoomed out.
					if (records.size() == 1 && locFields.size() == 1)
					{
						zoomOutAndCenter();
						return;
					}
					continue;
				}

				data = r.getDataByFieldMetaId(f.fieldMetaId);
				XviaLocation loc = (XviaLocation)data.value;
				Double[] arr = loc.getArray();
				if (arr == null)
				{
					continue;
				}

				// A background colour from the record's field styles overrides the default.
				// Otherwise an HSV colour is built with hue 0 for creation-time fields and 240 for
				// others.
				Styles s = ((ViewActivity)act).getFieldStyles(String.valueOf(r.getId()), f.id);
				int color = -1;
				if (s != null && s.getBackgroundColor() != null)
				{
					color = ViewUtils.getColorFromStyles(s.getBackgroundColor());
				}
				else
				{
				    float [] hsv = new float[3];
					if (f.isLocationAtCreation())
					{
					    hsv[0] = 0;
					}
					else
					{
					    hsv[0] = 240;
					}
					hsv[1] = DEFAULT_MARKER_ICON_SATURATION;
					hsv[2] = DEFAULT_MARKER_ICON_VALUE;

					color = Color.HSVToColor(hsv);
				}

                // Always collect locations
                mLocations.add(arr);

                BitmapDescriptor icon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.ic_action_place), color);
				MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(arr[0], arr[1]))
						.title(getMarkerString(r, f))
                        .icon(icon);
				Marker marker = mMap.addMarker(options);
                mMarkersToRecord.put(marker, r);
                mMarkersToFormElement.put(marker, f);

                // Ends up as the last marker added, which is the only one in the single-record,
                // single-field case.
                sel = marker;
			}
		}

		if (records.size() == 1 && locFields.size() == 1 && sel != null)
		{
            mBounds = null;

            // Open the info window of the single marker
            sel.showInfoWindow();
			wasCentered = false;

			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sel.getPosition(), 13));
		}
        else if (!mMarkersToRecord.isEmpty())
		{
            mBounds = findBoundaries();
            // The two-argument newLatLngBounds needs the map to be laid out, so before load the
            // form with an explicit 100x100 size and padding 13 is used. onMapLoaded later
            // animates to the same bounds.
            if (mapReady)
            {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mBounds, 100));
            }
            else
            {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBounds, 100, 100, 13));
            }
            wasCentered = false;
		}
		else
		{
			// Reached when fields exist but no record had a usable location; the camera goes to
			// the same fixed point and zoom as zoomOutAndCenter.
			LatLng pos = new LatLng(31.6285973, -51.5539716);
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 1));
			ToastUtilsKt.showLongToast(act, "All record locations were empty");
		}
	}

	/**
	 * Needs mMap to be set; both update methods check it before calling this.
	 */
	public void zoomOutAndCenter()
    {
        Timber.d("zoom out and center");

        LatLng pos = new LatLng(31.6285973, -51.5539716);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 1));

        wasCentered = true;
    }

	/**
	 * Stores the coordinates as fragment arguments under the keys "latitude" and "longitude".
	 */
	public static XVMapFragment newInstance( float latitude, float longitude )
    {
		XVMapFragment fragment = new XVMapFragment();
		Bundle args = new Bundle();
		args.putFloat("latitude", latitude);
		args.putFloat("longitude", longitude);
		fragment.setArguments(args);
		return fragment;
	}

    /**
     * A single contents view is inflated once and refilled for whichever marker is shown.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
    {
        // Contents view holding the record title, the location address and the top three fields.
        private final View mContents;

        CustomInfoWindowAdapter()
        {
            mContents = getActivity().getLayoutInflater().inflate(R.layout.custom_map_info_contents, null);
        }

		@Override
		public View getInfoWindow(Marker marker)
		{
			// Returning null keeps the map's default window frame and puts getInfoContents inside
			// it.
			return null;
		}

		@Override
		public View getInfoContents(Marker marker)
		{
			Record r = mMarkersToRecord.get(marker);
			BaseFieldElement element = mMarkersToFormElement.get(marker);
			if (r == null)
			{
				return mContents;
			}

            TextView titleUi = ((TextView) mContents.findViewById(R.id.marker_info_record_id));
            StringBuilder title = new StringBuilder();
            if (r.getIdentifierData() != null)
            {
                title.append(r.getIdentifierData().toString());
            }
            // The field name follows the identifier in parentheses, e.g. "A-17 (Site)", or stands
            // alone; an empty title shows " --- ".
            if (element != null && element.name != null)
            {
                if (title.toString().isEmpty())
                {
                    title.append(element.name);
                }
                else
                {
                    title.append(" (");
                    title.append(element.name);
                    title.append(")");
                }
            }
            else
			{
			    Timber.d("no field");
			}

            titleUi.setText(title.toString().isEmpty() ? " --- " : title.toString());
			titleUi.setTextColor(getResources().getColor(R.color.xv__accent));

			TextView tv = ((TextView)mContents.findViewById(R.id.location_address));
			RecordData data = r.getDataByFieldMetaId(element.fieldMetaId);
			XviaLocation loc = (XviaLocation)data.value;
			Double[] arr = loc.getArray();
			String lookupKey = makeLookupKey(arr);
			String addy = latLonStrToAddress.get(lookupKey);
			// With no cached address, the raw location is shown and a geocode starts; when it
			// finishes, the window is refreshed with the address.
			if (addy == null)
			{
				addy = loc.toString();
				geoCodeOneRecord(r, mContents, marker);
			}
			tv.setText(addy);

			tv = (TextView)mContents.findViewById(R.id.top_three_fields);
			tv.setText(getTop3Fields(r));

			return mContents;
		}
    }

	/**
	 * Joins latitude and longitude with a comma, e.g. [40.5, -73.25] gives "40.5,-73.25".
	 */
	private String makeLookupKey(Double[] arr)
	{
		return arr[0] + "," + arr[1];
	}

	public void setMapFragmentCallback(MapFragmentCallback script)
	{
		this.callback = script;
	}

	/**
	 * Lets the host tell the fragment whether it is in focus; when it is not, both update methods
	 * return without drawing.
	 */
	public interface MapFragmentCallback
	{
		boolean isFragmentInFocus();
	}
}
