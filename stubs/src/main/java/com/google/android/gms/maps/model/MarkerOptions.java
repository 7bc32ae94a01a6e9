// Stand-in for com.google.android.gms.maps.model.MarkerOptions of the Google Maps SDK, which needs
// the Play services app to run. Written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * Builder of a marker: position, title and icon.
 */
public final class MarkerOptions {

    private LatLng position;

    private String title;

    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Nothing is drawn, so the anchor is not kept. */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
