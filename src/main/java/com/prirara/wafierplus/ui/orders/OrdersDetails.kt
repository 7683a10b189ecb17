/*
 * Loads the details of one order and hands them to OrderDetailsObserver. onCreate builds a
 * MainViewModel and, if a network is connected, shows progress17 and requests orderDetails for the
 * intent's order_id; otherwise it shows a toast. The companion keeps a static currentOrder that
 * getOrder returns.
 */
package com.prirara.wafierplus.ui.orders

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirara.wafierplus.R
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import com.prirara.wafierplus.network.models.BillModel
import app.viewmodel2.MainViewModel
import app.orders.listeners.OrderDetailsObserver

class OrdersDetails : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status-bar icons so they stay visible on a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_orders_details)


        val repository = ApiRepository(RetrofitClient.apiService)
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
            // A missing extra becomes the text "null" rather than an error.
            params["order_id"] = intent?.getStringExtra("order_id").toString()
            findViewById<LinearLayout>(R.id.progress17).visibility = View.VISIBLE

            viewModel.orderDetails(params).observe(this, OrderDetailsObserver(this))
        }else{
            val toast = Toast  .makeText(this,this.resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG)
            toast.show()
        }

    }
    companion object{
        @JvmStatic
        lateinit var currentOrder: BillModel.GetOrderDetails

        /** The receipt's name for the current order. */
        @JvmStatic
        fun getOrder() = currentOrder
    }

    /**
     * Assigned near the start of onCreate, before the request that uses it.
     */
    lateinit var viewModel: MainViewModel
}
