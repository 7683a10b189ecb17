package app.cart.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import c.x.c.j_2;

import com.prirara.wafierplus.network.models.OrdersModel;
import com.prirara.wafierplus.ui.chat.ChatPage;
import com.prirara.wafierplus.ui.home.HomePage;

    /**
     * Orders whose fcb status is "15" send a "try" event with the order id. Every other status
     * opens ChatPage instead.
     */
    public final class ChatClickListener implements View.OnClickListener {
        public final OrdersModel order;
        public final OrderAdapter owner;

        public ChatClickListener(OrdersModel ordersModel, OrderAdapter orderAdapter) {
            this.order = ordersModel;
            this.owner = orderAdapter;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {

            OrdersModel ordersModel = this.order;
            OrderAdapter orderAdapter = this.owner;
            j_2.e(ordersModel, "$ordersModel");
            j_2.e(orderAdapter, "this$0");
            if (j_2.a(ordersModel.getOrder_fcb_status(), "15")) {
                HomePage.helper.getEvents().send("try", String.valueOf(ordersModel.getId()));

            } else {
                Context context = orderAdapter.context;
                j_2.c(context);
                Context  context2 = orderAdapter.context;
                j_2.c(context2);
                // Both ids are passed as strings under "order_id" and "driver_id".
                Intent createIntent = p.a.a.b.a.a(context2, ChatPage.class, new c.j_2[]{new c.j_2("order_id", String.valueOf(ordersModel.getId())), new c.j_2("driver_id", String.valueOf(ordersModel.getDriver_id()))});
                context.startActivity(createIntent);


            }

        }
    }
