package app.checkout.form;

import android.widget.CompoundButton;

import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

/** Stand-in for the payment SDK's screen with an optional input shown while its option is checked. */
public class PaymentOptionFragment extends BrandPresenter {
    public CompoundButton optionButton;
    public InputLayout optionLayout;
}
