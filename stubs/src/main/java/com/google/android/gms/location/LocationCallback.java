/*
 * Stand-in for com.google.android.gms.location.LocationCallback (Play services location), which
 * needs the Play services app: receives the fixes of a location request. Only the member the app
 * overrides.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    /** Called with each new batch of fixes; a subclass handles it. */
    public void onLocationResult(LocationResult result) {
    }
}
