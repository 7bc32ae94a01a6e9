/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services
 * location), which needs the Play services app. Backed by the platform LocationManager: a request
 * registers a platform LocationListener (GPS provider for high accuracy, network otherwise) whose
 * fixes reach the callback as LocationResults on the given Looper. As with the fused provider,
 * requests are kept per callback across client instances, so any client can remove them. Tasks are
 * those of the real play-services-tasks library. Only the members the app calls.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final Map<LocationCallback, LocationListener> REQUESTS = new IdentityHashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix the GPS provider knows, or null. */
    public Task<Location> getLastLocation() {
        // Only the GPS provider is asked here; the fused provider also returns network fixes.
        return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    /**
     * Delivers fixes to the callback on the looper (the calling thread's looper when null),
     * replacing an earlier request of the same callback.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Each result here holds exactly one fix; the fused provider may deliver batches of
        // several.
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (REQUESTS) {
            LocationListener old = REQUESTS.put(callback, listener);
            if (old != null) {
                locationManager.removeUpdates(old);
            }
            locationManager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement,
                    listener, looper);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (REQUESTS) {
            LocationListener listener = REQUESTS.remove(callback);
            if (listener != null) {
                locationManager.removeUpdates(listener);
            }
        }
        return Tasks.forResult(null);
    }
}
