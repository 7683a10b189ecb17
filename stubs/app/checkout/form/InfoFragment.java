package app.checkout.form;

/** Stand-in for the payment SDK's base of the bank account screens. */
public abstract class InfoFragment extends BasePaymentFragment {
    public static final int ROW_INDEX = 0;
}
