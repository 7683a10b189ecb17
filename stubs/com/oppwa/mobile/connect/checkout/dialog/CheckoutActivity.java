// Stand-in for OPPWA's checkout screen (billing, not rebuilt): it shows the payment SDK copy's screens for
// the intent's brands (PaymentActivity) and answers unpaid, RESULT_CANCELED with no transaction; a test's
// own call to nextResult answers at once instead; a missing checkout id is an error.
package com.oppwa.mobile.connect.checkout.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.payment.PaymentParams;
import com.oppwa.mobile.connect.provider.Transaction;

import app.checkout.form.PaymentActivity;

public class CheckoutActivity extends PaymentActivity {
    public static final int RESULT_OK = 100;
    public static final int RESULT_CANCELED = 101;
    public static final int RESULT_ERROR = 102;
    public static final String CHECKOUT_RESULT_TRANSACTION = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION";
    public static final String CHECKOUT_RESULT_RESOURCE_PATH = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH";
    public static final String CHECKOUT_RESULT_ERROR = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR";
    public static final String EXTRA_CHECKOUT_ID = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_ID";
    public static final String EXTRA_PAYMENT_BRANDS = "com.oppwa.mobile.connect.checkout.dialog.PAYMENT_BRANDS";

    /**
     * Set only by a test's own call: the next checkout answers at once, paid for RESULT_OK and
     * unpaid otherwise. It is used once and then falls back to 0, where the checkout shows its screens.
     */
    public static int nextResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean answered = nextResult != 0;
        boolean paid = nextResult == RESULT_OK;
        nextResult = 0;
        String checkoutId = getIntent().getStringExtra(EXTRA_CHECKOUT_ID);
        Intent data = new Intent();
        if (TextUtils.isEmpty(checkoutId)) {
            data.putExtra(CHECKOUT_RESULT_ERROR, new PaymentError(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_CHECKOUT_ID_INVALID, "Checkout id is missing"));
            setResult(RESULT_ERROR, data);
        } else if (!answered) {
            showPaymentMethods(checkoutId, getIntent().getStringArrayExtra(EXTRA_PAYMENT_BRANDS), savedInstanceState);
            return;
        } else if (paid) {
            data.putExtra(CHECKOUT_RESULT_TRANSACTION, new Transaction(new PaymentParams(checkoutId)));
            data.putExtra(CHECKOUT_RESULT_RESOURCE_PATH, "/v1/checkouts/" + checkoutId + "/payment");
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
