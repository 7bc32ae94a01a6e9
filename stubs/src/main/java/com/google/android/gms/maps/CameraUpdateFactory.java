// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps SDK, which needs
// the Play services app to run. Written from the app's calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Makes camera moves for GoogleMap.moveCamera.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new IllegalArgumentException("latLng must not be null");
        }
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            throw new IllegalArgumentException("cameraPosition must not be null");
        }
        return new CameraUpdate(cameraPosition);
    }
}
