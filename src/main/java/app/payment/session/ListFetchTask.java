/*
 * Runnable that passes the context, environment and brands to PaymentApi.fetchList, then calls
 * onList with the registry, or calls onFailure with no details if a PaymentException is thrown.
 */
package app.payment.session;

import app.brand.ImageRegistry;
import app.error.PaymentException;

import java.util.Objects;

@SuppressWarnings("all")
public final class ListFetchTask implements Runnable {
    public final PaymentConfig config;
    public final String[] brands;
    public final Callback callback;

    public ListFetchTask(PaymentConfig config, String[] brands, Callback callback) {
        this.config = config;
        this.brands = brands;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ImageRegistry registry;
        // A null config throws NullPointerException before any request, so no callback fires.
        Objects.requireNonNull(config);
        try {
            registry = PaymentApi.fetchList(config.context, config.environment, brands);
        } catch (PaymentException e) {
            callback.onFailure();
            return;
        }
        callback.onList(registry);
    }
}
