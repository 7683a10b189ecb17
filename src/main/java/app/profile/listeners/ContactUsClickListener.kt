/*
 * Checks the ContactUs form, where the name, phone and problem fields each need at least three
 * characters as counted by UiHelper.getTextLength. Only the first failing field gets an error and
 * focus. Valid input becomes a username/phone/message map. The map is sent through SendContactTask
 * on the IO dispatcher only when a network is connected, and ContactUsSubmitObserver receives the
 * result; when offline, a toast is shown instead.
 */
package app.profile.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import app.ui.helpers.UiHelper
import app.viewmodel2.SendContactTask
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.morepages.ContactUs
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.liveData

class ContactUsClickListener(val activity: ContactUs) : View.OnClickListener {
    override fun onClick(v: View?) {
        var cancel = false
        if (UiHelper.getTextLength(activity.findViewById(R.id.et_name)) < 3) {
            cancel = true
            activity.findViewById<EditText>(R.id.et_name).error = activity.getString(R.string.PleaseEnterName)
            activity.findViewById<EditText>(R.id.et_name).requestFocus()
        } else if (UiHelper.getTextLength(activity.findViewById(R.id.et_email)) < 3) {
            cancel = true
            activity.findViewById<EditText>(R.id.et_email).error = activity.getString(R.string.PleaseEnterPhone)
            activity.findViewById<EditText>(R.id.et_email).requestFocus()
        } else if (UiHelper.getTextLength(activity.findViewById(R.id.problem)) < 3) {
            cancel = true
            activity.findViewById<EditText>(R.id.problem).error = activity.getString(R.string.youtproblem)
            activity.findViewById<EditText>(R.id.problem).requestFocus()
        }

        if (!cancel) {
            // The map takes each field's text exactly as entered.
            val params = HashMap<String, String>()
            params["username"] = activity.findViewById<EditText>(R.id.et_name).text.toString()
            params["phone"] = activity.findViewById<EditText>(R.id.et_email).text.toString()
            params["message"] = activity.findViewById<EditText>(R.id.problem).text.toString()
            var connected = false
            try {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                // If this throws, connected stays false and the offline toast is shown.
                connected = activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
            } catch (ex: Exception) {
                println("CheckConnectivity Exception: " + ex.message)
            }
            if (connected) {
                activity.findViewById<LinearLayout>(R.id.progress_offe5rs).visibility = View.VISIBLE
                // Each click builds and observes a new LiveData, so every valid click sends
                // another request.
                liveData(Dispatchers.IO, block = SendContactTask(activity.viewModel, params)).observe(activity, ContactUsSubmitObserver(activity))
            }else {
                Toast.makeText(activity, activity.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
            }

        }
    }
}
