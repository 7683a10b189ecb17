/*
 * Shows a store's details beside a map. onCreate inflates the layout, asks the map fragment for
 * its map and builds the view model, and every other setup step waits in onMapReady. Once the map
 * arrives, the back and cart views get listeners and the cart badge and title are filled. If the
 * device is online, the branch info is requested with the store_id extra and handed to
 * AboutStoreObserver. The layout's tabs then each get a custom text view and share one selection
 * listener.
 */
package com.prirara.wafierplus.ui.store

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.store.callbacks.AboutStoreBackClickListener
import app.store.callbacks.AboutStoreObserver
import app.store.callbacks.AboutStoreTabListener
import app.store.callbacks.CartOrLoginClickListener
import com.orhanobut.hawk.Hawk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.AboutStoreModel
import java.util.HashMap

class AboutStore : AppCompatActivity(), OnMapReadyCallback {

    lateinit var map: GoogleMap
    lateinit var viewModel: MainViewModel
    /**
     * Not assigned in this class, so reading it before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aboutStore: AboutStoreModel.AboutStore

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap!!

        findViewById<ImageView>(R.id.btnback).setOnClickListener(AboutStoreBackClickListener(this))

        findViewById<View>(R.id.cartLayout1).setOnClickListener(CartOrLoginClickListener(this))

        // The badge shows the stored Cart_count, or "0" when nothing is stored under that key.
        findViewById<TextView>(R.id.actionbar_carttextview).text = Hawk.get("Cart_count", "0")

        // A missing store_name extra shows as the text "null", because toString on a null String?
        // returns that.
        findViewById<TextView>(R.id.txt_title).text= intent?.getStringExtra("store_name").toString()

        // Starts false, so both a null active network and an exception during the lookup count as
        // offline.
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

            // The same rule applies here: a missing store_id extra is sent as the text "null".
            params["branch_id"] = intent?.getStringExtra("store_id").toString()
            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            viewModel.storeInfo(params).observe(this, AboutStoreObserver(this))

        } else {
            Toast.makeText(this, resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG)
                .show()
        }

        // --- TAB ---
        val tabLayout = findViewById<TabLayout>(R.id.tablayout)

        //adding the custom layout
        for (i in 0 until findViewById<TabLayout>(R.id.tablayout).tabCount) {
            // Inflated with no parent, so the root layout params of customlayout are ignored, and
            // the cast throws if its root is not a TextView.
            val tabView = LayoutInflater.from(this)
                .inflate(R.layout.customlayout, null) as TextView

            //getting tab and setting values
            val tab = tabLayout.getTabAt(i)
            tab?.customView = tabView

        }
        tabLayout.addOnTabSelectedListener(AboutStoreTabListener(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.activity_about_store)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady reads viewModel, so it relies on the map callback coming after onCreate has
        // run the assignment below.
        mapFragment.getMapAsync(this)

        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                ApiRepository(
                    RetrofitClient.apiService
                )
            )
        ).get(MainViewModel::class.java)
    }
}
