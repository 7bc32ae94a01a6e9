// Stand-in for com.google.android.gms.maps.model.CameraPosition of the Google Maps SDK, which
// needs the Play services app to run. Plain value object written from the app's calls.
package com.google.android.gms.maps.model;

import java.io.Serializable;

/**
 * Where the camera looks: target and zoom level. Serializable because GlobalProperties keeps one
 * in a serializable field.
 */
public final class CameraPosition implements Serializable {

    public final LatLng target;

    public final float zoom;

    /**
     * A null target is accepted here; the SDK throws.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
