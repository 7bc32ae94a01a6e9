// Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps SDK, which needs the
// Play services app to run. A marker the app put on the stand-in GoogleMap; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker on the map. remove() takes it off the map's marker list.
 */
public final class Marker {

    private final List<Marker> onMap;

    private final LatLng position;

    private final String title;

    private final BitmapDescriptor icon;

    private Object tag;

    /**
     * Made by the stand-in GoogleMap, whose marker list is onMap.
     */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        this.onMap = onMap;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** The icon the marker was made with (the default marker when none was given). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void remove() {
        onMap.remove(this);
    }
}
