package app.checkout.form;

import android.view.View;

public final class PanelToggleListener implements View.OnClickListener {
    public final CheckoutForm form;

    public PanelToggleListener(CheckoutForm checkoutForm) {
        this.form = checkoutForm;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored unless the panel is VISIBLE; otherwise they toggle expand and
        // collapse.
        if (form.panelView.getVisibility() == View.VISIBLE) {
            if (form.panelState.expanded) {
                form.collapsePanel();
            } else {
                form.expandPanel();
            }
        }
    }
}
