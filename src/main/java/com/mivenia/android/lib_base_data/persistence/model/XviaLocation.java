package com.mivenia.android.lib_base_data.persistence.model;

/**
 * Value of a location (point) field. Gson writes it as {"latitude": .., "longitude": ..}.
 */
public class XviaLocation {
    protected Double latitude;
    protected Double longitude;

    public XviaLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * @return {latitude, longitude}
     */
    public Double[] getArray() {
        return new Double[]{latitude, longitude};
    }

    /**
     * Two nulls are equal; exactly one null is unequal; otherwise equals decides.
     */
    public static boolean nullSafeEquals(XviaLocation a, XviaLocation b) {
        if (a == null || b == null) {
            return a == null && b == null;
        }
        return a.equals(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        XviaLocation that = (XviaLocation) o;
        return latitude.equals(that.latitude) && longitude.equals(that.longitude);
    }

    @Override
    public int hashCode() {
        return 31 * latitude.hashCode() + longitude.hashCode();
    }

    /**
     * "lat, lon", the form shown in grids and location fields.
     */
    @Override
    public String toString() {
        return latitude + ", " + longitude;
    }
}
