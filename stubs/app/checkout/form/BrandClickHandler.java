package app.checkout.form;

/** Stand-in for the payment SDK's brand list listener: hands a click in either brand list to its presenter. */
public class BrandClickHandler implements BrandListAdapter.Listener, PaymentBrandAdapter.PaymentBrandClickListener {
    public final BrandPresenter presenter;

    public BrandClickHandler(BrandPresenter presenter) {
        this.presenter = presenter;
    }
}
