// Stand-in for Play services' ConnectionResult (Google's services are not here): what a failed
// GoogleApiClient connection reports. The stand-in client never fails, so none is made.
package com.google.android.gms.common;

public final class ConnectionResult {
}
