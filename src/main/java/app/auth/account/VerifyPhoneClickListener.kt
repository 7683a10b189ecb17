/*
 * Handles a tap on the verify-phone page. It puts the page's phone into a "phone" request map and
 * checks the active network. If a connection is reported, it shows the progress layout and calls
 * viewModel.sendCode, observing the result with VerifyPhoneStatusObserver tied to the page.
 * Otherwise it shows a network toast.
 */
package app.auth.account

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage

class VerifyPhoneClickListener(val page: VerifyPhonePage) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Inside this block, this is the page, so getSystemService, findViewById, viewModel and
        // the observe owner all refer to it.
        with(page) {
            val params = HashMap<String, String>()
            // Read at click time, so the request uses whatever phone holds when tapped.
            params["phone"] = phone
            var connected = false
            try {
                val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null with no active network, so the let block is skipped
                // and connected stays false.
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                networkInfo?.let {
                    if (it.isAvailable && it.isConnected) {
                        connected = true
                    }
                }
            } catch (e: Exception) {
                // A failed lookup or cast is treated the same as no connection.
                println("CheckConnectivity Exception: " + e.message)
                connected = false
            }
            if (connected) {
                findViewById<LinearLayout>(R.id.progress).visibility = View.VISIBLE
                // Each tap attaches another observer to the returned LiveData, and the progress
                // layout is shown before the result arrives.
                viewModel.sendCode(params).observe(this, VerifyPhoneStatusObserver(this))
            } else {
                Toast.makeText(this, getResources().getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
            }
        }
    }
}
