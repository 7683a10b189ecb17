/*
 * Routes a tap on an order's chat button: an order whose order_fcb_status is exactly "15" sends a
 * "try" action with its id to the static HomePage.actionListener, and every other order opens
 * ChatPage.
 */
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

    public final class ChatClickListener implements View.OnClickListener {
        public final OrdersModel order;
        public final OrderAdapter adapter;

        public ChatClickListener(OrdersModel order, OrderAdapter adapter) {
            this.order = order;
            this.adapter = adapter;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // areEqual is null-safe, so a null status takes the chat branch.
            if (Intrinsics.areEqual(order.getOrder_fcb_status(), "15")) {
                HomePage.actionListener.onAction("try", String.valueOf(order.getId()));

            } else {
                Context context = adapter.context;
                // Throws if the adapter holds no context.
                Intrinsics.checkNotNull(context);
                // Both ids go in as strings under "order_id" and "driver_id"; order 42 with driver
                // 7 gives extras "42" and "7".
                Intent createIntent = AnkoInternals.createIntent(context, ChatPage.class, new Pair[]{new Pair<>("order_id", String.valueOf(order.getId())), new Pair<>("driver_id", String.valueOf(order.getDriver_id()))});
                context.startActivity(createIntent);


            }

        }
    }
