package app.checkout.form;

/** Stand-in for the payment SDK's list of payment methods. */
public class PaymentMethodsFragment extends BrandPresenter {
    public static final int DEFAULT_VALUE = 0;
}
