package app.checkout.form;

import com.oppwa.mobile.connect.checkout.dialog.CardBrandSelectionLayout;

/** Stand-in for the payment SDK's card brand grid listener: holds the selection layout the grid sits in. */
public class CardLayoutHolder implements CardBrandAdapter.BrandClickListener {
    public final CardBrandSelectionLayout layout;

    public CardLayoutHolder(CardBrandSelectionLayout layout) {
        this.layout = layout;
    }
}
