/*
 * Shows the driver offers for one order and lets the user accept one, sending an offer through a
 * card checkout first when it needs online payment. onCreate builds the MainViewModel, requests
 * offersByOrder for the intent's order_id, and publishes a static offerCallback for picking an
 * offer. The callback either calls acceptOffer directly, or posts checkout parameters and passes
 * the reply to OffersResponseObserver. When the checkout screen later returns result 100,
 * onActivityResult keeps the transaction id and asks paymentStatus, which OffersStatusObserver
 * handles. Each request first checks the network, shows progress_offers, and shows a toast instead
 * when offline.
 */
package com.prirara.wafierplus.ui.orders

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirara.wafierplus.R
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import com.prirara.wafierplus.ui.home.HomePage
import app.cart.adapter2.OfferDriverAdapter
import app.cart.adapter2.OrderAdapter
import app.orders.listeners.OffersCloseListener
import app.orders.listeners.OffersListObserver
import app.orders.listeners.OffersResponseObserver
import app.orders.listeners.OffersStatusObserver
import app.orders.listeners.OrderActionObserver
import java.text.NumberFormat
import java.util.Locale

class OffersOrders : AppCompatActivity() {

    /**
     * Assigned in onCreate; onActivityResult, offerCallback and acceptOffer all read it, so any of
     * them running before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Set only in the result-100 branch, so reading it before a successful checkout result throws.
     */
    lateinit var transactionId: String
    var amount = "0"

    override fun onActivityResult( requestCode:Int,  resultCode:Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode picks the branch and requestCode is never checked, so any launched
        // activity that returns 100 or 101 reaches this code.
        when(resultCode) {
            100 -> {
                // Checkout returned a transaction: keep its checkout id and query it
                val transaction: com.oppwa.mobile.connect.provider.Transaction = data!!.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION")!!
                val resourcePath = data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH")
                transactionId = transaction.q.s
                // Counts as online only when there is an active network that reports both
                // available and connected; any exception during the lookup is logged and treated
                // as offline.
                val isConnected = try {
                    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) true else false
                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                    false
                }
                if (isConnected){
                    findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                    // Observed with this activity as lifecycle owner, so updates stop once the
                    // activity is destroyed.
                    viewModel.paymentStatus(transactionId).observe(this, OffersStatusObserver(this))
                }else{
                    val toast = Toast  .makeText(this,this.resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            101 -> {
                // Result 101 only shows a fixed message; no request is sent and no state changes.
                Toast.makeText(this,"من فضلك أدخل المعلومات صحيحة", Toast.LENGTH_LONG).show()
            }
            102 -> {
                // Checkout returned an error
                val errorInfo: com.oppwa.mobile.connect.exception.PaymentError = data!!.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR")!!
            }
            else -> {
            }
        }
    }

    companion object{
        /**
         * Static and replaced on every onCreate, so it always points at the newest OffersOrders
         * instance; calling it before the first onCreate throws.
         */
        lateinit var offerCallback: OfferCallback
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers_orders)


        val repository = ApiRepository(RetrofitClient.apiService)
        // The provider gives back the same MainViewModel for this activity across configuration
        // changes, and the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, AppViewModelFactory(repository)).get(MainViewModel::class.java)

        val isConnected = try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) true else false
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (isConnected){
            val params: HashMap<String, String> = HashMap()
            // A missing extra gives null, and toString turns it into the text "null", which is
            // then sent as order_id instead of failing here.
            params["order_id"] = intent?.getStringExtra("order_id").toString()
            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE

            viewModel.offersByOrder(params).observe(this, OffersListObserver(this))
        }else{
            val toast = Toast  .makeText(this,this.resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG)
            toast.show()
        }

        (findViewById<ImageView>(R.id.btn_back)).setOnClickListener(OffersCloseListener(this))


        // Reads the static OfferDriverAdapter.lastDriver (the picked offer, with its order's total),
        // so it must be set before an offer is picked; a null total_cost or offerCost throws.
        offerCallback = (object : OfferCallback {
            override fun onOfferSelected(offerId: String) {
                // Only non-Magic orders paid online go through checkout first
                if(OfferDriverAdapter.lastDriver.orderType == "Magic" || OfferDriverAdapter.lastDriver.orderPayment != "Online"){
                    acceptOffer(offerId)
                }else{


                        // With the en-US locale the amount always uses a dot and comma grouping
                        // with exactly two decimals: a total_cost of 1200.5 plus an offerCost of
                        // "15" gives "1,215.50".
                        val format = NumberFormat.getInstance(Locale("en", "US"))
                        format.maximumFractionDigits = 2
                        format.minimumFractionDigits = 2
                        val checkoutParams = HashMap<String, String>()
                        checkoutParams["amount"] = format.format(
                            OfferDriverAdapter.lastDriver.total_cost!! + OfferDriverAdapter.lastDriver.offerCost!!.toDouble()
                        ).toString()
                        checkoutParams["currency"] = "SAR"
                        // Currency and payment type are fixed; only the amount changes from one
                        // offer to the next.
                        checkoutParams["paymentType"] = "DB"

                        val isConnected = try {
                            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val networkInfo = connectivityManager.activeNetworkInfo
                            if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) true else false
                        } catch (e: Exception) {
                            println("CheckConnectivity Exception: " + e.message)
                            false
                        }
                        if (isConnected){
                            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                            // Inside the anonymous object, this means the callback, so the
                            // activity must be named explicitly as both owner and observer target.
                            viewModel.checkout(checkoutParams).observe(this@OffersOrders, OffersResponseObserver(this@OffersOrders))
                        }else{
                            val toast = Toast  .makeText(this@OffersOrders,this@OffersOrders.resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG)
                            toast.show()
                        }




                }
            }
        })
    }
    /**
     * As a fun interface it can be built from a lambda; the single method receives the id of the
     * picked offer.
     */
    fun interface OfferCallback{
        fun onOfferSelected(offerId: String)
    }

    /**
     * Public, so it can be called from outside this class as well as from the callback; it posts
     * only offer_id and hands the reply to OrderActionObserver.
     */
    fun acceptOffer(id:String){
        val isConnected = try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) true else false
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (isConnected){
            val params: HashMap<String, String> = HashMap()
            params["offer_id"] = id
            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            viewModel.acceptOffer(params).observe(this,OrderActionObserver(this))
        }else{
            val toast = Toast  .makeText(this,this.resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG)
            toast.show()
        }
    }

}
