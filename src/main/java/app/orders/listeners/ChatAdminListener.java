package app.orders.listeners;

import android.content.Context;
import android.view.View;

import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Opens ChatPage from the given context, passing the dialog's order and driver ids as text keyed
 * "order_id" and "driver_id".
 */
public final class ChatAdminListener implements View.OnClickListener {
    public final Context context;
    public final PurchaseDialog dialog;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        PurchaseDialog purchaseDialog = this.dialog;
        c.x.c.j_2.e(context, "$context");
        c.x.c.j_2.e(purchaseDialog, "this$0");
        c.j_2[] pairArr = new c.j_2[2];
        pairArr[0] = new c.j_2<>("order_id", String.valueOf(purchaseDialog.priceList.getOrder_id()));
        pairArr[1] = new c.j_2<>("driver_id", String.valueOf(purchaseDialog.priceList.getDriver_id()));
        context.startActivity(p.a.a.b.a.a(context, ChatPage.class, pairArr));
    }

    public ChatAdminListener(Context context2, PurchaseDialog purchaseDialog) {
        this.context = context2;
        this.dialog = purchaseDialog;
    }
}
