package app.checkout.form;

/** Stand-in for the payment SDK's single-choice brand list. */
public class BrandSelectionFragment extends BrandPresenter {
    public BrandAdapter brandAdapter;
}
