/*
 * Checks the new password and its confirmation on the ChangePassword page. When both pass and a
 * network is reported connected, it sends the two values through the changePassword call on the
 * page view model's repository. That call runs inside a liveData block on the IO dispatcher, and
 * the single result it emits goes to a ChangePasswordObserver bound to the page's lifecycle. A
 * failed check puts an error and focus on the password field, and having no network shows a long
 * toast instead.
 */
package app.auth.account

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.liveData
import app.repository.changePassword
import app.ui.helpers.UiHelper
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.common.auth.ChangePassword
import kotlinx.coroutines.Dispatchers

class ChangePasswordClickListener(private val changePasswordPage: ChangePassword) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        var valid = false
        // The checks run in order and stop at the first failure. A length below 6 from
        // UiHelper.getTextLength is rejected, so 5 characters fail and 6 pass. The mismatch check
        // runs only once the length is accepted.
        if (UiHelper.getTextLength(changePasswordPage.findViewById<View>(R.id.et_password) as EditText) < 6) {
            (changePasswordPage.findViewById<View>(R.id.et_password) as EditText).error =
                changePasswordPage.resources.getString(R.string.PleaseEnterPasswordvl)
            (changePasswordPage.findViewById<View>(R.id.et_password) as EditText).requestFocus()
        } else if ((changePasswordPage.findViewById<View>(R.id.et_password) as EditText).text.toString() !=
            (changePasswordPage.findViewById<View>(R.id.et_confrimpassword) as EditText).text.toString()
        ) {
            (changePasswordPage.findViewById<View>(R.id.et_password) as EditText).error =
                changePasswordPage.resources.getString(R.string.passwordnot)
            (changePasswordPage.findViewById<View>(R.id.et_password) as EditText).requestFocus()
        } else {
            valid = true
        }

        // Both fields are read again here rather than kept from the checks, and both are sent
        // under separate keys.
        if (valid) {
            val params = HashMap<String, String>()
            params["password"] =
                (changePasswordPage.findViewById<View>(R.id.et_password) as EditText).text.toString()
            params["password_confirmation"] =
                (changePasswordPage.findViewById<View>(R.id.et_confrimpassword) as EditText).text.toString()

            // A null active network gives false, and so does any exception thrown during the
            // lookup. Both cases lead to the PleaseChecknetwork toast.
            val connected = try {
                val connectivityManager = changePasswordPage
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
            } catch (ex: Exception) {
                System.out.println("CheckConnectivity Exception: " + ex.message)
                false
            }
            if (connected) {
                // The progress layout is made visible before the request starts.
                changePasswordPage.findViewById<LinearLayout>(R.id.progres).visibility =
                    View.VISIBLE
                val viewModel = changePasswordPage.viewModel
                // Each click builds a new LiveData, so two taps start two requests. The block
                // starts once the page is an active lifecycle owner, and its result reaches the
                // observer only while the page is at least started.
                liveData(Dispatchers.IO) { emit(viewModel.repository.changePassword(params)) }
                    .observe(changePasswordPage, ChangePasswordObserver(changePasswordPage))
            } else {
                Toast.makeText(
                    changePasswordPage,
                    changePasswordPage.resources.getString(R.string.PleaseChecknetwork),
                    Toast.LENGTH_LONG
                ).show()
            }


        }


    }

}
