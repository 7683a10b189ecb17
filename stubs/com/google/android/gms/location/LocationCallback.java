// Stand-in for Play services' LocationCallback (location is a device): told of each location that
// FusedLocationProviderClient.requestLocationUpdates delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
