package app.checkout.form;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;

import app.brand.token.PaymentBrand;
import app.error.ErrorInfo;
import app.payment.session.PaymentState;

/**
 * The payment SDK's checkout screen as its copy reaches it: the checkout stand-in (billing, not
 * rebuilt, so it answers unpaid), with the calls the copy's tasks and screens make on it.
 */
public class PaymentActivity extends CheckoutActivity implements PaymentHost, PaymentSession {
    public boolean processing;

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public void onCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void finishPayment(int resultCode, PaymentState state, ErrorInfo error) {
        setResult(resultCode);
        finish();
    }

    /** No brand can be paid with here, so choosing one ends the checkout unpaid. */
    @Override
    public void selectBrand(String brandName, PaymentBrand brand) {
        onCancelled();
    }
}
