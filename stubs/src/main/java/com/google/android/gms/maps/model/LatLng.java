// Stand-in for com.google.android.gms.maps.model.LatLng of the Google Maps SDK, which needs the
// Play services app to run. Plain value object written from the app's calls.
package com.google.android.gms.maps.model;

import java.io.Serializable;

/**
 * A latitude/longitude pair in degrees. Serializable because GlobalProperties keeps one in a
 * serializable field.
 */
public final class LatLng implements Serializable {

    public final double latitude;

    public final double longitude;

    /**
     * Unlike the SDK, latitude is not clamped nor longitude wrapped.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
