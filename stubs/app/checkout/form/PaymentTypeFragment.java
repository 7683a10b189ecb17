package app.checkout.form;

import android.view.View;
import android.widget.CompoundButton;

import com.oppwa.mobile.connect.checkout.dialog.InputLayout;

/** Stand-in for the payment SDK's screen that switches between two inputs by a radio choice. */
public class PaymentTypeFragment extends BrandPresenter {
    public CompoundButton radioButton;
    public InputLayout firstLayout;
    public InputLayout secondLayout;
    public View secondLabel;
}
