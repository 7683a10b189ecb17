// Stand-in for Play services' Wallet (Google Pay is billing, not rebuilt): it makes the PaymentsClient
// for the options given.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class Wallet {
    private Wallet() {
    }

    public static final Api<WalletOptions> API = new Api<>();

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        // The context is ignored in this stub; the real method binds the client to it for Play
        // services calls.
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions implements Api.ApiOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
