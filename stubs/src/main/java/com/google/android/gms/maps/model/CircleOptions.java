// Stand-in for com.google.android.gms.maps.model.CircleOptions of the Google Maps SDK, which needs
// the Play services app to run. Written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * Builder of a circle: centre, radius in metres, ARGB fill and stroke colours.
 */
public final class CircleOptions {

    private LatLng center;

    private double radius = 0d;

    private int fillColor = 0x00000000;

    private int strokeColor = 0xFF000000;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /** Nothing is drawn, so the width is not kept. */
    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
