// Stand-in for Play services' PaymentsClient (Google Pay is billing, not rebuilt): the client of one
// environment; nothing in the app asks it anything yet.
package com.google.android.gms.wallet;

public final class PaymentsClient {
    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }
}
