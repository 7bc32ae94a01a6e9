// Stand-in for com.google.android.gms.maps.model.Polyline of the Google Maps SDK, which needs the
// Play services app to run. A line the app put on the stand-in GoogleMap; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the map; its points can be replaced, remove() takes it off the map's line list.
 */
public final class Polyline {

    private final List<Polyline> onMap;

    private List<LatLng> points;

    /**
     * Made by the stand-in GoogleMap, whose line list is onMap.
     */
    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        this.onMap = onMap;
        this.points = new ArrayList<>(options.getPoints());
    }

    /** A copy of the points, in order. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void remove() {
        onMap.remove(this);
    }
}
