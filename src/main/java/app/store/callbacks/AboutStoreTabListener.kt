/*
 * Shows the about panel for the first tab and the rates panel for the second. Selecting the second
 * tab also starts loading store reviews when the device is online. That load runs
 * StoreReviewsCoroutine on the IO dispatcher inside a liveData builder observed by the screen,
 * with AboutStoreReviewsObserver handling the result. When the device is offline, a toast asks the
 * user to check the network.
 */
package app.store.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import app.viewmodel2.StoreReviewsCoroutine
import com.google.android.material.tabs.TabLayout
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.store.AboutStore

/**
 * Switches between the about and rates panels. Tab positions other than 0 and 1 change nothing.
 */
class AboutStoreTabListener(store: AboutStore) : TabLayout.OnTabSelectedListener {
    /**
     * Screen whose panels are toggled and whose view model and intent feed the reviews request.
     */
    val store: AboutStore

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                store.findViewById<RelativeLayout>(R.id.rel_about).visibility = RelativeLayout.VISIBLE
                store.findViewById<RelativeLayout>(R.id.rel_rates).visibility = RelativeLayout.GONE
            }
            // Every selection of this tab starts a new reviews load with a new observer attached
            // to the screen.
            1 -> {
                store.findViewById<RelativeLayout>(R.id.rel_about).visibility = RelativeLayout.GONE
                store.findViewById<RelativeLayout>(R.id.rel_rates).visibility = RelativeLayout.VISIBLE
                // Stays false unless an active network exists, is available and is connected; any
                // exception while checking also leaves it false.
                var isConnected = false
                try {
                    val connectivity = store.getSystemService(Context.CONNECTIVITY_SERVICE) as (ConnectivityManager)
                    if (connectivity != null) {
                        val info = connectivity.getActiveNetworkInfo()
                        if (info != null) if (info.isAvailable()) if (info.isConnected()) {
                            isConnected = true
                        }
                    }
                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                }
                if (isConnected) {

                    val params = HashMap<String, String>()
                    // The branch id comes from the store_id extra; a missing extra or intent is
                    // sent as the text null.
                    params.put("branch_id", store.intent?.getStringExtra("store_id").toString())
                    store.findViewById<LinearLayout>(R.id.progress_offers).visibility = LinearLayout.VISIBLE
                    androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO, block = StoreReviewsCoroutine(store.viewModel, params))
                        .observe(store, AboutStoreReviewsObserver(store))
                }else{

                    val toast = Toast.makeText(
                        store,
                        store.resources?.getString(R.string.PleaseChecknetwork),
                        Toast.LENGTH_LONG
                    )
                    toast.show()
                }
            }
        }
    }

    /**
     * Nothing happens when a tab is left or picked again, so reselecting tab 1 does not reload the
     * reviews.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    init {
        this.store = store
    }
}
