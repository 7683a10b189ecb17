/*
 * Starts a wallet recharge when the button is tapped. It builds the checkout body and checks for a
 * live connection. Online, it shows the spinner and asks the view model for a checkout, whose
 * result goes to RechargeTokenObserver; offline, it only shows a toast and sends nothing.
 */
package app.ui.transfer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.wallet.RechargeWallet
import java.util.HashMap

class RechargeClickListener(private val recharge: RechargeWallet): View.OnClickListener{

    override fun onClick(v: View?) {

       // Checkout body. The amount is whatever amount holds now, while currency and
       // paymentType are the same for every recharge.
       val params =  HashMap<String, String>()
        params["amount"] =recharge.amount
            params["currency"] ="SAR"
            params["paymentType"]="DB"

        // Counts as online only with an active network that is both available and connected; any
        // exception while asking is logged and treated as offline.
        val checkOnline = try {
            val connectivityManager = recharge.getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected

        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }

        if (checkOnline) {
            recharge.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            // Each tap calls checkout again and attaches a new observer tied to the activity's
            // lifecycle.
            recharge.viewModel.checkout(params).observe(recharge,RechargeTokenObserver(recharge))
        } else {
            Toast.makeText(recharge, recharge.resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG).show()
        }



    }
}
