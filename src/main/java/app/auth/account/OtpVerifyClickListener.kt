/*
 * Reads the code typed into the OtpView. When it has at least 4 characters and a network is
 * reported connected, it sends the code as the code parameter through the verifyCode call on the
 * repository, on the IO dispatcher. A VerifyPhoneObserver bound to VerifyPhonePage receives the
 * result. A short code and a missing network each end in a long toast.
 */
package app.auth.account

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.liveData
import app.repository.verifyCode
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage
import com.mukesh.OtpView
import kotlinx.coroutines.Dispatchers

class OtpVerifyClickListener(private val verifyPhonePage: VerifyPhonePage) : View.OnClickListener {


    override fun onClick(v: View?) {
        val resultText = verifyPhonePage.findViewById<OtpView>(R.id.emailET).text.toString()
        // A length greater than 3 means 4 or more characters pass, so "123" gets the Pleasevercde
        // toast. No upper bound or digit check is made here.
        if (resultText.length > 3) {
            val params = HashMap<String, String>()
            params["code"] =
                verifyPhonePage.findViewById<OtpView>(R.id.emailET).text.toString()
            // A null active network or any lookup exception gives false, which shows the
            // PleaseChecknetwork toast.
            val connected = try {
                val connectivityManager =
                    verifyPhonePage.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
            } catch (ex: Exception) {
                println("CheckConnectivity Exception: " + ex.message)
                false
            }
            if (connected) {
                // The progress layout becomes visible before the request starts.
                verifyPhonePage.findViewById<LinearLayout>(R.id.progress).visibility =
                    View.VISIBLE
                val viewModel = verifyPhonePage.viewModel
                // Each tap builds a new LiveData, so repeated taps send the code again. The result
                // is delivered only while the page is at least started.
                liveData(Dispatchers.IO) { emit(viewModel.repository.verifyCode(params)) }
                    .observe(
                        verifyPhonePage,
                        VerifyPhoneObserver(verifyPhonePage)
                    )
            } else {
                Toast.makeText(
                    verifyPhonePage, verifyPhonePage
                        .resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG
                )
                    .show()
            }

        } else {
            Toast.makeText(
                verifyPhonePage, verifyPhonePage
                    .resources.getString(R.string.Pleasevercde), Toast.LENGTH_LONG
            ).show()
        }
    }
}
