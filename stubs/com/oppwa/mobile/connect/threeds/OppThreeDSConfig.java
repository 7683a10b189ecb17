// Stand-in for OPPWA's OppThreeDSConfig (billing, not rebuilt): the 3-D Secure settings, of which the
// app sets the locale.
package com.oppwa.mobile.connect.threeds;

public final class OppThreeDSConfig {
    final String locale;

    OppThreeDSConfig(String locale) {
        this.locale = locale;
    }

    public static final class Builder {
        private String locale;

        /** Starts from the settings of base, when there is one. */
        public Builder(OppThreeDSConfig base) {
            if (base != null) {
                locale = base.locale;
            }
        }

        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public OppThreeDSConfig build() {
            return new OppThreeDSConfig(locale);
        }
    }
}
