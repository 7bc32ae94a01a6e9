// Stand-in for com.google.android.gms.maps.model.Circle of the Google Maps SDK, which needs the
// Play services app to run. A circle the app put on the stand-in GoogleMap; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A circle on the map; its colours can change, remove() takes it off the map's circle list.
 */
public final class Circle {

    private final List<Circle> onMap;

    private final LatLng center;

    private final double radius;

    private int fillColor;

    private int strokeColor;

    /**
     * Made by the stand-in GoogleMap, whose circle list is onMap.
     */
    public Circle(CircleOptions options, List<Circle> onMap) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("no center in CircleOptions");
        }
        this.onMap = onMap;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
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

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    /** Nothing is drawn, so visibility is not kept. */
    public void setVisible(boolean visible) {
    }

    public void remove() {
        onMap.remove(this);
    }
}
