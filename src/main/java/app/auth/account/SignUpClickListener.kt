/*
 * Checks the RegisterFragment form field by field, then checks that the terms are accepted. It
 * then builds the registration parameters and, if a network is reported connected, sends them
 * through the register call on the view model's repository. The checks form one else-if chain, so
 * only the first failing field gets an error and focus. The phone is normalized to international
 * form and stored on the fragment, and the result of the IO-dispatcher liveData block goes to a
 * VerifyResultObserver bound to the fragment's lifecycle.
 */
package app.auth.account

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.liveData
import app.preferences.AppPreferences
import app.repository.register
import app.ui.helpers.UiHelper
import com.hbb20.CountryCodePicker
import com.prirara.wafierplus.R
import kotlinx.coroutines.Dispatchers
import java.util.regex.Pattern

class SignUpClickListener(private val signUpFragment: RegisterFragment) : View.OnClickListener {


    override fun onClick(view: View?) {
        var valid = false
        // A username below 4 characters fails. UiHelper.setErrorResource returns a view that is
        // used to find the field again for focus. The !! throws if that view is null, which is
        // true of every branch below.
        if (UiHelper.getTextLength(signUpFragment.view?.findViewById<View>(R.id.et_username) as EditText) < 4) {
            val view =
                UiHelper.setErrorResource(
                    signUpFragment,
                    R.string.PleaseEnterName,
                    signUpFragment.view?.findViewById<View>(R.id.et_username) as EditText
                )
            view!!.findViewById<EditText>(R.id.et_username).requestFocus()
        } else if ((signUpFragment.view?.findViewById<View>(R.id.et_mail) as EditText).text.toString()
                .isEmpty()
        ) {
            // This branch is reached only when the email text is empty. Text made only of spaces
            // is not empty here, so it goes on to the pattern check and fails there.
            val view =
                UiHelper.setErrorResource(
                    signUpFragment,
                    R.string.PleaseEnterEmail,
                    signUpFragment.view?.findViewById<View>(R.id.et_mail) as EditText
                )
            view!!.findViewById<EditText>(R.id.et_mail).requestFocus()
        } else if (!Pattern.compile("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                .matcher(
                    (signUpFragment.view?.findViewById<View>(R.id.et_mail) as EditText).text
                        .toString()
                ).matches()
        ) {
            val view =
                UiHelper.setErrorResource(
                    signUpFragment,
                    R.string.PleaseEnterValidEmail,
                    signUpFragment.view?.findViewById<View>(R.id.et_mail) as EditText
                )
            view!!.findViewById<EditText>(R.id.et_mail).requestFocus()
        } else if (UiHelper.getTextLength(signUpFragment.view?.findViewById<View>(R.id.et_phone) as EditText) < 7) {
            val view = UiHelper.setErrorResource(
                signUpFragment,
                R.string.PleaseEnterPhone,
                signUpFragment.view?.findViewById<View>(R.id.et_phone) as EditText
            )
            view!!.findViewById<EditText>(R.id.et_phone).requestFocus()
        } else if (UiHelper.getTextLength(signUpFragment.view?.findViewById<View>(R.id.et_password) as EditText) < 6) {
            val view =
                UiHelper.setErrorResource(
                    signUpFragment,
                    R.string.PleaseEnterPasswordvl,
                    signUpFragment.view?.findViewById<View>(R.id.et_password) as EditText
                )
            view!!.findViewById<EditText>(R.id.et_password).requestFocus()
        } else if ((signUpFragment.view?.findViewById<View>(R.id.et_password) as EditText).text.toString() !=
            (signUpFragment.view?.findViewById<View>(R.id.et_confrimpassword) as EditText).text.toString()
        ) {
            val view =
                UiHelper.setErrorResource(
                    signUpFragment,
                    R.string.passwordnot,
                    signUpFragment.view?.findViewById<View>(R.id.et_password) as EditText
                )
            view!!.findViewById<EditText>(R.id.et_password).requestFocus()
        } else {
            valid = true
        }

        if (valid) {
            // Terms are checked only after every field passes, so a form that still has field
            // errors never shows the plzterms toast.
            if (signUpFragment.termsAccepted) {
                val params = HashMap<String, String>()
                params["name"] =
                    (signUpFragment.view?.findViewById<View>(R.id.et_username) as EditText).text.toString()
                params["email"] =
                    (signUpFragment.view?.findViewById<View>(R.id.et_mail) as EditText).text.toString()

                signUpFragment.phone =
                    (signUpFragment.view?.findViewById<View>(R.id.et_phone) as EditText).text.toString()
                // Drop the leading zero before the country code is prepended
                if (signUpFragment.phone.startsWith("0")) {
                    // Only a single leading zero is dropped, and the field is read again rather
                    // than trimming phone.
                    signUpFragment.phone =
                        (signUpFragment.view?.findViewById<View>(R.id.et_phone) as EditText).text.toString()
                            .substring(1)
                }
                // For example, "0791234567" with "+44" selected becomes "+44791234567". The result
                // is written to the fragment's phone before it is put in params.
                signUpFragment.phone =
                    (signUpFragment.view?.findViewById<View>(R.id.ccp) as CountryCodePicker).selectedCountryCodeWithPlus + signUpFragment.phone
                params["phone"] = signUpFragment.phone
                params["password"] =
                    (signUpFragment.view?.findViewById<View>(R.id.et_password) as EditText).text.toString()
                params["password_confirmation"] =
                    (signUpFragment.view?.findViewById<View>(R.id.et_confrimpassword) as EditText).text.toString()
                // When no token is stored under Device_TOKEN_KEY, toString on the null value sends
                // the text "null".
                params["device_token"] =
                    (AppPreferences["Device_TOKEN_KEY", null] as String?).toString()
                // Being offline and any exception in the lookup are treated the same way and lead
                // to the PleaseChecknetwork toast.
                val connected = try {
                    val connectivityManager = signUpFragment
                        .requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
                } catch (ex: Exception) {
                    println("CheckConnectivity Exception: " + ex.message)
                    false
                }
                if (connected) {
                    (signUpFragment.view
                        ?.findViewById<View>(R.id.progress) as LinearLayout).visibility = View.VISIBLE
                    val viewModel = signUpFragment.viewModel
                    // Each tap builds a new LiveData and so sends another registration. The block
                    // runs on the IO dispatcher, and its result reaches the observer only while
                    // the fragment is at least started.
                    liveData(Dispatchers.IO) { emit(viewModel.repository.register(params)) }
                        .observe(signUpFragment, VerifyResultObserver(signUpFragment))
                } else {
                    Toast.makeText(
                        signUpFragment.requireContext(),
                        signUpFragment.resources.getString(R.string.PleaseChecknetwork),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    signUpFragment.requireContext(),
                    signUpFragment.resources.getString(R.string.plzterms), Toast.LENGTH_LONG
                ).show()
            }


        }


    }

}
