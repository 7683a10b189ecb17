/*
 * Shows the login screen. After onCreateView inflates the login layout, onViewCreated wires it up.
 * It builds a MainViewModel through AppViewModelFactory from a Retrofit-backed ApiRepository and
 * applies the stored app language to the country code picker. It then attaches five click
 * listeners, for skip, register, join, forgot password and login. Each listener receives this
 * fragment, so they all share its viewModel and phone fields.
 */
package app.auth.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.preferences.AppPreferences
import com.hbb20.CountryCodePicker
import com.prirara.wafierplus.R

class LoginFragment : Fragment() {
    /**
     * Declared but never assigned here; any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phone: String
    lateinit var viewModel: MainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiService = RetrofitClient.apiService
        val apiRepository = ApiRepository(apiService)
        // Repeated calls within the same fragment scope return the cached MainViewModel, so the
        // new repository built above goes unused after the first creation.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(apiRepository)).get(MainViewModel::class.java)
        // The preference value is cast to String, and a non-String stored value would throw
        // ClassCastException. A missing key yields "en", which means English.
        val isArabic = (AppPreferences.get("language_app", "en") as String == "ar")

        // Apply the app language to the country code picker
        val ccp = requireView().findViewById<CountryCodePicker>(R.id.ccp)
        val language = if (isArabic) CountryCodePicker.Language.ARABIC else CountryCodePicker.Language.ENGLISH
        ccp.changeDefaultLanguage(language)

        // Set OnClickListeners for various views in the layout
        requireView().findViewById<TextView>(R.id.btn_skip).setOnClickListener(GoHomeClickListener(this))
        requireView().findViewById<TextView>(R.id.btn_register).setOnClickListener(OpenRegistrationClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_join).setOnClickListener(OpenSignupClickListener(this))
        requireView().findViewById<TextView>(R.id.t_forgetpassowrd).setOnClickListener(ReplaceMainContentClickListener(this))
        requireView().findViewById<Button>(R.id.btn_logi).setOnClickListener(LoginClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is not attached here; the fragment manager adds it to container.
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        return view
    }
}
