/*
 * Runs wallet recharge: it loads recharge cards into an auto-cycling image slider, follows the
 * typed amount through AmountTextWatcher and slider changes through the companion amountListener,
 * and hands the confirm button to RechargeClickListener. The public fields amount, checkoutId,
 * transactionType and amountFormat are state those helper classes read and write. When the oppwa
 * checkout dialog returns, onActivityResult branches on the result code: 100 sets transactionType
 * to recharge and asks for the payment status of checkoutId, 102 logs the error, and 101 shows a
 * toast.
 */
package com.prirara.wafierplus.ui.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.ui.transfer.AmountTextWatcher
import app.ui.transfer.RechargeCloseListener
import app.ui.transfer.RechargeCardsObserver
import app.ui.transfer.RechargeClickListener
import app.ui.transfer.RechargeSliderListener
import app.ui.transfer.RechargeStatusObserver
import com.oppwa.mobile.connect.exception.PaymentError
import com.oppwa.mobile.connect.provider.Transaction
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.RecharchCardModel
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import java.text.NumberFormat
import java.util.Locale

class RechargeWallet : AppCompatActivity() {

    /**
     * Callback for an amount change at a given position; the instance set here is
     * RechargeSliderListener.
     */
    interface AmountListener{
        fun onAmountChanged(position:Int,amount:Int)
    }

    companion object{
        /**
         * Set in each onCreate, so it points at the most recently created screen; reading it
         * earlier throws.
         */
        lateinit var amountListener:AmountListener
    }

    @JvmField var amount="00.00"
    /**
     * Stays "0" unless another class stores a checkout id before the payment result arrives.
     */
    @JvmField var checkoutId:String="0"
    lateinit var viewModel: MainViewModel
    lateinit var cards:RecharchCardModel.GetCards
    /**
     * Starts as order and is switched to recharge only on result code 100.
     */
    var transactionType="order"
    /**
     * Fixed to US English so separators do not follow the device locale; after onCreate sets two
     * fraction digits, 1234.5 formats as 1,234.50.
     */
    @JvmField val amountFormat: NumberFormat = NumberFormat.getInstance(Locale("en", "US"))
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode and ignores requestCode, so any returning activity with these
        // codes takes the same path; other codes do nothing.
        when (resultCode) {
            100 -> {

                // Both !! assertions throw NullPointerException if the intent or the transaction
                // extra is absent.
                var transaction: Transaction =
                    data!!.getParcelableExtra<Transaction>("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION")!!
                var resourcePath: String? =
                    data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH")

                // Set before the connectivity check, so it stays recharge even when no status
                // request is sent.
                transactionType="recharge"


                val isConnected = try {
                    val activeNetworkInfo: NetworkInfo? =
                        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
                } catch (e: Exception) {
                    println("CheckConnectivity Exception: ${e.message}")
                    false
                }
                if (isConnected) {
                    findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                    // Sends the current checkoutId field, so it must still hold the checkout that was
                    // paid.
                    viewModel.paymentstatus(checkoutId).observe(this, RechargeStatusObserver(this))
                } else
                    Toast.makeText(
                        this,
                        resources.getString(R.string.PleaseChecknetwork),
                        Toast.LENGTH_LONG
                    ).show()

            }
            102 -> {
                // Throws NullPointerException if the result intent or the error extra is missing;
                // the error is only logged and the user sees nothing.
                val error = data!!.getParcelableExtra<PaymentError>("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR")!!

                Log.e("erorcede",error.q.toString())
                Log.e("erorcede",error.r.toString())
            }
            101 -> {

                Toast.makeText(this,"من فضلك أدخل المعلومات صحيحة",Toast.LENGTH_LONG).show()

            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lifts every StrictMode thread check for the main thread this runs on, so blocking disk
        // or network calls there are not reported.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        setContentView(R.layout.activity_recharge_wallet)

        val apiService = RetrofitClient.apiService
        val apiRepository = ApiRepository(apiService)
        viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory(apiRepository)
        ).get(MainViewModel::class.java)

        // Both limits at 2 force exactly two decimals, e.g. 5 formats as 5.00.
        amountFormat.setMaximumFractionDigits(2)
        amountFormat.setMinimumFractionDigits(2)

        // Published before the text watcher is attached.
        amountListener=RechargeSliderListener(this)
        findViewById<EditText>(R.id.et_amountt).addTextChangedListener(
            AmountTextWatcher(
                this
            )
        )
        findViewById<SliderView>(R.id.imageSlider).sliderTransformAnimation=
            SliderAnimations.SIMPLETRANSFORMATION
        findViewById<SliderView>(R.id.imageSlider).autoCycleDirection = 2
        findViewById<SliderView>(R.id.imageSlider).indicatorSelectedColor =
            ContextCompat.getColor(this, R.color.colorAccent)
        findViewById<SliderView>(R.id.imageSlider).indicatorUnselectedColor =
            Color.GRAY
        // Waits 60 seconds between automatic slide changes.
        findViewById<SliderView>(R.id.imageSlider).scrollTimeInSec = 60
        findViewById<SliderView>(R.id.imageSlider).startAutoCycle()

        val isConnected = try {
            val activeNetworkInfo: NetworkInfo? =
                (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: ${e.message}")
            false
        }
        if (isConnected) {
            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            // The card list reply goes to RechargeCardsObserver; offline, the slider starts
            // cycling with no cards loaded here.
            viewModel.rechargingCards().observe(this, RechargeCardsObserver(this))
        } else
            Toast.makeText(
                this,
                resources.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()

        findViewById<ImageView>(R.id.btnback).setOnClickListener(RechargeCloseListener(this))
        findViewById<Button>(R.id.btn_conf).setOnClickListener(RechargeClickListener(this))

    }
}
