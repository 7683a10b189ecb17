/*
 * Handles the confirm button of the cancel-reason dialog. A reason longer than two characters
 * closes both dialogs and, if a network is connected, sends a cancel request through
 * HomePage.viewModel, whose result goes to CancelOrderObserver. Shorter input is rejected on the
 * field itself.
 */
package app.home.actions

import android.app.Dialog
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import app.orders.listeners.PurchaseDialog

import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.home.HomePage

class CancelReasonClickListener(
    private val reasonEdit: EditText,
    private val orderDialog: Dialog,
    private val offerValue: String,
    private val homePage: HomePage
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The reason needs at least three characters: "ok" (length 2) is rejected and "bad"
        // (length 3) passes.
        if (reasonEdit.getText().toString().length > 2) {
            try {
                // Any failure while closing the purchase dialog is ignored, so the order dialog
                // still closes and the request still goes out.
                PurchaseDialog.getCurrentDialog().dismiss()
            } catch (ignore: Exception) {
            }
            orderDialog.dismiss()
            val params = HashMap<String, String>()
            params["order_id"] = offerValue
            params["cancel_request"] = reasonEdit.getText().toString()

            var isAvailable = false
            try {
                val connectivityManager = homePage.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                // The network counts only when there is an active network that is both available
                // and connected. An exception leaves it false, so the user sees the network toast.
                isAvailable = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
            } catch (e: Exception) {
                println("CheckConnectivity Exception: " + e.message)
            }
            if (isAvailable) {

                homePage.findViewById<LinearLayout>(R.id.progress_ofers).visibility = View.VISIBLE
                HomePage.viewModel.cancelOrder(params).observe(homePage, CancelOrderObserver(homePage))
            } else {
                Toast.makeText(HomePage.activity, homePage.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
            }

        } else {
            reasonEdit.error = homePage.getString(R.string.WrireReaseon)
            reasonEdit.requestFocus()
        }
    }

}
