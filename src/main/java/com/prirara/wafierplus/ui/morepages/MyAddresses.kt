/*
 * Lists the user's saved addresses and reloads them on each resume, through a LiveData built on
 * the IO dispatcher and observed by MyAddressesListObserver, with a progress view shown first.
 * Loading starts only when an active network connection is reported; otherwise a toast asks the
 * user to check the network. onCreate also publishes a DeleteAddressCallback for this activity
 * through the static deleteAddressListener, where code outside this class can reach it.
 */
package com.prirara.wafierplus.ui.morepages

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.LoadAddressesTask
import app.viewmodel2.MainViewModel
import app.profile.listeners.DeleteAddressCallback
import app.profile.listeners.MyAddressesAddClickListener
import app.profile.listeners.MyAddressesCloseListener
import app.profile.listeners.MyAddressesListObserver
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prirara.wafierplus.R
import kotlinx.coroutines.Dispatchers
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.liveData

class MyAddresses : AppCompatActivity() {

    lateinit var viewModel: MainViewModel
    companion object {
        /**
         * Held statically and reassigned by every onCreate, so it refers to the most recently
         * created MyAddresses until another one replaces it.
         */
        lateinit var deleteAddressListener: DeleteAddressListener
    }
    interface DeleteAddressListener {
        fun onDeleteAddress()
    }
    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var flag =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        getWindow().decorView.setSystemUiVisibility(flag)
        setContentView(R.layout.activity_my_addresses)
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(ApiRepository(RetrofitClient.apiService))).get(
            MainViewModel::class.java)
        refreshAddresses()
        findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener(
            MyAddressesAddClickListener(this)
        )
        findViewById<ImageView>(R.id.btn_bak).setOnClickListener(
            MyAddressesCloseListener(this)
        )
        deleteAddressListener = DeleteAddressCallback(this)
    }

    fun refreshAddresses() {
        // Any exception while querying the ConnectivityManager is printed and counts as offline.
        val connected: Boolean = try {
            val connectivityManager = getSystemService("connectivity") as ConnectivityManager?
                ?: throw NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager")
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (connected) {
            findViewById<LinearLayout>(R.id.progress_address).setVisibility(View.VISIBLE)
            // Each call builds a new LiveData observed with this activity as lifecycle owner, so
            // the loading block runs only once the activity is at least started.
            liveData(Dispatchers.IO, block = LoadAddressesTask(
                viewModel)
            ).observe(
                this,
                MyAddressesListObserver(this)
            )
        }else{
            Toast.makeText(this,resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()

        }
    }

    /**
     * On first launch onCreate and onResume both call refreshAddresses, so two loads start; each
     * later resume reloads once.
     */
    override fun onResume() {
        refreshAddresses()
        super.onResume()
    }

}
