// Stand-in for com.google.android.gms.maps.model.Polyline of the Google Maps SDK, which needs the
// Play services app to run. A line the app put on the stand-in GoogleMap; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the map; its points can be replaced, remove() takes it off the map's line list.
 */
public final class Polyline {

    private final Runnable remover;

    private List<LatLng> points;

    private final int color;

    private final float width;

    private boolean removed = false;

    /**
     * Made by the stand-in GoogleMap; remover takes the line off that map.
     */
    public Polyline(PolylineOptions options, Runnable remover) {
        this.remover = remover;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    /** A copy of the points, in order. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        remover.run();
    }
}
