package app.checkout.settings;

import app.payment.session.Environment;

/** Stand-in for the payment SDK's 3-D Secure settings: checkout id, test or live mode, and locale. */
public class ThreeDsConfig {
    public final String checkoutId;
    public final Environment mode;
    public final String locale;

    public ThreeDsConfig(String checkoutId, Environment mode, String locale) {
        this.checkoutId = checkoutId;
        this.mode = mode;
        this.locale = locale;
    }
}
