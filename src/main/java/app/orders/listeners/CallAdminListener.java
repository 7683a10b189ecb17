/*
 * On click, passes the "call" action and the dialog's price-list driver phone, converted with
 * String.valueOf, to HomePage's static action listener, which must already be set.
 */
package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.home.HomePage;

public final class CallAdminListener implements View.OnClickListener {
    public final PurchaseDialog dialog;

    @Override
    public final void onClick(View view) {
        HomePage.ActionListener actionListener = HomePage.actionListener;
        String driverPhone = String.valueOf(dialog.priceList.getDriver_phone());
        actionListener.onAction("call", driverPhone);
    }

    public CallAdminListener(PurchaseDialog dialog) {
        this.dialog = dialog;
    }
}
