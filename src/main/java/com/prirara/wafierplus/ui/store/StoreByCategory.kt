/*
 * Lists the stores in the category chosen in CategoryAdapter, near the location held by
 * HomeFragment. onCreate sets the status bar style, builds the view model and shows the cart badge
 * and the category name. When a latitude is stored and the device is online, it sends latitude,
 * longitude and category_id to storeByCat, and StoreByCategoryOffersObserver receives the reply.
 * The back and cart views get their listeners last, and onResume refreshes the cart badge.
 */
package com.prirara.wafierplus.ui.store

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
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
import app.store.callbacks.StoreByCategoryCartListener
import app.store.callbacks.StoreByCategoryCloseListener
import app.store.callbacks.StoreByCategoryOffersObserver
import app.ui.adapters.CategoryAdapter
import app.ui.orders.HomeFragment.Companion.latitude as lat
import app.ui.orders.HomeFragment.Companion.longitude as lng
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R
import java.util.HashMap

class StoreByCategory : AppCompatActivity() {
    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.activity_store_by_category)

        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                ApiRepository(
                    RetrofitClient.apiService
                )
            )
        ).get(MainViewModel::class.java)

        findViewById<TextView>(R.id.actionbar_carttextview).text = Hawk.get("Cart_count", "0")

        // This reads static state, so a category must be selected before this activity starts.
        findViewById<TextView>(R.id.txt_title).text= CategoryAdapter.selectedCategory.name

        // With an empty latitude, no request is sent and no offline toast is shown.
        if (lat != "") {
            // Stays false unless the lookup succeeds with an available, connected network.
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

                params["latitude"] = lat
                params["longitude"] = lng
                params["category_id"] = CategoryAdapter.selectedCategory.id.toString()

                findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                // The progress view is shown just before this request, and nothing in this class
                // hides it again.
                viewModel.storeByCat(params).observe(this, StoreByCategoryOffersObserver(this))
            } else {
                Toast.makeText(this, resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG)
                    .show()
            }
        }

        findViewById<ImageView>(R.id.btn_back).setOnClickListener(StoreByCategoryCloseListener(this))

        findViewById<View>(R.id.cartLayout).setOnClickListener(StoreByCategoryCartListener(this))

    }

    override fun onResume() {
        // Re-reads Cart_count each time the activity comes back to the front, so changes made on
        // other screens appear. On first start this repeats the value set in onCreate.
        findViewById<TextView>(R.id.actionbar_carttextview).text = Hawk.get("Cart_count", "0")

        super.onResume()
    }
}
