/*
 * Click handler for a past-order row that starts OrdersDetails from the adapter's context. It
 * passes the order id as a string extra named order_id. The context must be a non-null Activity.
 */
package app.cart.adapter2

import android.app.Activity
import android.view.View
import com.prirara.wafierplus.network.models.OrdersModel
import com.prirara.wafierplus.ui.orders.OrdersDetails
import org.jetbrains.anko.internals.AnkoInternals

class OrderDetailsClickListener(val parent: PastOrdersAdapter, val ordersModel: OrdersModel) :
    View.OnClickListener {
    /**
     * createIntent turns each Pair into an intent extra, so the id arrives as the string extra
     * order_id.
     */
    override fun onClick(v: View?) {
        (parent.context as Activity).startActivity(
            AnkoInternals.createIntent(
                parent.context!!,
                OrdersDetails::class.java,
                arrayOf(Pair<String, String>("order_id", ordersModel.id.toString()))
            )
        )
    }
}
