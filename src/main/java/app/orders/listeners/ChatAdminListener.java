/*
 * Opens ChatPage for the order in the given PurchaseDialog, passing its order and driver ids as
 * string extras built with Anko's intent helper.
 */
package app.orders.listeners;

import android.content.Context;
import android.view.View;

import com.prirara.wafierplus.ui.chat.ChatPage;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class ChatAdminListener implements View.OnClickListener {
    public final Context context;
    public final PurchaseDialog dialog;

    @Override
    public final void onClick(View view) {
        // The two extras are keyed "order_id" and "driver_id" and always carry String values, so
        // the receiving screen must read them as strings.
        Pair[] extras = new Pair[2];
        extras[0] = new Pair<>("order_id", String.valueOf(dialog.priceList.getOrder_id()));
        extras[1] = new Pair<>("driver_id", String.valueOf(dialog.priceList.getDriver_id()));
        context.startActivity(AnkoInternals.createIntent(context, ChatPage.class, extras));
    }

    public ChatAdminListener(Context context, PurchaseDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
}
