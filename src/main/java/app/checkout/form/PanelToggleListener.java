package app.checkout.form;

import android.view.View;

public final class PanelToggleListener implements View.OnClickListener {
    public final CheckoutForm form;

    public PanelToggleListener(CheckoutForm checkoutForm) {
        this.form = checkoutForm;
    }

    @Override
    public final void onClick(View view) {
        CheckoutForm checkoutForm = this.form;
        // Clicks are ignored unless the panel is VISIBLE (0); otherwise they toggle expand and
        // collapse.
        if (checkoutForm.panelView.getVisibility() == 0) {
            if (checkoutForm.panelState.expanded) {
                checkoutForm.collapsePanel();
            } else {
                checkoutForm.expandPanel();
            }
        }
    }
}
