package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.PriceListModel;
import com.prirara.wafierplus.ui.home.HomePage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retry button of PurchaseDialog: recomputes the subtotal, then sends the order on according to
 * its payment type.
 */
public final class RetryPaymentListener implements View.OnClickListener {
    public final PurchaseDialog dialog;
    public final PriceListModel.GetPriceList priceList;

    @Override
    public final void onClick(View view) {
        PurchaseDialog purchaseDialog = this.dialog;
        PriceListModel.GetPriceList priceList2 = this.priceList;
        Intrinsics.checkNotNullParameter(purchaseDialog, "this$0");
        Intrinsics.checkNotNullParameter(priceList2, "$getPriceList");
        // The spinner is only switched on here; this listener never hides it again.
        purchaseDialog.findViewById(R.id.progress_siup).setVisibility(View.VISIBLE);
        // Reads the dialog's list but stores the result on the list passed in; PurchaseDialog
        // passes the same object for both.
        List<PriceListModel.Item> items = purchaseDialog.priceList.getItems();
        Intrinsics.checkNotNull(items);
        double subtotal = 0.0;
        for (PriceListModel.Item item : items) {
            Integer available = item.getAvailable();
            // Only items with available == 1 count; null or any other value is skipped. Example:
            // cost 2.5 × quantity 4 adds 10.0.
            if (available != null && available.intValue() == 1) {
                double quantity = (double) item.getQuantity();
                Double cost = item.getCost();
                Intrinsics.checkNotNull(cost);
                double doubleValue = cost;
                Double.isNaN(quantity);
                Double.isNaN(quantity);
                Double.isNaN(quantity);
                subtotal += doubleValue * quantity;
            }
        }
        priceList2.setSub_total_cost(subtotal);
        HomePage.Companion companion = HomePage.Companion;
        Intrinsics.checkNotNullParameter(priceList2, "<set-?>");
        // Publishes the list with its new subtotal to HomePage for the steps that follow.
        HomePage.priceslist = priceList2;
        Iterable<PriceListModel.Item> items2 = priceList2.getItems();
        Intrinsics.checkNotNull(items2);
        ArrayList arrayList = new ArrayList();
        for (PriceListModel.Item candidate : items2) {
            PriceListModel.Item item = candidate;
            Integer available2 = item.getAvailable();
            boolean isAvailable = available2 != null && available2.intValue() == 1;
            if (isAvailable) {
                arrayList.add(candidate);
            }
        }
        // Only tests whether any item is available; zero means nothing can be bought, so the order
        // is cancelled instead.
        int availableCount = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            it.next();
            availableCount++;
        }
        if (availableCount != 0) {
            // Exact, case-sensitive match: "Online" pays and "Wallet" confirms with the dialog
            // left open. Any other value dismisses the dialog and then confirms.
            if (Intrinsics.areEqual((Object) priceList2.getPayment(), (Object) "Online")) {
                HomePage.setaction.onAction("Pay", String.valueOf(purchaseDialog.priceList.getOrder_id()));
            } else if (Intrinsics.areEqual((Object) priceList2.getPayment(), (Object) "Wallet")) {
                HomePage.setaction.onAction("confirm", String.valueOf(purchaseDialog.priceList.getOrder_id()));
            } else {
                purchaseDialog.dismiss();
                HomePage.setaction.onAction("confirm", String.valueOf(purchaseDialog.priceList.getOrder_id()));
            }
        } else {
            purchaseDialog.findViewById(R.id.progress_siup).setVisibility(View.VISIBLE);
            HomePage.setaction.onAction("cancel", String.valueOf(purchaseDialog.priceList.getOrder_id()));
        }
    }

    public RetryPaymentListener(PurchaseDialog purchaseDialog, PriceListModel.GetPriceList getPriceList) {
        this.dialog = purchaseDialog;
        this.priceList = getPriceList;
    }
}
