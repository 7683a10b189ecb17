/*
 * Handles the coupon button on the payment screen. It reads the coupon text from the fragment's
 * view, and if the text is longer than two characters and a network is up, it shows the progress
 * layout and runs a CouponValueRequest on the IO dispatcher through a liveData builder. A
 * CouponObserver watches the result with the fragment's view lifecycle owner, so observation ends
 * with the view. Shorter input shows a toast instead.
 */
package app.address.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.liveData
import app.viewmodel2.CouponValueRequest
import com.prirara.wafierplus.R
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

class CouponApplyListener(private val fragment:PaymentFragment) : View.OnClickListener {

    override fun onClick(it: View) {
        // Input of two characters or fewer, including empty, goes to the toast: "AB" is rejected
        // and "ABC" goes on. With no connection the tap does nothing visible.
        if (fragment.requireView().findViewById<EditText>(R.id.et_coupn).text.toString().length > 2) {
            if (checkConnectivity(fragment.requireContext())) {
                fragment.requireView().findViewById<LinearLayout>(R.id.progress_home).visibility =
                    View.VISIBLE
                val params = HashMap<String, String>()
                params["coupon"] = fragment.requireView().findViewById<EditText>(R.id.et_coupn).text.toString()
                if (fragment.usingCart)
                    // total_cost is sent only in cart mode and relies on ProductsFragment.cartUser
                    // being set, since the !! throws otherwise.
                    params["total_cost"] = ProductsFragment.cartUser!!.totalCost.toString()
                val request = CouponValueRequest(fragment.viewModel,  params)
                liveData(Dispatchers.IO, block = request)
                    .observe(fragment.viewLifecycleOwner, CouponObserver(fragment))
            }
        } else {
            Toast.makeText(
                fragment.requireContext(),
                fragment.resources.getString(R.string.Enteryourcoup),
                Toast.LENGTH_LONG
            ).show()

        }
    }

    private fun checkConnectivity(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // True only with an active network that is both available and connected. Any exception
            // is printed and also yields false.
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: ${e.message}")
            false
        }
    }

}
