// Stand-in for com.google.android.gms.maps.model.Circle of the Google Maps SDK, which needs the
// Play services app to run. A circle the app put on the stand-in GoogleMap; nothing is drawn.
package com.google.android.gms.maps.model;

/**
 * A circle on the map; its colours and visibility can change, remove() takes it off the map's
 * circle list.
 */
public final class Circle {

    private final Runnable remover;

    private final LatLng center;

    private final double radius;

    private int fillColor;

    private int strokeColor;

    private boolean visible = true;

    private boolean removed = false;

    /**
     * Made by the stand-in GoogleMap; remover takes the circle off that map.
     */
    public Circle(CircleOptions options, Runnable remover) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("no center in CircleOptions");
        }
        this.remover = remover;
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        remover.run();
    }
}
