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

	public LookupTask(PaymentConfig paymentConfig, String str, String[] strArr, Callback callback) {
		this.config = paymentConfig;
		this.query = str;
		this.allowedBrands = strArr;
		this.callback = callback;
	}

	@Override
	public final void run() {
		PaymentConfig paymentConfig = this.config;
		String str = this.query;
		String[] strArr = this.allowedBrands;
		Callback callback = this.callback;
		BrandRegistry lookup;
		// Fails fast with a NullPointerException before any API call when no config was given.
		Objects.requireNonNull(paymentConfig);
		try {
			lookup = PaymentApi.lookup(paymentConfig.context, paymentConfig.environment, str, strArr);
		} catch (PaymentException e2) {
			callback.onError(e2.error);
			return;
		}
		callback.onAuth(lookup);

	}
}
