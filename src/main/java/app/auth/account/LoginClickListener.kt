/*
 * Checks the phone and password fields of LoginFragment and rebuilds the phone number in
 * international form. When a network is reported connected, it sends the phone, the password and
 * the stored device token through the login call on the view model's repository. An
 * AuthResultObserver tied to the fragment's lifecycle receives the result of that IO-dispatcher
 * liveData block. The normalized phone is also written to the fragment's phone property.
 */
package app.auth.account

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.liveData
import app.preferences.AppPreferences
import app.repository.login
import app.ui.helpers.UiHelper
import com.hbb20.CountryCodePicker
import com.prirara.wafierplus.R
import kotlinx.coroutines.Dispatchers

class LoginClickListener(private val loginFragment: LoginFragment) : View.OnClickListener {

    /**
     * Every view lookup uses loginFragment.view with a safe call followed by a non-null cast. This
     * handler therefore must run while the fragment's view exists, because with no view the cast
     * throws.
     */
    override fun onClick(v: View?) {
        var valid = false

        // A phone number below 7 characters is rejected. Its error is set on the EditText, but
        // focus goes to the til_phone_login RelativeLayout. The password check, which needs 6 or
        // more characters, runs only after the phone passes.
        if (UiHelper.getTextLength(loginFragment.view?.findViewById<View>(R.id.et_phone_Login) as EditText) < 7) {
            (loginFragment.view
                ?.findViewById<View>(R.id.et_phone_Login) as EditText).error =
                loginFragment.resources.getString(R.string.PleaseEnterPhone)
            (loginFragment.view
                ?.findViewById<View>(R.id.til_phone_login) as RelativeLayout).requestFocus()
        } else if (UiHelper.getTextLength(loginFragment.view?.findViewById<View>(R.id.et_password_login) as EditText) < 6) {
            (loginFragment.view
                ?.findViewById<View>(R.id.et_password_login) as EditText).error =
                loginFragment.resources.getString(R.string.PleaseEnterPasswordvl)
            (loginFragment.view
                ?.findViewById<View>(R.id.et_password_login) as EditText).requestFocus()
        } else {
            valid = true
        }

        if (valid) {

            loginFragment.phone =
                (loginFragment.view
                    ?.findViewById<View>(R.id.et_phone_Login) as EditText).text.toString()

            // Drop the leading zero before the country code is prepended
            if (loginFragment.phone.startsWith("0")) {
                loginFragment.phone =
                    (loginFragment.view
                        ?.findViewById<View>(R.id.et_phone_Login) as EditText).text.toString()
                        .substring(1)
            }
            // Only one leading zero is removed before the code is prepended. For example,
            // "07911123456" with the picker on "+44" becomes "7911123456" and then
            // "+447911123456".
            loginFragment.phone =
                (loginFragment.view
                    ?.findViewById<View>(R.id.ccp) as CountryCodePicker).selectedCountryCodeWithPlus + loginFragment.phone
            val params = HashMap<String, String>()
            params["phone"] = loginFragment.phone
            params["password"] =
                (loginFragment.view
                    ?.findViewById<View>(R.id.et_password_login) as EditText).text.toString()
            // This reads the token saved under Device_TOKEN_KEY. If no token is stored, toString
            // on the null value yields the text "null", which is sent as the device_token.
            params["device_token"] =
                (AppPreferences["Device_TOKEN_KEY", null] as String?).toString()
            // A null active network, or any exception thrown during the lookup, counts as offline
            // and leads to the toast below.
            val connected = try {
                val connectivityManager = loginFragment
                    .requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
            } catch (ex: Exception) {
                println("CheckConnectivity Exception: " + ex.message)
                false
            }
            if (connected) {
                (loginFragment.view
                    ?.findViewById<View>(R.id.proress) as LinearLayout).visibility = View.VISIBLE
                val viewModel = loginFragment.viewModel
                // The repository call runs on the IO dispatcher, and its result reaches the
                // observer only while the fragment is at least started. Each click starts a new
                // request.
                liveData(Dispatchers.IO) { emit(viewModel.repository.login(params)) }
                    .observe(loginFragment, AuthResultObserver(loginFragment))
            } else {
                Toast.makeText(
                    loginFragment.requireContext(),
                    loginFragment.resources.getString(R.string.PleaseChecknetwork),
                    Toast.LENGTH_LONG
                ).show()
            }


        }
    }

}
