package app.checkout.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.brand.PaymentData;
import app.brand.token.PaymentBrand;
import app.payment.session.PaymentConfig;

import com.prirara.wafierplus.R;

/**
 * Stand-in for the payment SDK's base of its payment-info screens: the checkout settings, the stored
 * token (if any) and the payment brand they pay with, the params they build from their inputs, and
 * the pay button beneath them.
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

    /** Pay checks the inputs; with valid params the checkout ends unpaid, as there is no card gateway. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button payButton = new Button(view.getContext());
        payButton.setText(R.string.checkout_layout_text_pay);
        payButton.setOnClickListener(button -> {
            if (getPaymentData() != null) {
                ((PaymentActivity) requireActivity()).onCancelled();
            }
        });
        ((ViewGroup) view).addView(payButton);
    }
}
