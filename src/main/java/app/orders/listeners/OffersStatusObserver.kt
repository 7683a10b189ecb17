/*
 * Observes a status-check Resource for the offers screen and drives its progress_offers indicator.
 * LOADING shows the indicator, and ERROR logs the message and hides it. On SUCCESS with a 200
 * response, the transaction id and amount from ChechStatusModel are stored on the screen. A
 * request map is built from the offer in OfferDriverAdapter.lastDriver, and the network is
 * checked. If the device is connected, viewModel.addTransaction is called and its result goes to
 * OfferDriverObserver. If it is offline, a toast is shown instead.
 */
package app.orders.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import app.cart.adapter2.OfferDriverAdapter
import app.cart.adapter2.OrderAdapter
import app.network.resource.LoadStatus
import app.network.resource.Resource
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.ChechStatusModel
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.orders.OffersOrders
import java.util.HashMap

class OffersStatusObserver(
        val offersScreen: OffersOrders) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value returns before any view is touched.
        val resource = t as Resource<*>? ?: return
        when (resource.status) {
            LoadStatus.SUCCESS -> {
                // Hidden before the status check, so a non-200 response also leaves the indicator
                // hidden and does nothing else.
                offersScreen.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.GONE
                val response = resource.data as ApiResponse<*>
                if (response.status == 200) {
                    val model = resource.data as ApiResponse<*>?
                    val statusModel = model?.data as ChechStatusModel?
                    offersScreen.transactionId = statusModel!!.id
                    // transactionId is stored first because the request map reads it back from the
                    // screen below.
                    offersScreen.amount = statusModel.amount
                    // The order of the offer picked on this screen (OfferDriverAdapter.lastDriver),
                    // whichever way OffersOrders was opened.
                    val orderId: String = OfferDriverAdapter.lastDriver.orderId.toString()
                    // order_id is always sent; the three transaction_* keys are added only when
                    // the amount is non-zero.
                    var map = HashMap<String, String>()
                    map.put("order_id", orderId)
                    // Connected only when an active network is available and connected
                    val connected: Boolean = try {
                        val connectivityManager =
                            offersScreen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
                    } catch (e: Exception) {
                        println("CheckConnectivity Exception: " + e.message)
                        false
                    }
                    if (connected) {
                        // Driver total plus offer cost, e.g. a total_cost of 40.0 and an offer
                        // cost of 10 gives 50.0, sent as "50.0".
                        var amount: Double = OfferDriverAdapter.lastDriver.total_cost!! +
                                OfferDriverAdapter.lastDriver.offerCost!!.toDouble()
                        // With both costs at zero the request carries only order_id.
                        if (amount != 0.0) {
                            map["transaction_amount"] = amount.toString()
                            map["transaction_id"] =
                                offersScreen.transactionId
                            map["transaction_type"] = "order"
                        }
                        // Shown again while the transaction request runs, since it was hidden at
                        // the start of SUCCESS.
                        offersScreen.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                        // Each successful 200 emission while connected starts a new request and
                        // registers a new OfferDriverObserver bound to the screen's lifecycle.
                        offersScreen.viewModel.addTransaction(map)
                            .observe(offersScreen, OfferDriverObserver(offersScreen))
                    } else {
                        // When offline no request is made and the indicator stays hidden.
                        Toast.makeText(offersScreen,
                            offersScreen.resources.getString(R.string.PleaseChecknetwork),
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
            LoadStatus.ERROR -> {
                // The error message is only logged; nothing is shown to the user.
                Log.e("error", "${resource.message}")
                offersScreen.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.GONE
            }
            LoadStatus.LOADING -> {
                offersScreen.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            }
        }
    }
}
