package app.checkout.form;

import com.oppwa.mobile.connect.checkout.dialog.CardBrandSelectionLayout;

/**
 * Carries the form. CardBrandClickListener casts the layout's listener to this type to reach it.
 */
public final class CardBrandSelectionBridge implements CardBrandSelectionLayout.a {
    public final CheckoutForm paymentFragment;

    public CardBrandSelectionBridge(CheckoutForm paymentFragment) {
        this.paymentFragment = paymentFragment;
    }
}
