/*
 * Shows the user's wallet activity and wires the back, copy, transfer and recharge buttons to
 * listener classes that receive the activity. loadWalletActivity checks connectivity, shows
 * progress_offers and hands the walletActivities reply to MyWalletObserver; it runs from onCreate
 * and again from every onResume, so a fresh start sends two requests. The companion exposes
 * walletActions so other code can reach this screen's onPinSubmitted handling.
 */
package com.prirara.wafierplus.ui.wallet

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.ui.transfer.CloseWalletClickListener
import app.ui.transfer.CopyWalletClickListener
import app.ui.transfer.MyWalletObserver
import app.ui.transfer.RechargeWalletClickListener
import app.ui.transfer.TransferClickListener
import app.ui.transfer.WalletActionListener
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.WalletActivityModel
import java.util.HashMap

class MyWallet : AppCompatActivity() {

    companion object{
        /**
         * Not assigned in this file; static and lateinit, so reading it before another class sets
         * it throws.
         */
        @JvmStatic lateinit var walletActivityModel: WalletActivityModel
        /**
         * Holds the listener of the most recently created MyWallet; a newer instance overwrites
         * it.
         */
        @JvmStatic lateinit var walletActions: WalletActionCallback
    }
    lateinit var viewModel: MainViewModel
    /**
     * Called with the type and the request fields when a PIN is submitted.
     */
    interface WalletActionCallback{
        fun onPinSubmitted(type:String,params: HashMap<String, String>)
    }
    fun loadWalletActivity(){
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
            // Observes with this activity as owner; each call registers another MyWalletObserver
            // on whatever LiveData walletActivities returns.
            viewModel.walletActivities().observe(this, MyWalletObserver(this))
        } else
            Toast.makeText(
                this,
                resources.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wallet)

        val apiService = RetrofitClient.apiService
        val apiRepository = ApiRepository(apiService)
        viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory(apiRepository)
        ).get(MainViewModel::class.java)

        findViewById<ImageView>(R.id.btn_back).setOnClickListener(CloseWalletClickListener(this))
        findViewById<LinearLayout>(R.id.btn_copy).setOnClickListener(CopyWalletClickListener(this))
        findViewById<LinearLayout>(R.id.t_transfer).setOnClickListener(TransferClickListener(this))
        // Must follow the viewModel assignment because loadWalletActivity reads it.
        loadWalletActivity()
        // Assigned in onCreate, so reading MyWallet.walletActions before any wallet screen exists
        // throws.
        walletActions=WalletActionListener(this)
        findViewById<LinearLayout>(R.id.btn_recharge).setOnClickListener(RechargeWalletClickListener(this))
    }

    override fun onResume() {
        // Refreshes on every return to the screen, which also repeats the request already made in
        // onCreate on first start.
        loadWalletActivity()
        super.onResume()
    }
}
