package app.payment.session;

import app.error.PaymentException;
import app.logging.Logger;

import java.util.Objects;

public final class SubmitTask implements Runnable {

	public final PaymentConfig config;
	public final String encryptedPm;
	public final PaymentState details;

	public final Callback callback;

	public SubmitTask(PaymentConfig paymentConfig, String encryptedPm, PaymentState details,
		Callback callback) {
		this.config = paymentConfig;
		this.encryptedPm = encryptedPm;
		this.details = details;
		this.callback = callback;
	}

	@Override
	public final void run() {
		PaymentConfig paymentConfig = this.config;
		String str = this.encryptedPm;
		PaymentState details = this.details;
		Callback callback = this.callback;
		Objects.requireNonNull(paymentConfig);

		try {
			PaymentApi.submit(paymentConfig.context, paymentConfig.environment, str, details);
		} catch (PaymentException e2) {
			// On both paths the order is: clear the logger, release params, then call back. The
			// callback therefore receives details whose params are already released.
			Logger.clear(paymentConfig.context);
			details.params.release();
			callback.onCompleteError(details, e2.error);
			return;
		}
		Logger.clear(paymentConfig.context);
		details.params.release();
		callback.onComplete(details);

	}
}
