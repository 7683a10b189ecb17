package app.cart.adapter2;

import android.view.View;

import com.prirara.wafierplus.ui.home.HomePage;

    /**
     * Saves the tapped order in PastOrdersAdapter.selectedOrder before sending "RateDialog". The event
     * itself carries no order data, so this step must come first.
     */
    public final class RateClickListener implements View.OnClickListener {
        public final PastOrdersAdapter adapter;
        public final int position;

        public RateClickListener(PastOrdersAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The position is the one captured at bind time.
            PastOrdersAdapter.selectedOrder = adapter.orders.get(position);

            HomePage.actionListener.onAction("RateDialog", "");

        }
    }
