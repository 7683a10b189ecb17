package app.payment.session;

import app.brand.BrandRegistry;
import app.brand.ImageRegistry;
import app.brand.StatusResult;
import app.error.ErrorInfo;

@SuppressWarnings("all")
public interface Callback {

	/**
	 * Called when {@link PaymentApi#submit} succeeds.
	 *
	 * @param paymentState payment state of the current payment process.
	 */
	void onComplete(PaymentState paymentState);

	/**
	 * Called when {@link PaymentApi#lookup} fails.
	 *
	 * @param error
	 *            error message and error code are stored in this field.
	 */
	void onError(ErrorInfo error);

	/**
	 * Called when {@link PaymentApi#submit} fails.
	 *
	 * @param paymentState payment state of the current payment process, when error occurs.
	 * @param error
	 *            error message and error code are stored in this field.
	 */
	void onCompleteError(PaymentState paymentState, ErrorInfo error);

	/**
	 * Called when fetching the transaction status fails.
	 *
	 * @param error
	 *            error message and error code are stored in this field.
	 */
	void onFetchError(ErrorInfo error);

	/**
	 * Called when {@link PaymentApi#fetchList} fails.
	 */
	void onFailure();

	/**
	 * Called when PaymentApi#lookup succeeds, with its result.
	 */
	void onAuth(BrandRegistry registry);

	/**
	 * Called when the transaction status is fetched, with the parsed result.
	 */
	void onStatus(StatusResult status);

	/**
	 * Called when PaymentApi#fetchList succeeds, with the fetched registry.
	 */
	void onList(ImageRegistry registry);
}
