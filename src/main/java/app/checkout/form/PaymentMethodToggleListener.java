/*
 * Shows the option layout while optionButton is checked and hides it with GONE otherwise.
 * checkedId is ignored: the button's own state decides, so any change in the group checks it
 * again.
 */
package app.checkout.form;

import android.view.View;
import android.widget.RadioGroup;

public final class PaymentMethodToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final PaymentOptionFragment fragment;

    public PaymentMethodToggleListener(PaymentOptionFragment optionFragment) {
        this.fragment = optionFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (fragment.optionButton.isChecked()) {
            // d() runs before the layout is shown.
            fragment.optionLayout.d();
            fragment.optionLayout.setVisibility(View.VISIBLE);
            return;
        }
        fragment.optionLayout.setVisibility(View.GONE);
    }
}
