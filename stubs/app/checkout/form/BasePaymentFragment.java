package app.checkout.form;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.brand.PaymentData;
import app.brand.token.PaymentBrand;
import app.payment.session.PaymentConfig;

/**
 * Stand-in for the payment SDK's base of its payment-info screens: the checkout settings, the stored
 * token (if any) and the payment brand they pay with, and the params they build from their inputs.
 */
public abstract class BasePaymentFragment extends Fragment {
    public PaymentConfig settings;
    public View progressView;
    /** The payment brand of this screen. */
    public String paymentState;
    /** The stored token to pay with, or null when the shopper types the account in. */
    public PaymentBrand brand;
    public boolean recurring;

    public boolean isRecurring() {
        return recurring;
    }

    /** The params built from the inputs, or null while they are not valid. */
    public abstract PaymentData getPaymentData();

    public abstract void clearErrors();
}
