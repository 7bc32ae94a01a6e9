// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps SDK, which
// needs the Play services app to run. It only keeps what the icon was made from, so a test can
// tell the icons apart (the getters are the stand-in's own, for inspection).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon: either a bitmap the app supplied or the default marker.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap of a fromBitmap icon; null for a default marker. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
