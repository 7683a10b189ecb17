/*
 * Runnable that passes the query and allowed brands to PaymentApi.lookup, then calls onAuth with
 * the brand registry, or calls onError with the exception's error info if a PaymentException is
 * thrown.
 */
package app.payment.session;

import app.brand.BrandRegistry;
import app.error.PaymentException;

import java.util.Objects;

@SuppressWarnings("all")
public final class LookupTask implements Runnable {

	public final PaymentConfig config;
	public final Callback callback;
	public final String query;
	public final String[] allowedBrands;

	public LookupTask(PaymentConfig config, String query, String[] allowedBrands, Callback callback) {
		this.config = config;
		this.query = query;
		this.allowedBrands = allowedBrands;
		this.callback = callback;
	}

	@Override
	public final void run() {
		BrandRegistry registry;
		// A null config throws NullPointerException before the lookup, and no callback fires.
		Objects.requireNonNull(config);
		try {
			registry = PaymentApi.lookup(config.context, config.environment, query, allowedBrands);
		} catch (PaymentException e) {
			callback.onError(e.error);
			return;
		}
		callback.onAuth(registry);

	}
}
