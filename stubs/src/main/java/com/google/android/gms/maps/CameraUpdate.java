// Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps SDK, which needs the
// Play services app to run. Made by CameraUpdateFactory, applied by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move: either to a whole camera position, or to a target with a zoom level (tilt and
 * bearing stay as they are).
 */
public final class CameraUpdate {

    private final CameraPosition position;

    private final LatLng target;

    private final float zoom;

    CameraUpdate(CameraPosition position, LatLng target, float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }
}
