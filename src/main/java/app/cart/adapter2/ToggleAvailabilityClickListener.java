package app.cart.adapter2;

import android.view.View;

import c.x.c.j_2;
import c.x.c.u;

import com.prirara.wafierplus.network.models.PriceListModel;

    /**
     * Flips the availability flag of the tapped price-list item and redraws the list.
     */
    public final class ToggleAvailabilityClickListener implements View.OnClickListener {
        public final u product;
        public final PriceListAdapter adapter;
        public final int position;

        public ToggleAvailabilityClickListener(u productRef, PriceListAdapter priceListAdapter, int position) {
            this.product = productRef;
            this.adapter = priceListAdapter;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            u product = this.product;
            PriceListAdapter priceListAdapter = this.adapter;
            int position = this.position;
            j_2.e(product, "$product");
            j_2.e(priceListAdapter, "this$0");
            // Toggles the item's availability between 1 and 0
            Integer available = ((PriceListModel.Item) (product.q = priceListAdapter.items.get(position))).getAvailable();
            // Only a value of exactly 1 becomes 0. Anything else, including null, becomes 1.
            if (available == null || available.intValue() != 1) {
                ((PriceListModel.Item) product.q).setAvailable(1);
            } else {
                ((PriceListModel.Item) product.q).setAvailable(0);
            }
            // Rebinds every row, not just this position.
            priceListAdapter.notifyDataSetChanged();
        }
    }
