package app.checkout.form;

/** Stand-in for the payment SDK's card screen, shown at part height and first on the back stack. */
public class CardFragment extends BrandPresenter {
}
