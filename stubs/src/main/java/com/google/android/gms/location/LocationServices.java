/*
 * Stand-in for com.google.android.gms.location.LocationServices (Play services location), which
 * needs the Play services app. The entry point to the fused location client, which here is backed
 * by the platform LocationManager. Only the member the app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
