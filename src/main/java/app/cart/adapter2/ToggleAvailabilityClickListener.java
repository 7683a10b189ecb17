package app.cart.adapter2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.prirara.wafierplus.network.models.PriceListModel;

    /**
     * Flips the availability flag of the tapped price-list item and redraws the list.
     */
    public final class ToggleAvailabilityClickListener implements View.OnClickListener {
        public final Ref.ObjectRef product;
        public final PriceListAdapter adapter;
        public final int position;

        public ToggleAvailabilityClickListener(Ref.ObjectRef productRef, PriceListAdapter priceListAdapter, int position) {
            this.product = productRef;
            this.adapter = priceListAdapter;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Ref.ObjectRef product = this.product;
            PriceListAdapter priceListAdapter = this.adapter;
            int position = this.position;
            Intrinsics.checkNotNullParameter(product, "$product");
            Intrinsics.checkNotNullParameter(priceListAdapter, "this$0");
            // Toggles the item's availability between 1 and 0
            Integer available = ((PriceListModel.Item) (product.element = priceListAdapter.items.get(position))).getAvailable();
            // Only a value of exactly 1 becomes 0. Anything else, including null, becomes 1.
            if (available == null || available.intValue() != 1) {
                ((PriceListModel.Item) product.element).setAvailable(1);
            } else {
                ((PriceListModel.Item) product.element).setAvailable(0);
            }
            // Rebinds every row, not just this position.
            priceListAdapter.notifyDataSetChanged();
        }
    }
