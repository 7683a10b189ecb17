/*
 * Takes a phone number from ForgetPasswordFragment. When the number has more than 7 characters, it
 * strips one leading zero and prepends the picker's country code. It then sends the result as the
 * phone parameter through the view model's sendCode, whose returned observable is watched by a
 * PhoneVerifyObserver on the fragment's lifecycle. Input that is too short puts an error and focus
 * on the field, and having no network shows a toast.
 */
package app.auth.account

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.hbb20.CountryCodePicker
import com.prirara.wafierplus.R

class PhoneEntryClickListener(private val phoneEntryFragment: ForgetPasswordFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // The raw text is stored on the fragment before validation, so phone keeps the entry even
        // when it is rejected.
        phoneEntryFragment.phone =
            (phoneEntryFragment.view?.findViewById<View>(R.id.et_mobile) as EditText).text.toString()
        // The number needs 8 or more characters, measured before the leading zero is dropped. So
        // "01234567" passes and becomes "1234567" with the country code in front.
        if (phoneEntryFragment.phone.length > 7) {
            // Drop the leading zero before the country code is prepended
            if (phoneEntryFragment.phone.startsWith("0")) {
                phoneEntryFragment.phone =
                    (phoneEntryFragment.view
                        ?.findViewById<View>(R.id.et_mobile) as EditText).text.toString()
                        .substring(1)
            }
            phoneEntryFragment.phone =
                (phoneEntryFragment.view
                    ?.findViewById<View>(R.id.ccp) as CountryCodePicker)
                    .selectedCountryCodeWithPlus + phoneEntryFragment.phone
            val params = HashMap<String, String>()
            params["phone"] = phoneEntryFragment.phone
            // A null active network or any lookup exception counts as offline.
            val connected = try {
                val connectivityManager = phoneEntryFragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
            } catch (ex: Exception) {
                System.out.println("CheckConnectivity Exception: " + ex.message)
                false
            }

            if (connected) {
                (phoneEntryFragment.view?.findViewById<View>(R.id.progres) as LinearLayout).visibility =
                    View.VISIBLE
                // No liveData block is built here; the observable comes straight from the view
                // model's sendCode with the params map.
                phoneEntryFragment.viewModel.sendCode(params)
                    .observe(phoneEntryFragment, PhoneVerifyObserver(phoneEntryFragment))
            } else {
                Toast.makeText(
                    phoneEntryFragment.requireContext(),
                    phoneEntryFragment.resources.getString(R.string.PleaseChecknetwork),
                    Toast.LENGTH_LONG
                ).show()
            }

        } else {

            (phoneEntryFragment.view
                ?.findViewById<View>(R.id.et_mobile) as EditText).error =
                phoneEntryFragment.resources.getString(R.string.PleaseEnterPhone)
            (phoneEntryFragment.view
                ?.findViewById<View>(R.id.et_mobile) as EditText).requestFocus()
        }
    }

}
