/*
 * Shows the cart count badge and, when a location has been recorded and the device is online,
 * requests the best offers near that location. onViewCreated builds a MainViewModel through
 * AppViewModelFactory backed by the Retrofit API service, fills the badge from Hawk storage, sends
 * the offers request and attaches the cart click handler. The offers result goes to
 * OffersObserver, which is given this fragment. onResume reloads the badge, so count changes made
 * on other screens show up when the user comes back.
 */
package app.ui.orders

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R
import java.util.HashMap

class CartFragment : Fragment() {
    lateinit var viewModel: MainViewModel
    override fun onResume() {
        // The default "0" is used when no count has been stored.
        requireView().findViewById<TextView>(R.id.actionbar_carttextview).text=Hawk.get<String>("Cart_count", "0")
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiRepository = ApiRepository(RetrofitClient.apiService)
        viewModel =
            ViewModelProvider(this, AppViewModelFactory(apiRepository))[MainViewModel::class.java]
        requireView().findViewById<TextView>(R.id.actionbar_carttextview).text=Hawk.get<String>("Cart_count", "0")
        // If HomeFragment.latitude is empty, no request is made and no toast is shown, but the
        // cart click listener below is still attached.
        if (HomeFragment.latitude!=""){
            if (checkConnectivity()){
                val map = HashMap<String, String>()
                map["latitude"] = HomeFragment.latitude
                map["longitude"] = HomeFragment.longitude
                // The progress layout is shown before the request starts; nothing in this class
                // hides it again.
                requireView().findViewById<LinearLayout>(R.id.progress_home).visibility=View.VISIBLE

                // The fragment itself is the lifecycle owner, so results are delivered only while
                // the fragment is at least started.
                viewModel.bestOffers(map).observe(
                    this,
                    OffersObserver(this@CartFragment)
                )

            } else
                Toast.makeText(requireContext(), resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG)
                    .show()
        }
       requireView().findViewById<View>(R.id.cart_layout).setOnClickListener(OffersCartClickListener(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_offers_page, container, false)
    }

    /**
     * Returns true only if there is an active network and it reports both available and connected.
     * Any exception from the service lookup or the cast is printed and the result stays false.
     */
    private fun checkConnectivity(): Boolean {
        var enabled = false
        val context = requireContext()
        try {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connManager.activeNetworkInfo
            enabled = activeNetworkInfo != null && activeNetworkInfo.isAvailable &&
                    activeNetworkInfo.isConnected
        } catch (e: java.lang.Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        return enabled
    }
}
