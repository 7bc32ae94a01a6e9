// Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps SDK, which needs the Play
// services app to run. It draws nothing: it keeps the markers, circles, lines and camera the app
// sets, so a test can see them (getMarkers/getCircles/getPolylines/getCameraPosition), and it
// calls the app's map click listener when a test taps the map (performMapClick; this, like the
// list getters, is the stand-in's own). Marker taps are not acted, so that listener is not kept.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map: what is on it and where the camera looks.
 */
public final class GoogleMap {

    /**
     * Called when the user taps a marker; true means the app handled the tap.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Called when the user taps the map somewhere other than a marker.
     */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();

    private final List<Circle> circles = new ArrayList<>();

    private final List<Polyline> polylines = new ArrayList<>();

    /** Until the app moves it, the camera looks at 0,0 from the farthest zoom. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0d, 0d), 0f);

    private OnMapClickListener onMapClickListener;

    GoogleMap() {
    }

    /**
     * No thread check here; the real map throws IllegalStateException when called off the main
     * thread.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        // Zoom is kept as given; the real map clamps it to its minimum and maximum zoom levels.
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    // ---- the stand-in's own inspection and input methods (for tests) ----

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The circles now on the map, in the order they were added. */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    /** The lines now on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** A tap on the map at latLng: the app's map click listener, if any, gets it. */
    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }
}
