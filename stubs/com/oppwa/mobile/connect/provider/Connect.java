// Stand-in for OPPWA's Connect (billing, not rebuilt): only its provider mode is used.
package com.oppwa.mobile.connect.provider;

public final class Connect {
    private Connect() {
    }

    public enum ProviderMode {
        TEST
    }
}
