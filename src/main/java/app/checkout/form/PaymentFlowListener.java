/*
 * Holds the BrandFragment it is created with, as an InputForm.InputChangeListener.
 */
package app.checkout.form;

public final class PaymentFlowListener implements InputForm.InputChangeListener {
    public final BrandFragment fragment;

    public PaymentFlowListener(BrandFragment brandFragment) {
        this.fragment = brandFragment;
    }
}
