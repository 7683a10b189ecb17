/*
 * Handles a favourite change for a branch id. When the device is online, it shows the progress
 * panel and observes the view model's favourite action on the page with FavePageLoadObserver;
 * otherwise it shows a network toast.
 */
package app.store.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.widget.LinearLayout
import android.widget.Toast
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.store.FavePage

class FavePageListener(page: FavePage) : FavePage.FaveChangeListener {

    /**
     * Page whose view model, views and lifecycle the favourite request uses; it is set once in the
     * init block.
     */
    val page: FavePage

    /**
     * The id is sent as branch_id, and each online call attaches a new FavePageLoadObserver.
     */
    override fun onResult(id: String) {

        val params = HashMap<String, String>()
        params.put("branch_id", id)

        // True only when an active network exists, is available and is connected; any exception
        // leaves it false.
        var isConnected = false
        try {
            val connectivity = page.getSystemService(Context.CONNECTIVITY_SERVICE) as (ConnectivityManager)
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

            page.findViewById<LinearLayout>(R.id.progress_offers).visibility = LinearLayout.VISIBLE
            page.viewModel.favouriteAction(params).observe(page, FavePageLoadObserver(page))
        }else{

            val toast = Toast.makeText(
                page,
                page.resources?.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            )
            toast.show()
        }
    }

    init {
        this.page = page
    }
}
