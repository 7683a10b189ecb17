/*
 * Click handler for one brand row. It reaches the listener's presenter and its session, then
 * selects this handler's PaymentBrand on it by name.
 */
package app.checkout.form;

import android.view.View;

import app.brand.token.PaymentBrand;

public final class BrandItemClickListener implements View.OnClickListener {
    public final BrandListAdapter adapter;
    public final PaymentBrand brand;

    public BrandItemClickListener(BrandListAdapter brandListAdapter, PaymentBrand paymentBrand) {
        this.adapter = brandListAdapter;
        this.brand = paymentBrand;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read on each click, so a listener set after this handler was made still
        // applies.
        BrandListAdapter.Listener listener = adapter.listener;
        // A click does nothing without a listener or session; any listener other than
        // BrandClickHandler throws ClassCastException.
        if (listener != null) {
            BrandPresenter brandPresenter = ((BrandClickHandler) listener).presenter;
            PaymentSession session = brandPresenter.session;
            if (session != null) {
                session.selectBrand(brand.name, brand);
            }
        }
    }
}
