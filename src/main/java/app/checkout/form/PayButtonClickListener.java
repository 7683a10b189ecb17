package app.checkout.form;

import android.view.View;

/** Stand-in for the payment SDK's pay button listener of the order review: pays with the reviewed brand. */
public class PayButtonClickListener implements View.OnClickListener {
    public final OrderSummaryFragment fragment;

    public PayButtonClickListener(OrderSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.session != null) {
            fragment.session.selectBrand(fragment.orderSummary.brand, null);
        }
    }
}
