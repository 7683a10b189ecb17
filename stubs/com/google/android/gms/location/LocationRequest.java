// Stand-in for Play services' LocationRequest. Its setters are named as the callers call them:
// d0 = setPriority, b0 = setInterval, a0 = setFastestInterval, c0 = setNumUpdates.
package com.google.android.gms.location;

public final class LocationRequest {
    int priority;
    long interval;
    long fastestInterval;
    int numUpdates = Integer.MAX_VALUE;

    public LocationRequest d0(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest b0(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest a0(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest c0(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
