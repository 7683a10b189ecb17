/*
 * Runnable that sends the encrypted payment method and the payment state to PaymentApi.submit. On
 * either outcome it calls Logger.clear and releases the payment params, then calls onComplete or
 * onCompleteError with that same state.
 */
package app.payment.session;

import app.error.PaymentException;
import app.logging.Logger;

import java.util.Objects;

public final class SubmitTask implements Runnable {

	public final PaymentConfig config;
	public final String encryptedPm;
	public final PaymentState details;

	public final Callback callback;

	public SubmitTask(PaymentConfig config, String encryptedPm, PaymentState details,
		Callback callback) {
		this.config = config;
		this.encryptedPm = encryptedPm;
		this.details = details;
		this.callback = callback;
	}

	@Override
	public final void run() {
		Objects.requireNonNull(config);

		try {
			PaymentApi.submit(config.context, config.environment, encryptedPm, details);
		} catch (PaymentException e) {
			Logger.clear(config.context);
			// Runs before the callback on both paths, so the callback receives a state whose
			// params were already released.
			details.params.release();
			callback.onCompleteError(details, e.error);
			return;
		}
		Logger.clear(config.context);
		details.params.release();
		callback.onComplete(details);

	}
}
