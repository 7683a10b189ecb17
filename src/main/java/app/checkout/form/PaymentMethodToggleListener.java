package app.checkout.form;

import android.widget.RadioGroup;

public final class PaymentMethodToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final PaymentOptionFragment fragment;

    public PaymentMethodToggleListener(PaymentOptionFragment optionFragment) {
        this.fragment = optionFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        PaymentOptionFragment optionFragment = this.fragment;
        if (optionFragment.optionButton.isChecked()) {
            // 0 is View.VISIBLE and 8 is View.GONE; d() runs before the layout is shown.
            optionFragment.optionLayout.d();
            optionFragment.optionLayout.setVisibility(0);
            return;
        }
        optionFragment.optionLayout.setVisibility(8);
    }
}
