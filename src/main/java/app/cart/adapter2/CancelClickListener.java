/*
 * Sends a "cancel" action with the order's id, as a string, to the static HomePage.actionListener
 * when the bound button is tapped; the listener does nothing else itself.
 */
package app.cart.adapter2;

import android.view.View;

import com.prirara.wafierplus.network.models.OrdersModel;
import com.prirara.wafierplus.ui.home.HomePage;

    public final class CancelClickListener implements View.OnClickListener {
        public final OrdersModel order;

        public CancelClickListener(OrdersModel order) {
            this.order = order;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            HomePage.actionListener.onAction("cancel", String.valueOf(this.order.getId()));


        }
    }
