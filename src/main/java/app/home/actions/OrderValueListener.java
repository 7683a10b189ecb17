/*
 * Listens to a Firebase Realtime Database value. When the value is present, it maps it into
 * HomePage's static priceslist, sets that list's order number from the order_number child, and
 * tells HomePage.actionListener with the action pricllist. A null value does nothing, and a
 * cancelled listen only prints the error message.
 */
package app.home.actions;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;

import com.prirara.wafierplus.network.models.PriceListModel;
import com.prirara.wafierplus.ui.home.HomePage;
import kotlin.jvm.internal.Intrinsics;

public final class OrderValueListener implements ValueEventListener {
    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        System.out.println(error.getMessage());
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // A snapshot with no value, such as a removed node, skips both the update and the
        // notification.
        if (snapshot.getValue() != null) {
            Object value = snapshot.getValue();
            System.out.println(value);
            // order_number is read on its own as a String and is null if that child is missing.
            String orderNumber = snapshot.child("order_number").getValue(String.class);
            PriceListModel.GetPriceList list = snapshot.getValue(PriceListModel.GetPriceList.class);
            Intrinsics.checkNotNull(list);
            // The new list is stored before the order number is copied onto HomePage's price
            // list.
            HomePage.priceslist = list;
            HomePage.priceslist.setOrder_number(orderNumber);
            System.out.println(HomePage.priceslist.getOrder_number());
            System.out.println(snapshot);
            // Listeners are told only after priceslist and its order number are both set.
            // actionListener must already be assigned, or this call fails.
            HomePage.actionListener.onAction("pricllist", "");
        }
    }
}
