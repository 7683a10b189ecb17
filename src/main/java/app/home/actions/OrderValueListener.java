package app.home.actions;

import b.j.b.t.v.y0.p.a;

import com.prirara.wafierplus.network.models.PriceListModel;
import com.prirara.wafierplus.ui.home.HomePage;

/**
 * Snapshot listener for an order. It replaces the shared price list, sets its order number and
 * then notifies the home page.
 */
public final class OrderValueListener implements b.j.b.t.r {
    @Override
    public void a(b.j.b.t.d error) {
        c.x.c.j_2.e(error, "error");
        System.out.println(error.d);
    }

    @Override
    public void c(b.j.b.t.c_2 snapshot) {
        c.x.c.j_2.e(snapshot, "snapshot");
        // Snapshots without a value are ignored.
        if (snapshot.c() != null) {
            Object value = snapshot.c();
            System.out.println(value);
            String orderNumber = a.b(snapshot.a("order_number").a_4.r.getValue(), String.class);
            HomePage.HomeHelper homeHelper = HomePage.helper;
            PriceListModel.GetPriceList list = a.b(snapshot.a_4.r.getValue(), PriceListModel.GetPriceList.class);
            c.x.c.j_2.c(list);
            c.x.c.j_2.e(list, "<set-?>");
            // The new list is stored before the order number is copied onto homeHelper's price
            // list.
            HomePage.priceList = list;
            homeHelper.getPriceList().setOrder_number(orderNumber);
            System.out.println(homeHelper.getPriceList().getOrder_number());
            System.out.println(snapshot);
            homeHelper.getPriceList();
            // The "pricllist" action fires only after the list and the order number are in place.
            homeHelper.getActionListener().onAction("pricllist", "");
        }
    }
}
