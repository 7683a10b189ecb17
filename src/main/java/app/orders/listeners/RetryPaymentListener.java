/*
 * Confirms or cancels the order shown in a PurchaseDialog. It recomputes the subtotal from
 * available items, stores it in the price list and publishes that list as HomePage.priceslist. It
 * then sends "cancel" when no item is available, or otherwise a payment action chosen by the
 * list's payment method.
 */
package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.PriceListModel;
import com.prirara.wafierplus.ui.home.HomePage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RetryPaymentListener implements View.OnClickListener {
    public final PurchaseDialog dialog;
    /**
     * PurchaseDialog passes the same object it stores as its own priceList, so both names reach
     * one list.
     */
    public final PriceListModel.GetPriceList priceList;

    @Override
    public final void onClick(View view) {
        // The progress view stays visible after the action is sent.
        dialog.findViewById(R.id.progress_siup).setVisibility(View.VISIBLE);
        List<PriceListModel.Item> items = dialog.priceList.getItems();
        Intrinsics.checkNotNull(items);
        double subtotal = 0.0;
        for (PriceListModel.Item item : items) {
            Integer available = item.getAvailable();
            // Only items whose available value equals 1 count, and a null value counts as
            // unavailable. Cost times quantity is summed, so cost 10 with quantity 2 plus one
            // unavailable item gives 20.0. A null cost on an available item throws.
            if (available != null && available.intValue() == 1) {
                double quantity = (double) item.getQuantity();
                Double cost = item.getCost();
                Intrinsics.checkNotNull(cost);
                subtotal += cost * quantity;
            }
        }
        // Only the subtotal is replaced; total and discount keep their values.
        priceList.setSub_total_cost(subtotal);
        HomePage.priceslist = priceList;
        Iterable<PriceListModel.Item> allItems = priceList.getItems();
        Intrinsics.checkNotNull(allItems);
        ArrayList availableItems = new ArrayList();
        for (PriceListModel.Item candidate : allItems) {
            PriceListModel.Item item = candidate;
            Integer available2 = item.getAvailable();
            boolean isAvailable = available2 != null && available2.intValue() == 1;
            if (isAvailable) {
                availableItems.add(candidate);
            }
        }
        int availableCount = 0;
        Iterator iterator = availableItems.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            availableCount++;
        }
        // With no available item, the order is cancelled instead of paid.
        if (availableCount != 0) {
            // "Online" sends "Pay" and "Wallet" sends "confirm" with the dialog kept open; any
            // other method, including null, dismisses the dialog and then sends "confirm".
            if (Intrinsics.areEqual(priceList.getPayment(), "Online")) {
                HomePage.actionListener.onAction("Pay", String.valueOf(dialog.priceList.getOrder_id()));
            } else if (Intrinsics.areEqual(priceList.getPayment(), "Wallet")) {
                HomePage.actionListener.onAction("confirm", String.valueOf(dialog.priceList.getOrder_id()));
            } else {
                dialog.dismiss();
                HomePage.actionListener.onAction("confirm", String.valueOf(dialog.priceList.getOrder_id()));
            }
        } else {
            dialog.findViewById(R.id.progress_siup).setVisibility(View.VISIBLE);
            HomePage.actionListener.onAction("cancel", String.valueOf(dialog.priceList.getOrder_id()));
        }
    }

    public RetryPaymentListener(PurchaseDialog dialog, PriceListModel.GetPriceList priceList) {
        this.dialog = dialog;
        this.priceList = priceList;
    }
}
