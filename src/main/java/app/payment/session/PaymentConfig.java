package app.payment.session;

import android.content.Context;

/**
 * Context and environment that every session task passes to PaymentApi.
 */
@SuppressWarnings("all")
public class PaymentConfig extends BaseClient {

    public PaymentConfig(Context ctx, Environment2 env) {
        super(ctx, env);
        environment = env;
    }
}
