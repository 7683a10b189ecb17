package app.cart.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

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
            Intrinsics.checkNotNullParameter(ordersModel, "$ordersModel");
            Intrinsics.checkNotNullParameter(orderAdapter, "this$0");
            if (Intrinsics.areEqual(ordersModel.getOrder_fcb_status(), "15")) {
                HomePage.setaction.onAction("try", String.valueOf(ordersModel.getId()));

            } else {
                Context context = orderAdapter.context;
                Intrinsics.checkNotNull(context);
                Context  context2 = orderAdapter.context;
                Intrinsics.checkNotNull(context2);
                // Both ids are passed as strings under "order_id" and "driver_id".
                Intent createIntent = AnkoInternals.createIntent(context2, ChatPage.class, new Pair[]{new Pair<>("order_id", String.valueOf(ordersModel.getId())), new Pair<>("driver_id", String.valueOf(ordersModel.getDriver_id()))});
                context.startActivity(createIntent);


            }

        }
    }
