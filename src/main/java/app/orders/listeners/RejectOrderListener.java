/*
 * Shows the purchase dialog's progress view and sends a "cancel" action with the order id, as a
 * string, to HomePage's shared listener; the dialog itself stays open.
 */
package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.home.HomePage;

public final class RejectOrderListener implements View.OnClickListener {
    public final PurchaseDialog dialog;

    @Override
    public final void onClick(View view) {

        dialog.findViewById(R.id.progress_siup).setVisibility(View.VISIBLE);
        HomePage.ActionListener actionListener = HomePage.actionListener;
        String orderId = String.valueOf(dialog.priceList.getOrder_id());
        actionListener.onAction("cancel", orderId);
    }

    public RejectOrderListener(PurchaseDialog dialog) {
        this.dialog = dialog;
    }
}
