// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory of the Google Maps SDK,
// which needs the Play services app to run. Written from the app's calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Works before any map is set up; the SDK throws until the maps library is initialized.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new IllegalArgumentException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null);
    }
}
