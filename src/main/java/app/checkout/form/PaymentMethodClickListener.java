/*
 * Handles a click on a payment brand entry. When the adapter has a listener, it gets that
 * listener's presenter and, if a session exists, selects this entry's brand code on it.
 */
package app.checkout.form;

import android.view.View;

public final class PaymentMethodClickListener implements View.OnClickListener {

	public final PaymentBrandAdapter host;
	public final String brandCode;

	public PaymentMethodClickListener(PaymentBrandAdapter host, String brandCode) {
		this.host = host;
		this.brandCode = brandCode;
	}

	@Override public final void onClick(View v) {
		PaymentBrandAdapter.PaymentBrandClickListener listener = host.listener;
		if (listener != null) {
			// Notify listener about click
			BrandPresenter presenter = ((BrandClickHandler) listener).presenter;
			PaymentSession session = presenter.session;
			if (session != null) {
				session.selectBrand(brandCode, null);
			}
		}
	}
}
