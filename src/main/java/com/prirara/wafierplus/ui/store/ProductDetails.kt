/*
 * Shows one product and adds it to the cart. onCreate builds the view model and the empty-cart
 * dialog, sets up the image slider and cart badge, and requests the product by its product_id
 * extra. It then installs the price updater and the button listeners. The fields hold the state
 * those callbacks share: price, quantity, selectedPosition and forceEmpty are plain fields they
 * read and write. Replies to both network calls go to observers that receive this activity, and
 * progress15 is shown before each call.
 */
package com.prirara.wafierplus.ui.store

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.store.callbacks.ProductDetailsAddToCartListener
import app.store.callbacks.ProductDetailsCartClickListener
import app.store.callbacks.ProductDetailsCartObserver
import app.store.callbacks.ProductDetailsDecrementListener
import app.store.callbacks.ProductDetailsDialogConfirmListener
import app.store.callbacks.ProductDetailsDismissClickListener
import app.store.callbacks.ProductDetailsIncrementListener
import app.store.callbacks.ProductDetailsObserver
import app.store.callbacks.ProductDetailsPriceUpdater
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.AddCartModel
import com.prirara.wafierplus.network.models.ProductDetailsModel
import com.prirara.wafierplus.network.models.Variations
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import java.util.ArrayList
import java.util.HashMap

/**
 * Loads details for the product_id extra and sends cartItem to the cart through addToCart.
 */
class ProductDetails : AppCompatActivity() {

    lateinit var viewModel: MainViewModel
    lateinit var productDetailsModel: ProductDetailsModel
    @JvmField var price = 0.0
    var cartCount = 0
    lateinit var emptyCartDialog: Dialog
    /**
     * Not set in this class, so cartItem must be assigned before addToCart runs or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartItem: AddCartModel.AddProductToCart
    @JvmField var quantity = 1
    @JvmField var forceEmpty = 0
    @JvmField var selectedPosition = 0

    companion object{
        /**
         * Both are static and shared by every ProductDetails; variationsListener is replaced on each
         * onCreate, and variationList is not set in this class, so reading it before it is set
         * elsewhere throws.
         */
        lateinit var variationsListener: VariationsListener
        lateinit var variationList: ArrayList<Variations>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details)

        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                ApiRepository(
                    RetrofitClient.apiService
                )
            )
        ).get(MainViewModel::class.java)

        // The dialog is built once per activity and reused, and its two buttons get their
        // listeners here.
        emptyCartDialog = Dialog(this)
        emptyCartDialog.setContentView(R.layout.emptycart)
        if (emptyCartDialog.window != null) {
            emptyCartDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The back button and taps outside do not dismiss it, so only its own buttons' listeners
        // can act on it.
        emptyCartDialog.setCancelable(false)
        emptyCartDialog.findViewById<Button>(R.id.t_ok).setOnClickListener(ProductDetailsDialogConfirmListener(this))
        emptyCartDialog.findViewById<Button>(R.id.caclel).setOnClickListener(ProductDetailsDismissClickListener(this))

        findViewById<SliderView>(R.id.imageSlider1).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        findViewById<SliderView>(R.id.imageSlider1).setAutoCycleDirection(2)
        findViewById<SliderView>(R.id.imageSlider1).setIndicatorSelectedColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        findViewById<SliderView>(R.id.imageSlider1).setIndicatorUnselectedColor(Color.GRAY)
        findViewById<SliderView>(R.id.imageSlider1).setScrollTimeInSec(60) //set scroll delay in seconds :
        findViewById<SliderView>(R.id.imageSlider1).startAutoCycle()

        // The badge starts from the stored Cart_count and defaults to "0".
        findViewById<TextView>(R.id.actionbar_carttextview).text = Hawk.get("Cart_count", "0")

        // False by default, so a missing active network or an exception during the lookup is
        // treated as offline.
        var isConnected: Boolean = false
        try {
            val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            isConnected = netInfo != null && netInfo.isAvailable && netInfo.isConnected
        } catch (e: java.lang.Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        if (isConnected) {

            val params = HashMap<String, String>()

            // A missing product_id extra is sent as the text "null", because toString on a null
            // String? returns that.
            params["product_id"] = intent?.getStringExtra("product_id").toString()
            findViewById<LinearLayout>(R.id.progress15).visibility = View.VISIBLE
            viewModel.productDetails(params).observe(this, ProductDetailsObserver(this))

        } else {
            Toast.makeText(this, resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG)
                .show()
        }

        // listener
        variationsListener = ProductDetailsPriceUpdater(this)

        // The add, plus, minus and cart listeners each get this activity, so they work on the
        // shared fields above.
        findViewById<Button>(R.id.btn_add_to_cart).setOnClickListener(ProductDetailsAddToCartListener(this))

        findViewById<ImageView>(R.id.btn_add).setOnClickListener(ProductDetailsIncrementListener(this))

        findViewById<ImageView>(R.id.btn_min).setOnClickListener(ProductDetailsDecrementListener(this))

        findViewById<View>(R.id.cart_layout).setOnClickListener(ProductDetailsCartClickListener(this))

    }


    /**
     * The instance stored in variationsListener by onCreate is a ProductDetailsPriceUpdater, and
     * onVariationsSelected passes no data to it.
     */
    interface VariationsListener{
        fun onVariationsSelected()
    }

    /**
     * Sends cartItem with the progress view shown; offline, only a toast appears and nothing is
     * sent.
     */
    fun addToCart() {
        var isConnected: Boolean = false
        try {
            val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            isConnected = netInfo != null && netInfo.isAvailable && netInfo.isConnected
        } catch (e: java.lang.Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        if (isConnected) {
            findViewById<LinearLayout>(R.id.progress15).visibility = View.VISIBLE
            // Each call observes the LiveData returned for the current cartItem, bound to this
            // activity's lifecycle, and ProductDetailsCartObserver handles the reply.
            viewModel.addToCart(cartItem).observe(this, ProductDetailsCartObserver(this))

        } else {
            Toast.makeText(this, resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
        }
    }
}
