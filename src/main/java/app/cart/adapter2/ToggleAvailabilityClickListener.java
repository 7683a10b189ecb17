/*
 * Flips a price-list item's availability on tap and refreshes the whole list; the item is also
 * written into a Ref.ObjectRef held by whoever built the listener.
 */
package app.cart.adapter2;

import android.view.View;

import kotlin.jvm.internal.Ref;

import com.prirara.wafierplus.network.models.PriceListModel;

    public final class ToggleAvailabilityClickListener implements View.OnClickListener {
        public final Ref.ObjectRef itemRef;
        public final PriceListAdapter adapter;
        public final int position;

        public ToggleAvailabilityClickListener(Ref.ObjectRef itemRef, PriceListAdapter adapter, int position) {
            this.itemRef = itemRef;
            this.adapter = adapter;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Toggles the item's availability between 1 and 0
            Integer available = ((PriceListModel.Item) (itemRef.element = adapter.items.get(position))).getAvailable();
            // Only exactly 1 counts as available: 1 becomes 0, while null, 0 or any other number
            // such as 2 becomes 1.
            if (available == null || available.intValue() != 1) {
                ((PriceListModel.Item) itemRef.element).setAvailable(1);
            } else {
                ((PriceListModel.Item) itemRef.element).setAvailable(0);
            }
            adapter.notifyDataSetChanged();
        }
    }
