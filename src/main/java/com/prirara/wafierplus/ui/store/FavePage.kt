/*
 * Lists the user's favourites. onCreate builds the view model, wires the back button, calls
 * loadData and then puts a FavePageListener in the shared companion listener. loadData checks
 * connectivity, then either shows the progress view and observes favourites() with
 * FavePageOrdersObserver or shows a network toast. loadData is public, so it can be run again.
 */
package com.prirara.wafierplus.ui.store

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.store.callbacks.FavePageBackClickListener
import app.store.callbacks.FavePageListener
import app.store.callbacks.FavePageOrdersObserver
import com.prirara.wafierplus.R

class FavePage : AppCompatActivity() {

    lateinit var viewModel: MainViewModel

    companion object {
        /**
         * Static, so one listener serves the whole process. Each onCreate replaces it with one
         * bound to the newest FavePage, and reading it before any FavePage is created throws.
         */
        lateinit var listener: FaveChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fave_page)

        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                ApiRepository(
                    RetrofitClient.apiService
                )
            )
        ).get(MainViewModel::class.java)

        findViewById<ImageView>(R.id.btn_back).setOnClickListener(FavePageBackClickListener(this))

        loadData()
        listener = FavePageListener(this)
    }

    fun loadData(){
        // A null active network or a failed lookup leaves this false, so both count as offline.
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
            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            // Each call observes the LiveData that favourites() returns, tied to this activity's
            // lifecycle.
            viewModel.favourites().observe(this, FavePageOrdersObserver(this))
        } else {
            Toast.makeText(this, resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG)
                .show()
        }

    }


    // faves listener
    interface FaveChangeListener {
        fun onResult(result: String)
    }
}
