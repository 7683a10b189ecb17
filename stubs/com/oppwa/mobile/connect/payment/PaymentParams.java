// Stand-in for OPPWA's PaymentParams (billing, not rebuilt): s is the checkout id, under the name
// callers read.
package com.oppwa.mobile.connect.payment;

public final class PaymentParams {
    public final String s;

    public PaymentParams(String checkoutId) {
        this.s = checkoutId;
    }
}
