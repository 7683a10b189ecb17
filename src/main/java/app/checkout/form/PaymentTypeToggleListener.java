/*
 * Switches a PaymentTypeFragment between two input layouts when its radio selection changes. It
 * calls d() on the layout being shown, moves focus to it if focus sat in the one being hidden, and
 * then shows either firstLayout alone or secondLayout with secondLabel.
 */
package app.checkout.form;

import android.view.View;
import android.widget.RadioGroup;

public final class PaymentTypeToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final PaymentTypeFragment host;

    public PaymentTypeToggleListener(PaymentTypeFragment paymentTypeFragment) {
        this.host = paymentTypeFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only radioButton's state is read and checkedId is ignored, so if any other button is
        // checked the second layout is shown.
        if (host.radioButton.isChecked()) {
            host.firstLayout.d();
            if (host.secondLayout.hasFocus()) {
                host.firstLayout.requestFocus();
            }
            host.firstLayout.setVisibility(View.VISIBLE);
            host.secondLabel.setVisibility(View.GONE);
            host.secondLayout.setVisibility(View.GONE);
            return;
        }
        host.secondLayout.d();
        if (host.firstLayout.hasFocus()) {
            host.secondLayout.requestFocus();
        }
        host.firstLayout.setVisibility(View.GONE);
        host.secondLabel.setVisibility(View.VISIBLE);
        host.secondLayout.setVisibility(View.VISIBLE);
    }
}
