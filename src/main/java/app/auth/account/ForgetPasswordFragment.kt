/*
 * Shows the forgot-password screen. onCreateView inflates the layout first, and onViewCreated then
 * relies on that view through requireView(). onViewCreated builds a MainViewModel backed by a
 * Retrofit ApiRepository, switches the country code picker between Arabic and English from the
 * saved language, and passes the fragment itself to the back and send listeners.
 */
package app.auth.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.preferences.AppPreferences
import com.hbb20.CountryCodePicker
import com.prirara.wafierplus.R

class ForgetPasswordFragment : Fragment() {

    /**
     * Not assigned in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phone: String
    lateinit var viewModel: MainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiService = RetrofitClient.apiService
        val apiRepository = ApiRepository(apiService)
        // The ViewModel is scoped to this fragment, so the factory builds a MainViewModel only
        // once and later calls return that same instance.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(apiRepository)).get(MainViewModel::class.java)
        // Only the exact value "ar" selects Arabic; any other value, including the "en" default
        // used when the key is missing, falls back to English.
        val isArabic = (AppPreferences.get("language_app", "en") as String == "ar")

        // Apply the app language to the country code picker
        val ccp = requireView().findViewById<CountryCodePicker>(R.id.ccp)
        val language = if (isArabic) CountryCodePicker.Language.ARABIC else CountryCodePicker
            .Language.ENGLISH
        ccp.changeDefaultLanguage(language)
        // Set OnClickListeners for various views in the layout
        requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener(
            DismissFragmentClickListener(this))
        // Listeners hold the fragment instance, not copies of its fields, so they see viewModel as
        // assigned above.
        requireView().findViewById<Button>(R.id.btn_send).setOnClickListener(
            PhoneEntryClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_forget_password, container, false)
        return view
    }

}
