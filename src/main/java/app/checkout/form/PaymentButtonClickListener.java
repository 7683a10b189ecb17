/*
 * Forwards taps on the payment button to the CheckoutForm's onPaymentButtonClicked, whichever view
 * was tapped.
 */
package app.checkout.form;

import android.view.View;

public final class PaymentButtonClickListener implements View.OnClickListener {
    public final CheckoutForm paymentFragment;

    public PaymentButtonClickListener(CheckoutForm paymentFragment) {
        this.paymentFragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.paymentFragment.onPaymentButtonClicked();
    }
}
