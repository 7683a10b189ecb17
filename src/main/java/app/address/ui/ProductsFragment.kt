/*
 * Shows a cart screen that fills its list either from locally held order data or from a network
 * cart request. onViewCreated builds the MainViewModel and then chooses a path. When the Hawk
 * "order_type" flag is true, it shows the store header and binds MagicOrder.listItems without any
 * request. Otherwise loadCart checks connectivity and runs GetCartRequest on the IO dispatcher,
 * and CartDetailsObserver receives the result. onViewCreated also publishes a CartUpdateListener
 * in the companion, so other code can send UpdateCartRequest calls through this fragment. That
 * listener exists only once onViewCreated has run.
 */
package app.address.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cart.list.CartAdapter
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.GetCartRequest
import app.viewmodel2.MainViewModel
import app.viewmodel2.UpdateCartRequest

import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.GetCartModel
import com.prirara.wafierplus.ui.magic.MagicOrder

import kotlinx.coroutines.Dispatchers

class ProductsFragment : Fragment() {

    /**
     * Assigned in onViewCreated, and both loadCart and the published listener read it, so neither
     * may run before the view is created.
     */
    lateinit var viewModel: MainViewModel


    companion object {

        /**
         * Static, so it holds the listener from the most recent onViewCreated. Reading it before
         * any fragment view has been created throws UninitializedPropertyAccessException.
         */
        lateinit var updateCart: CartUpdateListener

        @JvmStatic
        fun getCartUpdateListener(): CartUpdateListener {
            return updateCart
        }

        @JvmField
        var cartUser: GetCartModel.CartUser? = null


    }

    interface CartUpdateListener {
        /**
         * The implementation copies type and id unchanged into the request body under the "type"
         * and "cart_item_id" keys.
         */
        fun updateCartItem(type: String, id: String)
    }

    @SuppressLint("SetTextI18n")
    fun loadCart() {
        val context = requireContext()
        // This counts as online only when there is an active network that is both available and
        // connected. Any exception raised during the lookup is treated as offline.
        val connected = try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (connected) {
            // The progress view is made visible here, and this method never hides it again.
            requireView().findViewById<LinearLayout>(R.id.progress_home).visibility = View.VISIBLE



            // Each call builds a new LiveData whose block runs on Dispatchers.IO once it is
            // observed. Using viewLifecycleOwner stops delivery when the view is destroyed.
            liveData(Dispatchers.IO, block = GetCartRequest(viewModel))
                .observe(viewLifecycleOwner, CartDetailsObserver(this))



        } else {
            // When offline, only a toast is shown, the cart list is left untouched and no progress
            // appears.
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProviders.of(this, factory) scopes the view model to this fragment, so the
        // factory is used only when no instance exists yet.
        viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory(ApiRepository(RetrofitClient.apiService))
        ).get(MainViewModel::class.java)





        // Hawk returns the default false when the key is unset, so the network path is the
        // fallback.
        if (Hawk.get("order_type", false)) {

            requireView().findViewById<RelativeLayout>(R.id.rec).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btn_confrimd).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.no_rel).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.hj).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_shop_name).text = MagicOrder.storeName
            // The time field always shows the fixed not-available string on this path.
            requireView().findViewById<TextView>(R.id.tx_time).text = resources.getString(R.string.notavaiable)

            // Picasso loads a local drawable, uses the logo as both placeholder and error image,
            // and passes no callback.
            val logoRequest: RequestCreator = Picasso.get().load(R.drawable.magic)
            logoRequest.placeholder(R.drawable.logo)
            logoRequest.error(R.drawable.logo)
            logoRequest.into(requireView().findViewById<ImageView>(R.id.img_shop_logo), null)


            requireView().findViewById<RecyclerView>(R.id.rec_cart).layoutManager =
                LinearLayoutManager(requireContext())

            // The adapter reads MagicOrder.listItems directly. The list is set once here and is
            // not refreshed by this fragment.
            requireView().findViewById<RecyclerView>(R.id.rec_cart).adapter =
                CartAdapter(requireContext(), MagicOrder.listItems, false)


        } else {
            loadCart()
        }

        // The listener is replaced on every onViewCreated and captures this fragment. A call made
        // after the view is gone fails in requireContext or requireView with
        // IllegalStateException.
        updateCart = object : CartUpdateListener {
            override fun updateCartItem(type: String, id: String) {
                val context = requireContext()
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
                    requireView().findViewById<LinearLayout>(R.id.progress_home).visibility = View.VISIBLE

                    // For example, updateCartItem("plus", "12") sends {cart_item_id=12,
                    // type=plus}.
                    var body = HashMap<String, String>()
                    body["cart_item_id"] = id
                    body["type"] = type


                    // Unlike loadCart, this observes with the fragment itself as owner, so
                    // delivery follows the fragment's lifecycle rather than the view's.
                    liveData(Dispatchers.IO, block = UpdateCartRequest(viewModel, body))
                        .observe(this@ProductsFragment, CartCountObserver(this@ProductsFragment))




                } else {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.PleaseChecknetwork),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        }

        // The confirm button gets its listener on both paths, whether or not it was made visible
        // above.
        requireView().findViewById<Button>(R.id.btn_confrimd).setOnClickListener(AddressStepClickListener.INSTANCE)


    }








    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_products, container, false)
    }




}
