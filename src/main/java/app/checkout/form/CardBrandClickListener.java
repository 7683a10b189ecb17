/*
 * Handles a tap on a card brand row. It moves the adapter's selection to the tapped row and
 * rebinds all rows. When the adapter has a listener, it goes from CardLayoutHolder through the
 * layout's listener, cast to CardBrandSelectionBridge, to the CheckoutForm and hands it the chosen
 * brand.
 */
package app.checkout.form;

import android.view.View;

import com.oppwa.mobile.connect.checkout.dialog.CardBrandSelectionLayout;

import java.util.Objects;

public final class CardBrandClickListener implements View.OnClickListener {
    public final CardBrandAdapter adapter;
    public final CardBrandAdapter.BrandViewHolder holder;

    public CardBrandClickListener(CardBrandAdapter adapter, CardBrandAdapter.BrandViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        Objects.requireNonNull(adapter);
        // The position is read at click time, not captured at bind.
        adapter.selectedIndex = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        CardBrandAdapter.BrandClickListener listener = adapter.listener;
        if (listener != null) {
            String brand = adapter.brands[adapter.selectedIndex];

            CardBrandSelectionLayout.a selectionListener = ((CardLayoutHolder) listener).layout.s;
            if (selectionListener != null) {
                CardBrandSelectionBridge bridge = (CardBrandSelectionBridge) selectionListener;
                CheckoutForm form = bridge.paymentFragment;
                form.selectedBrand = brand;
                form.updateBrand(brand);
                // A form with exactly one card brand also gets selectSingleBrand. The number field
                // is refreshed only while it is unlocked.
                if (form.brandInfo.getCardBrands().length == 1) {
                    form.selectSingleBrand();
                }
                if (!form.numberField.locked) {
                    form.refreshNumberField();
                }
            }
        }

    }
}
