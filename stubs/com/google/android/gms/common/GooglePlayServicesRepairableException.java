// Stand-in for Play services' GooglePlayServicesRepairableException: Play services is there but must
// be updated.
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
