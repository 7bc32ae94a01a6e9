/*
 * Stand-in for com.google.android.gms.location.LocationRequest (Play services location), which
 * needs the Play services app: how often and how precisely updates are wanted. Only the members
 * the app calls; the defaults are the library's (one hour, no minimum distance, balanced power).
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    long interval = 60 * 60 * 1000L;
    float smallestDisplacement;
    int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** The wanted interval between updates, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /** The smallest move, in metres, between updates. */
    public LocationRequest setSmallestDisplacement(float smallestDisplacementMeters) {
        this.smallestDisplacement = smallestDisplacementMeters;
        return this;
    }

    /**
     * Not checked here; the library throws IllegalArgumentException for an unknown priority.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
