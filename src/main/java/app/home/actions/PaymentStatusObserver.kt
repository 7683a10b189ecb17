/*
 * Handles the payment status check on HomePage and, when it succeeds, sends the payment update. A
 * 200 reply stores its ChechStatusModel id and amount in orderId and amount, then builds the
 * update parameters for one of two flows chosen by HomePage.isActive. The price-list flow takes
 * order_id from PurchaseDialog.currentPriceList and observes the reply with
 * PriceListPaymentObserver. The order flow cancels offerDialog, takes order_id from
 * OfferDialog.currentOffer and observes with OfferPaymentObserver. Both flows check connectivity
 * first and show a toast instead of sending when offline.
 */
package app.home.actions

import androidx.lifecycle.Observer
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.network.resource.Resource
import app.orders.listeners.OfferDialog
import app.orders.listeners.PurchaseDialog
import app.ui.helpers.UiHelper
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.ChechStatusModel
import com.prirara.wafierplus.ui.home.HomePage
import java.util.HashMap

class PaymentStatusObserver(private val homePage: HomePage) :
    Observer<Resource<ApiResponse<ChechStatusModel>>> {

    override fun onChanged(t: Resource<ApiResponse<ChechStatusModel>>) {
        // Inside with(homePage), findViewById, getSystemService and resources resolve on the page.
        with(homePage) {


            t?.let {

                when (it.status) {
                    app.network.resource.Status.SUCCESS -> {


                        findViewById<LinearLayout>(R.id.progress_ofers).visibility = View.GONE

                        // A success reply without data throws here; inside apply, status and data
                        // are the reply's own fields.
                        t.data!!.apply {
                            // Any status other than 200, including none, ends the success case
                            // with only the spinner hidden.
                            if (status == 200) {
                                orderId = (data as ChechStatusModel).id
                                amount = (data as ChechStatusModel).amount

                                // When true, the price-list path through PurchaseDialog runs; when
                                // false, the offer path through OfferDialog runs.
                                if (HomePage.isActive) {
                                    // order_id is taken as text from the current price list, so an
                                    // id 12 is sent as "12".
                                    val offerId = PurchaseDialog.currentPriceList.order_id.toString()

                                    var isConnected = false
                                    try {
                                        val connectivityManager =
                                            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                        // activeNetworkInfo is null with no network, which leaves
                                        // isConnected false; any exception while asking is printed
                                        // and also counts as offline.
                                        val activeNetwork = connectivityManager.activeNetworkInfo
                                        isConnected =
                                            activeNetwork?.isAvailable == true && activeNetwork.isConnected
                                    } catch (e: Exception) {
                                        println("CheckConnectivity Exception: " + e.message)
                                    }
                                    if (isConnected) {
                                        val param =
                                            HashMap<String, String>()
                                        param["order_id"] = offerId
                                        // The transaction fields are sent only with a nonzero
                                        // amount. Amount "0" sends order_id alone, while "25" adds
                                        // transaction_amount "25", transaction_id set to orderId,
                                        // and transaction_type. The comparison is on text, so only
                                        // exactly "0" skips them.
                                        if (amount != "0") {
                                            param["transaction_amount"] = amount
                                            param["transaction_id"] = orderId
                                            param["transaction_type"] = transactionType
                                        }
                                        // The spinner is shown before the request starts, and
                                        // PriceListPaymentObserver hides it when the reply
                                        // arrives.
                                        findViewById<LinearLayout>(R.id.progress_ofers).visibility =
                                            View.VISIBLE



                                        // The reply is observed with PriceListPaymentObserver, which gets
                                        // the same offerId that was sent.
                                        HomePage.viewModel.updatePayment(param)
                                            .observe(homePage, PriceListPaymentObserver(homePage, offerId))
                                    } else {
                                        Toast.makeText(
                                            HomePage.activity,
                                            resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG
                                        ).show()
                                    }

                                } else {
                                    // Throws if offerDialog is null, before the connectivity check runs.
                                    offerDialog!!.cancel()
                                    // The offer dialog is cancelled whether or not the update can
                                    // be sent.
                                    var isConnected = false
                                    try {
                                        val connectivityManager =
                                            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                        val activeNetwork = connectivityManager.activeNetworkInfo
                                        isConnected =
                                            activeNetwork?.isAvailable == true && activeNetwork.isConnected
                                    } catch (e: Exception) {
                                        println("CheckConnectivity Exception: " + e.message)
                                    }
                                    if (isConnected) {

                                        val param =
                                            HashMap<String, String>()
                                        // In the order flow, order_id comes from the current offer of
                                        // OfferDialog instead of PurchaseDialog.
                                        param["order_id"] =
                                            OfferDialog.currentOffer.orderId.toString()
                                        // Same rule as the price-list flow: amount "0" sends
                                        // order_id alone.
                                        if (amount != "0") {
                                            param["transaction_amount"] = amount
                                            param["transaction_id"] = orderId
                                            param["transaction_type"] = transactionType
                                        }

                                        // OfferPaymentObserver receives no order id here, unlike
                                        // PriceListPaymentObserver.
                                        findViewById<LinearLayout>(R.id.progress_ofers).visibility =
                                            View.VISIBLE
                                        // Order replies go to OfferPaymentObserver instead of
                                        // PriceListPaymentObserver.
                                        HomePage.viewModel.updatePayment(param)
                                            .observe(homePage, OfferPaymentObserver(homePage))
                                    } else {
                                        // When offline, no request is made and the spinner stays
                                        // hidden.
                                        Toast.makeText(
                                            HomePage.activity,
                                            resources.getString(R.string.PleaseChecknetwork),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        }
                    }

                    // Loading shows progress_ofers; the check reply, the update request and its
                    // observer all share this one spinner.
                    app.network.resource.Status.LOADING -> {
                        findViewById<LinearLayout>(R.id.progress_ofers)
                            .visibility = View.VISIBLE
                    }
                    // An error hides the spinner, hands the message to UiHelper.logAndFindView,
                    // and sends nothing.
                    app.network.resource.Status.ERROR -> {


                        (UiHelper.logAndFindView(it.message, "error", homePage, R.id.progress_ofers) as LinearLayout)
                            .visibility = View.GONE
                        }


                    }
                }




        }

    }
}
