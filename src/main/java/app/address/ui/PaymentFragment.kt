/*
 * Payment screen that shows either a magic order from MagicOrder or the user's cart from
 * ProductsFragment.cartUser, chosen by the Hawk flag "order_type". It also holds the state its
 * click listeners share. discountValue, couponId, usingCart and paymentMethod are public fields:
 * CouponApplyListener reads usingCart and the view model, and PaymentConfirmListener reads the
 * rest when building the order. onCreateView inflates the layout, and onViewCreated does all the
 * wiring, assigning viewModel before any listener is attached.
 */
package app.address.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.adapter.AddressAdapter
import app.cart.adapter.CartItemAdapter
import app.cart.list.CartAdapter
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.magic.MagicOrder
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso

class PaymentFragment : Fragment() {

    /**
     * Assigned in onViewCreated before the listeners that use it are set.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Sent as discount_value with every order; starts at 0.0.
     */
    @JvmField var discountValue = 0.0
    /**
     * Stays at NO_COUPON until a coupon is applied. The confirm tap omits coupon_id while it
     * matches.
     */
    @JvmField var couponId = NO_COUPON
    /**
     * True only in cart mode, where CouponApplyListener adds the cart total to the coupon request.
     */
    var usingCart = false
    /**
     * Sent as the payment field of both order kinds; starts as "Cash".
     */
    var paymentMethod = "Cash"

    companion object {
        /**
         * PaymentConfirmListener compares couponId with this on both order paths before adding
         * coupon_id.
         */
        const val NO_COUPON = 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory wraps a repository over RetrofitClient.apiService. ViewModelProviders scopes
        // the MainViewModel to this fragment, so it is kept across configuration changes.
        val retrofitService = ApiRepository(RetrofitClient.apiService)
        viewModel =
            ViewModelProviders.of(this, AppViewModelFactory(retrofitService))
                .get(MainViewModel::class.java)

        // Same flag as PaymentConfirmListener reads, so the screen shown and the order sent follow
        // one value.
        val isMagicOrder = Hawk.get("order_type", false)
        if (isMagicOrder) {
            requireView().findViewById<TextView>(R.id.txt_shop_name).text =
                MagicOrder.storeName
            requireView().findViewById<TextView>(R.id.tx_time).text =
                resources.getString(R.string.notavaiable)
            // Magic mode loads a bundled drawable instead of a shop logo URL, with the logo
            // drawable as placeholder and error image.
            var imgRequest = Picasso.get()
                .load(R.drawable.magic)
            imgRequest = imgRequest.placeholder(R.drawable.logo)
            imgRequest = imgRequest.error(R.drawable.logo)
            imgRequest.into(requireView().findViewById(R.id.img_shop_logo), null)

            // Total and subtotal are fixed at 0.0 in magic mode.
            requireView().findViewById<TextView>(R.id.totale).text =
                " 0.0" + resources.getString(R.string.SAR)

            requireView().findViewById<TextView>(R.id.sub_totale).text =
                "0.0 " + resources.getString(R.string.SAR)

            requireView().findViewById<RecyclerView>(R.id.rec_cart).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.rec_cart).adapter =
                CartAdapter(requireContext(), MagicOrder.listItems, true)

            requireView().findViewById<TextView>(R.id.t_select).text =
                AddressAdapter.selectedAddress.address
            usingCart = false
        } else {
            // Cart mode needs ProductsFragment.cartUser and its items set; the !! calls throw
            // otherwise.
            val cart = ProductsFragment.cartUser!!
            requireView().findViewById<TextView>(R.id.txt_shop_name).text = cart.name
            requireView().findViewById<TextView>(R.id.tx_time).text =
                cart.deliveryTime.toString() + " " + resources.getString(R.string.Min)
            var imgRequest = Picasso.get()
                .load(cart.logo)
            imgRequest = imgRequest.placeholder(R.drawable.logo)
            imgRequest = imgRequest.error(R.drawable.logo)
            imgRequest.into(requireView().findViewById(R.id.img_shop_logo), null)
            // Total and subtotal both show cart.totalCost, so 45.0 gives "45.0 " followed by the
            // currency string.
            requireView().findViewById<TextView>(R.id.totale).text =
                cart.totalCost.toString() + " " + resources.getString(R.string.SAR)

            requireView().findViewById<TextView>(R.id.sub_totale).text =
                cart.totalCost.toString() + " " + resources.getString(R.string.SAR)

            requireView().findViewById<RecyclerView>(R.id.rec_cart).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.rec_cart).adapter =
                CartItemAdapter(requireContext(), cart.items!!, true)

            requireView().findViewById<TextView>(R.id.t_select).text =
                AddressAdapter.selectedAddress.address
            // Read by CouponApplyListener to decide whether to send total_cost.
            usingCart = true

        }
        requireView().findViewById<TextView>(R.id.bnt_change).setOnClickListener(ChangeAddressClickListener.INSTANCE)
        // The root view takes focus in touch mode so that key events reach PaymentBackKeyListener.
        view.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(PaymentBackKeyListener(this@PaymentFragment))
        }
        // The cash, wallet and online rows each get their own listener holding this fragment.
        requireView().findViewById<RelativeLayout>(R.id.t_cash)
            .setOnClickListener(CashClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.t_wallet)
            .setOnClickListener(WalletClickListener(this))
        requireView().findViewById<RelativeLayout>(R.id.t_online)
            .setOnClickListener(OnlineClickListener(this))
        // Coupon and confirm buttons get the two listeners that read this fragment's fields and
        // view.
        requireView().findViewById<Button>(R.id.btn_send)
            .setOnClickListener(CouponApplyListener(this))
        requireView().findViewById<Button>(R.id.btn_cofrimd)
            .setOnClickListener(PaymentConfirmListener(this))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }


}
