// Stand-in for OPPWA's CheckoutSettings (billing, not rebuilt): it makes the intent of the stand-in
// CheckoutActivity. r is the shopper result URL and a createCheckoutActivityIntent, as callers name them.
package com.oppwa.mobile.connect.checkout.meta;

import android.content.Context;
import android.content.Intent;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.provider.Connect;

import java.util.Set;

public final class CheckoutSettings {
    private final String checkoutId;
    private final Set<String> paymentBrands;
    public String r;

    /** The stand-in checkout takes no payment, so the mode is not needed. */
    public CheckoutSettings(String checkoutId, Set<String> paymentBrands, Connect.ProviderMode providerMode) {
        this.checkoutId = checkoutId;
        this.paymentBrands = paymentBrands;
    }

    public Intent createCheckoutActivityIntent(Context context) {
        return new Intent(context, CheckoutActivity.class).putExtra(CheckoutActivity.EXTRA_CHECKOUT_ID, checkoutId)
                .putExtra(CheckoutActivity.EXTRA_PAYMENT_BRANDS, paymentBrands.toArray(new String[0]));
    }

    public Intent a(Context context) {
        return createCheckoutActivityIntent(context);
    }
}
