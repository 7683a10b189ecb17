/*
 * Shows one store: its details, a favourite (star) toggle, a search bar, category tabs and a
 * two-column product grid. onCreate builds MainViewModel over a Retrofit-backed ApiRepository,
 * records the store id from the launching intent and requests the store details, which
 * StoreDetailsLoadObserver receives. Every request first runs the same connectivity check and
 * shows progress_offers; offline, only a toast appears. The activity hands itself to listener and
 * observer classes that call back into it, through showProducts, onCategorySelected or the static
 * loadStoreDetails, which needs onCreate to have set viewModel first.
 */
package com.prirara.wafierplus.ui.store

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.store.callbacks.AboutStoreClickListener
import app.store.callbacks.StoreSearchViewListener
import app.core.main.ui.store.ShareClickListener
import app.store.callbacks.StoreDetailsCartListener
import app.store.callbacks.StoreDetailsCloseListener
import app.store.callbacks.StoreDetailsLikeListener
import app.store.callbacks.CategoryProductsObserver
import app.store.callbacks.StoreFavouriteObserver
import app.store.callbacks.StoreDetailsLoadObserver
import app.store.callbacks.StoreDetailsSearchListener
import app.store.callbacks.SearchCancelClickListener
import app.store.callbacks.StoreSearchClickListener
import app.store.adapter.CategoryAdapter
import app.store.adapter.ProductAdapter
import com.orhanobut.hawk.Hawk
import com.ferfalk.simplesearchview.SimpleSearchView
import com.like.LikeButton
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.Products
import com.prirara.wafierplus.network.models.StoreDetailsModel
import java.util.HashMap

/**
 * Implements CategoryAdapter.OnCategoryListener so a category adapter holding this activity can
 * trigger onCategorySelected.
 */
class StoreDetails : AppCompatActivity(),CategoryAdapter.OnCategoryListener {

    companion object{
        /**
         * Companion state shared by all instances: each onCreate overwrites it, so it holds the id
         * of the most recently created screen, and reading it before any onCreate throws because
         * it is lateinit.
         */
        lateinit var storeId:String
        @JvmStatic
        fun loadStoreDetails(activity: StoreDetails){
            val isConnected = try {
                val activeNetworkInfo: NetworkInfo? =
                    (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                // Online only when an active network exists and reports both available and
                // connected; with no active network the null check yields false.
                activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
            } catch (e: Exception) {
                println("CheckConnectivity Exception: ${e.message}")
                false
            }
            if (isConnected) {
                // The spinner is shown here and is not hidden anywhere in this file.
                activity.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                val params=HashMap<String, String>()
                // Takes branch_id from the intent rather than storeId; if the extra is missing,
                // toString on null stores the text "null".
                params.put("branch_id",activity.intent?.getStringExtra("store_id").toString())
                // Observing with the activity as lifecycle owner ties delivery to this screen's
                // lifecycle.
                activity.viewModel.favouriteAction(params).observe(activity, StoreFavouriteObserver(activity))
            } else
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.PleaseChecknetwork),
                    Toast.LENGTH_LONG
                ).show()
        }
    }
    lateinit var viewModel: MainViewModel
    /**
     * Never assigned in this file; reading it before something else sets it throws.
     */
    lateinit var storeDetailsModel: StoreDetailsModel
    override fun onBackPressed() {
        // While the search view's isSearchOpen flag is set, back is consumed here and the activity stays
        // open.
        if (findViewById<SimpleSearchView>(R.id.edit_search).isSearchOpen){
            findViewById<SimpleSearchView>(R.id.edit_search).closeSearch()
            return
        }
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.activity_store_details)

        val apiService = RetrofitClient.apiService
        val apiRepository = ApiRepository(apiService)
        // The factory hands the repository to MainViewModel; ViewModelProviders returns the
        // existing instance for this activity if one was already made.
        viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory(apiRepository)
        ).get(MainViewModel::class.java)

        // Shows the stored cart count, or "0" when Hawk holds none.
        findViewById<TextView>(R.id.actionbar_carttextview).text = Hawk.get("Cart_count","0")

        storeId=intent?.getStringExtra("store_id").toString()
        val isConnected = try {
            val activeNetworkInfo: NetworkInfo? =
                (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: ${e.message}")
            false
        }
        if (isConnected) {
            val params=HashMap<String, String>()
            params.put("branch_id",intent?.getStringExtra("store_id").toString())
            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            // The details reply is handled by StoreDetailsLoadObserver; offline, no retry is
            // scheduled here.
            viewModel.fetchStoreDetails(params).observe(this, StoreDetailsLoadObserver(this))

        } else
            Toast.makeText(
                this,
                resources.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()

        // The star is enabled only when a non-empty accessToken is stored; a missing token falls
        // back to "" and disables it.
        findViewById<LikeButton>(R.id.star_button).isEnabled=Hawk.get("accessToken","")!= ""
        findViewById<LikeButton>(R.id.star_button).setOnLikeListener(StoreDetailsLikeListener(this))


        findViewById<ImageView>(R.id.btn_back).setOnClickListener(StoreDetailsCloseListener(this))
        findViewById<View>(R.id.cart_layout).setOnClickListener(StoreDetailsCartListener(this))
        findViewById<ImageView>(R.id.btn_share).setOnClickListener(ShareClickListener(this))
        findViewById<ImageView>(R.id.btn_search).setOnClickListener(StoreSearchClickListener(this))

        // Query text events and open/close events of the same search view go to two separate
        // listener classes.
        findViewById<SimpleSearchView>(R.id.edit_search).setOnQueryTextListener(StoreDetailsSearchListener(this))

        findViewById<SimpleSearchView>(R.id.edit_search).setOnSearchViewListener(StoreSearchViewListener(this))
        findViewById<TextView>(R.id.btn_canel).setOnClickListener(SearchCancelClickListener(this))

        findViewById<TextView>(R.id.txt_about).setOnClickListener(AboutStoreClickListener(this))



    }
    override fun onResume() {
        // Re-reads the stored count so a value saved while the screen was in the background shows
        // on return.
        findViewById<TextView>(R.id.actionbar_carttextview).text = Hawk.get("Cart_count","0")

        super.onResume()
    }
    override fun onCategorySelected(categoryId: String) {
        val isConnected = try {
            val activeNetworkInfo: NetworkInfo? =
                (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: ${e.message}")
            false
        }
        if (isConnected) {
            val params=HashMap<String, String>()
            // Products are fetched by the chosen sub-category id alone; the store id is not sent.
            params.put("sub_category_id",categoryId)
            findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
            viewModel.productsBySubCategory(params).observe(this, CategoryProductsObserver(this))
        } else
            Toast.makeText(
                this,
                resources.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()
    }
    fun showProducts(list: List<Products>,isLoad:Boolean){
        // Each call installs a new two-column layout manager and a new adapter, so the previous
        // list is replaced, not appended to.
        findViewById<RecyclerView>(R.id.rec_products).layoutManager=
            GridLayoutManager(
                this,
                2
            )
        // isLoad is passed through to ProductAdapter unchanged.
        val productAdapter = ProductAdapter(this, list,isLoad)
        findViewById<RecyclerView>(R.id.rec_products).adapter = productAdapter
    }
}
