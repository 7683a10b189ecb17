package app.checkout.form;

/** Stand-in for the payment SDK's brand choice screen, shown at part height. */
public class BrandFragment extends BrandPresenter {
    public static final int requestCode = 0;
}
