package app.orders.listeners;

import android.content.Context;
import android.view.View;

import com.prirara.wafierplus.ui.chat.ChatPage;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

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
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(purchaseDialog, "this$0");
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("order_id", String.valueOf(purchaseDialog.priceList.getOrder_id()));
        pairArr[1] = new Pair<>("driver_id", String.valueOf(purchaseDialog.priceList.getDriver_id()));
        context.startActivity(AnkoInternals.createIntent(context, ChatPage.class, pairArr));
    }

    public ChatAdminListener(Context context2, PurchaseDialog purchaseDialog) {
        this.context = context2;
        this.dialog = purchaseDialog;
    }
}
