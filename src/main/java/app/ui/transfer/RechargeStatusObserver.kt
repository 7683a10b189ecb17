/*
 * Handles the result of a recharge status check and, on success, posts the wallet transaction
 * result. Resources arrive as LOADING, ERROR or SUCCESS, and the shared progress_offers spinner is
 * shown or hidden to match. A successful reply with status 200 copies the checkout id and amount
 * into the RechargeWallet. It then builds a second request from those fields plus the wallet's
 * transactionType and sends it through HomePage's view model, whose replies go to
 * RechargeResultObserver. This observer therefore sits between the checkout status call and the
 * final result post.
 */
package app.ui.transfer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import app.network.resource.Resource
import app.network.resource.Status
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.ChechStatusModel
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.wallet.RechargeWallet
import java.util.HashMap

class RechargeStatusObserver(private val recharge: RechargeWallet): Observer<Any?>{
    override fun onChanged(t: Any?) {

        // A null value is ignored; anything that is not a Resource fails the cast.
        val resource =  t as Resource<*>?
        if (resource != null) {
        when(resource.status){
            // loading
            Status.LOADING -> {
                recharge.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE

            }
            // error
            Status.ERROR -> {

                // Errors are only logged and the spinner hidden; nothing is shown to the user.
                Log.e("error",resource.message.toString())
                recharge.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.GONE

            }
            // success
            Status.SUCCESS -> {
                recharge.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.GONE
                // The payload must be a non-null ApiResponse; any status other than 200 stops here
                // with the spinner already hidden.
                if ((resource.data as ApiResponse<*>?)!!.status == 200){
                    // The returned id goes into checkoutId and the returned amount into amount.
                    // The result request below reads them back in this pairing.
                    recharge.checkoutId = ((resource.data as ApiResponse<*>).data as ChechStatusModel?)!!.id
                    recharge.amount = ((resource.data as ApiResponse<*>).data as ChechStatusModel).amount


                        // Same connectivity test as the checkout tap: an active, available and
                        // connected network, with any exception counted as offline.
                        val checkOnline = try {
                            val connectivityManager = recharge.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected

                        } catch (e: Exception) {
                            println("CheckConnectivity Exception: " + e.message)
                            false
                        }


                        if (checkOnline) {
                            val   params =  HashMap<String, String>()
                            params["transaction_amount"]=recharge.amount
                            params["transaction_id"]=recharge.checkoutId
                            params["transaction_type"]=recharge.transactionType

                            recharge.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                            HomePage.viewModel.postWalletResult(params).observe(recharge,RechargeResultObserver(recharge))
                        } else {
                            Toast.makeText(HomePage.activity, recharge.resources.getString(R.string.PleaseChecknetwork) , Toast.LENGTH_LONG).show()
                        }

                }
            }
        }
        }

    }
}
