/*
 * Lists the user's saved addresses and lets the user add one or move on to payment. loadAddresses
 * checks connectivity, shows a progress view and runs LoadAddressesTask on the IO dispatcher, with
 * AddressObserver receiving the result. Both onViewCreated and onResume call loadAddresses, so the
 * first display starts two requests and every later resume refreshes the list. The root view takes
 * focus so that AddressBackKeyListener receives hardware key events.
 */
package app.address.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.liveData

import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.LoadAddressesTask
import app.viewmodel2.MainViewModel

import com.prirara.wafierplus.R

import kotlinx.coroutines.Dispatchers

class SelectAddressFragment : Fragment() {

    /**
     * Set in onViewCreated, which always runs before onResume, so the loadAddresses call in
     * onResume sees it initialised.
     */
    lateinit var viewModel: MainViewModel


    fun loadAddresses() {
        val context = requireContext()
        // This counts as online only with an active network that is available and connected. An
        // exception during the lookup counts as offline.
        val connected = try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (connected) {
            requireView().findViewById<LinearLayout>(R.id.progress_address).visibility = View.VISIBLE

            // Each call creates its own LiveData and attaches another observer tied to the
            // fragment's lifecycle, not the view's.
            liveData(Dispatchers.IO, block = LoadAddressesTask(viewModel))
                .observe(this, AddressObserver(this))


        } else {
            // When offline, the progress view stays hidden and the current list is kept.
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory(ApiRepository(RetrofitClient.apiService))
        ).get(MainViewModel::class.java)


        // onResume follows right after this and calls loadAddresses again.
        loadAddresses()


        requireView().findViewById<Button>(R.id.btn_newaddress).setOnClickListener(AddAddressClickListener(this))


        requireView().findViewById<Button>(R.id.btn_confrimd).setOnClickListener(PaymentStepClickListener.INSTANCE)



        // Key events reach only a focused view, and focusableInTouchMode lets the root take focus
        // even in touch mode.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(AddressBackKeyListener(this))


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_select_address, container, false)
    }


    /**
     * The list is reloaded on every resume, and the reload starts before super.onResume runs.
     */
    override fun onResume() {

        loadAddresses()

        super.onResume()
    }

}
