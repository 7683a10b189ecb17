/*
 * Routes string-keyed actions from the home page to dialogs, network requests, payment and phone
 * calls. Depending on the type, each branch of onAction reads the action value as an order id, a
 * phone number or a "comment#rate" pair. The network branches share one pattern: check for a
 * connected network, show the progress_ofers panel, then observe the result from
 * HomePage.viewModel with homePage as owner and a dedicated observer. Without a network they only
 * show a toast. Shared state lives on HomePage and its companion, such as priceslist,
 * priceListDialog and viewModel.
 */
package app.home.actions

import android.Manifest
import android.app.Dialog
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat

import app.cart.adapter2.PastOrdersAdapter
import app.orders.listeners.PurchaseDialog
import app.orders.listeners.RateDriverDialog

import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.PriceListModel
import com.prirara.wafierplus.network.models.SendListPrice
import com.prirara.wafierplus.ui.home.HomePage

class HomeActionHandler(private val homePage: HomePage) : HomePage.ActionListener {
    /**
     * Types are matched as exact, case-sensitive strings, so callers must send these spellings as
     * they stand. A type with no branch does nothing.
     */
    override fun onAction(type: String, value: String) {
        when (type) {
            "pricllist" -> {
                // Any previous price-list dialog is closed first. The try absorbs any exception
                // from reading or cancelling it, so a new dialog is created every time.
                try {
                    if (homePage.priceListDialog.isShowing) {
                        homePage.priceListDialog.cancel()
                    }
                } catch (ignore: Exception) {

                }
                homePage.priceListDialog = PurchaseDialog(homePage, HomePage.priceslist)
                homePage.priceListDialog.show()
                val transparent = ColorDrawable(Color.TRANSPARENT)
                val margin = 16
                // The window is sized to full width and wrapped height. The transparent
                // InsetDrawable leaves a 16-pixel clear border on every side, and window is
                // asserted non-null with !!.
                val inset = InsetDrawable(transparent, margin)
                homePage.priceListDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                homePage.priceListDialog.window!!.setBackgroundDrawable(inset)
                homePage.priceListDialog.window!!.setGravity(Gravity.CENTER)
            }
            "showoffer" -> {
                // An empty string is passed here, where "OtherOfferr" passes its action value to
                // the same fetchOffers.
                homePage.fetchOffers("")
            }
            "cancel" -> {
                // This dialog uses the static HomePage.activity as its context. The action value
                // is handed on as the order id, and CancelReasonClickListener does the validation
                // and sends the request.
                val dialog = Dialog(HomePage.activity)
                dialog.setContentView(R.layout.cancelreason)
                dialog.show()
                val transparent = ColorDrawable(Color.TRANSPARENT)
                val margin = 16
                val inset = InsetDrawable(transparent, margin)
                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(inset)
                dialog.window!!.setGravity(Gravity.CENTER)
                val reasonEdit = dialog.findViewById<EditText>(R.id.et_ccoment)
                val confirm = dialog.findViewById<Button>(R.id.btnConfirm)
                confirm.setOnClickListener(CancelReasonClickListener(reasonEdit, dialog, value, homePage))
            }
            "RateClient" -> {
                // value is "comment#rate"
                val parts: List<String> = value.split("#")
                val params = HashMap<String, String>()
                // The order id comes from the static PastOrdersAdapter.selectedOrder, not from the
                // action value.
                params["order_id"] = PastOrdersAdapter.selectedOrder.id.toString()
                // For "good#5", parts[1] gives rate "5" and parts[0] gives comment "good". A value
                // without '#' has no parts[1], so it throws IndexOutOfBoundsException before any
                // request is built.
                params["rate"] = parts[1]
                params["comment"] = parts[0]

                // The network counts only when the active network is both available and connected.
                // Any exception during the lookup leaves it unavailable.
                var isAvailable = false
                try {
                    val connectivityManager = homePage.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    isAvailable = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                }
                if (isAvailable) {
                    homePage.findViewById<LinearLayout>(R.id.progress_ofers).visibility = View.VISIBLE
                    HomePage.viewModel.submitRate(params).observe(homePage, SubmitRateObserver(homePage))
                } else {
                    // Unlike the other branches, this toast uses homePage rather than
                    // HomePage.activity as its context.
                    Toast.makeText(homePage, homePage.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }
            }
            "RateDialog" -> {
                // Gets the same full-width, transparent inset window as the other dialogs but
                // keeps its default gravity.
                val dialog: Dialog = RateDriverDialog(homePage)
                dialog.show()
                val transparent = ColorDrawable(Color.TRANSPARENT)
                val margin = 16
                val inset = InsetDrawable(transparent, margin)
                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(inset)
            }
            "OtherOfferr" -> {
                homePage.fetchOffers(value)
            }
            "Pay" -> {
                // Relies on PurchaseDialog.currentPriceList already holding the chosen list.
                // isActive is set and total_cost is stored as a string amount before submitPayment
                // runs, so both are in place when payment starts.
                val list: PriceListModel.GetPriceList = PurchaseDialog.currentPriceList
                HomePage.isActive = true
                homePage.amount = list.total_cost.toString()
                homePage.submitPayment()
            }
            "try" -> {
                var isAvailable = false
                try {
                    val connectivityManager = homePage.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    isAvailable = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                }
                if (isAvailable) {
                    val params = HashMap<String, String>()
                    // Only the order id from the action value is sent to tryAgain.
                    params["order_id"] = value
                    homePage.findViewById<LinearLayout>(R.id.progress_ofers).visibility = View.VISIBLE
                    HomePage.viewModel.tryAgain(params).observe(homePage, TryAgainObserver(homePage))
                } else {
                    Toast.makeText(HomePage.activity, homePage.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }
            }
            "call" -> {
                // Without CALL_PHONE this invocation never places the call. It asks with request
                // code 42, and the user must trigger the call again after granting.
                if (ActivityCompat.checkSelfPermission(homePage, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(homePage, arrayOf(Manifest.permission.CALL_PHONE), 42)
                    return
                }
                // The value is appended unchanged after "tel:". ACTION_CALL places the call
                // directly instead of opening the dialer, which is why CALL_PHONE is checked
                // first.
                val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + value))
                homePage.startActivity(callIntent)
            }
            "delet" -> {
                // Throws if offerDialog is null.
                homePage.offerDialog!!.dismiss()
            }
            "confirm" -> {
                var isAvailable = false
                try {
                    val connectivityManager = homePage.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    isAvailable = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                }
                if (isAvailable) {
                    val params = SendListPrice()
                    // value.toInt() throws NumberFormatException on a non-numeric value, and it
                    // runs before the progress panel is shown. The whole static
                    // HomePage.priceslist is sent along with the order id.
                    params.orderId = value.toInt()
                    params.price_list = HomePage.priceslist
                    homePage.findViewById<LinearLayout>(R.id.progress_ofers).visibility = View.VISIBLE
                    // The progress panel is shown just before the request.
                    HomePage.viewModel.priceListFlow(params).observe(homePage, PriceListConfirmObserver(homePage))
                } else {
                    Toast.makeText(HomePage.activity, homePage.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
