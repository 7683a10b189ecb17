// Stand-in for Play services' GooglePlayServicesNotAvailableException.
package com.google.android.gms.common;

/**
 * Keeps the code only in the message, without the public errorCode field that Play services'
 * exception has.
 */
public final class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
    }
}
