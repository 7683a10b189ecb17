package app.checkout.form;

import android.widget.RadioGroup;

public final class PaymentTypeToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final PaymentTypeFragment host;

    public PaymentTypeToggleListener(PaymentTypeFragment paymentTypeFragment) {
        this.host = paymentTypeFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PaymentTypeFragment paymentTypeFragment = this.host;
        if (paymentTypeFragment.radioButton.isChecked()) {
            paymentTypeFragment.firstLayout.d();
            if (paymentTypeFragment.secondLayout.hasFocus()) {
                paymentTypeFragment.firstLayout.requestFocus();
            }
            paymentTypeFragment.firstLayout.setVisibility(0);
            paymentTypeFragment.secondLabel.setVisibility(8);
            paymentTypeFragment.secondLayout.setVisibility(8);
            return;
        }
        paymentTypeFragment.secondLayout.d();
        if (paymentTypeFragment.firstLayout.hasFocus()) {
            paymentTypeFragment.secondLayout.requestFocus();
        }
        paymentTypeFragment.firstLayout.setVisibility(8);
        paymentTypeFragment.secondLabel.setVisibility(0);
        paymentTypeFragment.secondLayout.setVisibility(0);
    }
}
