package app.checkout.form;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.prirara.wafierplus.R;

import app.brand.token.PaymentBrand;
import app.error.ErrorInfo;
import app.payment.session.Environment;
import app.payment.session.PaymentConfig;
import app.payment.session.PaymentState;

/**
 * The payment SDK's checkout screen as its copy reaches it, the base of the checkout stand-in
 * (billing, not rebuilt, so it answers unpaid): it hosts the copy's screens, the method list and
 * the chosen brand's form, and takes the calls the copy's tasks and screens make on it.
 */
public class PaymentActivity extends FragmentActivity implements PaymentHost, PaymentSession {
    public boolean processing;
    public PaymentConfig settings;
    public String[] brands;
    public PaymentFragmentNavigator navigator;

    /** Shows the method list of the brands; Back on it cancels, as does every end without a payment. */
    public void showPaymentMethods(String checkoutId, String[] brands, Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        setResult(CheckoutActivity.RESULT_CANCELED);
        settings = new PaymentConfig(this, Environment.TEST);
        settings.checkoutId = checkoutId;
        this.brands = brands;
        navigator = new PaymentFragmentNavigator(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new PaymentMethodsFragment()).commit();
        }
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public void onCancelled() {
        setResult(CheckoutActivity.RESULT_CANCELED);
        finish();
    }

    public void finishPayment(int resultCode, PaymentState state, ErrorInfo error) {
        setResult(resultCode);
        finish();
    }

    /** Shows the brand's form above the method list: SEPA's, giropay's, or else the card's. */
    @Override
    public void selectBrand(String brandName, PaymentBrand brand) {
        BasePaymentFragment form = "DIRECTDEBIT_SEPA".equals(brandName) ? new SepaDebitInfoFragment()
                : "GIROPAY".equals(brandName) ? new GiropayPaymentInfoFragment() : new CardPaymentInfoFragment();
        form.settings = settings;
        form.paymentState = brandName;
        form.brand = brand;
        navigator.showFragment(form);
    }
}
