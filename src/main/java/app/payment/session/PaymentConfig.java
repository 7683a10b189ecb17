package app.payment.session;

import android.content.Context;

import app.checkout.settings.VerificationSkipMode;

/**
 * Context and environment that every session task passes to PaymentApi.
 */
@SuppressWarnings("all")
public class PaymentConfig extends BaseClient {

    /** The checkout these settings pay for, as the payment screens read them. */
    public String checkoutId;
    public boolean accountNumberEnabled;
    public VerificationSkipMode verificationSkipMode = VerificationSkipMode.NEVER;

    public PaymentConfig(Context ctx, Environment env) {
        super(ctx, env);
        environment = env;
    }
}
