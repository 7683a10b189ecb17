package app.checkout.form;

import app.brand.token.PaymentBrand;

/** Stand-in for the payment SDK's checkout session, which the brand lists tell the chosen brand. */
public interface PaymentSession {
    void selectBrand(String brandName, PaymentBrand brand);
}
