// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps SDK, which needs
// the Play services app to run.
package com.google.android.gms.maps;

/**
 * Receives the map once it can be used (on the main thread).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
