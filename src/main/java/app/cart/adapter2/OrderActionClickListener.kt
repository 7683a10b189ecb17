/*
 * Click handler for an order row that records the order in OrderAdapter.lastOrder and then opens a
 * screen. It opens OffersOrders with an order_id extra when order_fcb_status is "1". Otherwise it
 * opens TrackOrder with no extras.
 */
package app.cart.adapter2

import android.app.Activity
import android.view.View
import com.prirara.wafierplus.network.models.OrdersModel
import com.prirara.wafierplus.ui.orders.OffersOrders
import com.prirara.wafierplus.ui.orders.TrackOrder
import org.jetbrains.anko.internals.AnkoInternals

class OrderActionClickListener(
    val ordersModel: OrdersModel,
    val parent: OrderAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Set on both branches, before either screen starts.
        OrderAdapter.lastOrder = ordersModel
        // Compared as a string, so only the exact value "1" opens the offers screen.
        if (ordersModel.order_fcb_status == "1") {
            (parent.context as Activity).startActivity(
                AnkoInternals.createIntent(
                    parent.context!!,
                    OffersOrders::class.java,
                    arrayOf(Pair<String, String>("order_id", ordersModel.id.toString()))
                )
            )
        } else
            AnkoInternals.internalStartActivity(parent.context as Activity, TrackOrder::class.java, arrayOf())
    }
}
