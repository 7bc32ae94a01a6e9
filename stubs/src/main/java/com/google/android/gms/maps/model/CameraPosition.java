// Stand-in for com.google.android.gms.maps.model.CameraPosition of the Google Maps SDK, which
// needs the Play services app to run. Plain value object written from the app's calls.
package com.google.android.gms.maps.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Where the camera looks: target, zoom level, tilt and bearing in degrees. Serializable because
 * GlobalProperties keeps one in a serializable field.
 */
public final class CameraPosition implements Serializable {

    public final LatLng target;

    public final float zoom;

    public final float tilt;

    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return Objects.equals(target, other.target)
                && Float.compare(zoom, other.zoom) == 0
                && Float.compare(tilt, other.tilt) == 0
                && Float.compare(bearing, other.bearing) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, zoom, tilt, bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
