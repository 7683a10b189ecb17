/*
 * Shows the registration screen. onViewCreated creates the fragment-scoped MainViewModel and
 * localizes the country code picker from the stored language. It then wires the back, login-page,
 * terms checkbox and sign-up controls to listener objects that each receive this fragment.
 * fullName, phone, viewModel and termsAccepted are the shared fields those listeners can reach.
 */
package app.auth.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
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

class RegisterFragment : Fragment() {
    /**
     * Not assigned in this class; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fullName: String
    lateinit var phone: String
    lateinit var viewModel: MainViewModel
    /**
     * Exposed as a plain public field for Java callers. It starts false regardless of the
     * checkbox's initial state in the layout.
     */
    @JvmField var termsAccepted: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiService = RetrofitClient.apiService
        val apiRepository = ApiRepository(apiService)
        // The factory is needed because MainViewModel is built with an ApiRepository. The same
        // fragment gets the cached instance on later calls.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(apiRepository)).get(MainViewModel::class.java)
        // Any stored value other than "ar", or a missing key (default "en"), gives English.
        val isArabic = (AppPreferences.get("language_app", "en") as String == "ar")

        // Apply the app language to the country code picker
        val ccp = requireView().findViewById<CountryCodePicker>(R.id.ccp)
        val language = if (isArabic) CountryCodePicker.Language.ARABIC else CountryCodePicker.Language.ENGLISH
        ccp.changeDefaultLanguage(language)

        // Set OnClickListeners for various views in the layout
        requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener(CancelClickListener(this))
        requireView().findViewById<TextView>(R.id.btn_loginPage).setOnClickListener(ReturnToPreviousClickListener(this))
        // Uses a checked-change listener rather than a click listener, so it fires on programmatic
        // toggles as well as taps.
        requireView().findViewById<CheckBox>(R.id.tchk_terms).setOnCheckedChangeListener(TermsCheckedListener(this))
        requireView().findViewById<Button>(R.id.btn_signup).setOnClickListener(SignUpClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false; the fragment manager attaches this view.
        val view = inflater.inflate(R.layout.fragment_register, container, false)
        return view
    }
}
