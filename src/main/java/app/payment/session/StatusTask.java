/*
 * Runnable that passes the token to PaymentApi.status and calls Logger.clear with the context on
 * both outcomes, then calls onStatus with the result, or calls onFetchError with the exception's
 * error info.
 */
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

	public StatusTask(PaymentConfig config, String token, Callback callback) {
		this.config = config;
		this.token = token;
		this.callback = callback;
	}

	@Override
	public final void run() {
		StatusResult status;
		// A null config throws NullPointerException before the request, and no callback fires.
		Objects.requireNonNull(config);

		try {
			status = PaymentApi.status(config.context, config.environment, token);
		} catch (PaymentException e) {
			Logger.clear(config.context);
			callback.onFetchError(e.error);
			return;
		}
		Logger.clear(config.context);
		callback.onStatus(status);
	}
}
