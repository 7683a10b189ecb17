package app.payment.session;

import app.brand.StatusResult;
import app.error.PaymentException;
import app.logging.Logger;

import java.util.Objects;

@SuppressWarnings("all")
public final class StatusTask implements Runnable {

	public final PaymentConfig config;
	public final String token;

	public final Callback callback;

	public StatusTask(PaymentConfig paymentConfig, String str, Callback callback) {
		this.config = paymentConfig;
		this.token = str;
		this.callback = callback;
	}

	@Override
	public final void run() {
		PaymentConfig paymentConfig = this.config;
		String str = this.token;
		Callback callback = this.callback;
		StatusResult status;
		Objects.requireNonNull(paymentConfig);

		try {
			status = PaymentApi.status(paymentConfig.context, paymentConfig.environment, str);
		} catch (PaymentException e2) {
			// The logger is cleared on both paths, always before the callback runs.
			Logger.clear(paymentConfig.context);
			callback.onFetchError(e2.error);
			return;
		}
		Logger.clear(paymentConfig.context);
		callback.onStatus(status);
	}
}
