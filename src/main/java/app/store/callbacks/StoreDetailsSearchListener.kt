/*
 * Runs a product search for the current store when a query is submitted. An online submit sends
 * the store_id extra as branch_id and the query as key to SearchProductsTask, inside a liveData
 * builder on the IO dispatcher. SearchResultsObserver then handles the result on the details
 * screen. An offline submit shows a network toast, and typing or clearing only logs.
 */
package app.store.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import app.viewmodel2.SearchProductsTask
import com.ferfalk.simplesearchview.SimpleSearchView
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.store.StoreDetails

class StoreDetailsSearchListener(details: StoreDetails) : SimpleSearchView.OnQueryTextListener {
    val details: StoreDetails

    override fun onQueryTextChange(newText: String): Boolean {
        Log.d("SimpleSearchView", "Text changed:" + newText)
        return false
    }

    /**
     * Returns false on both the online and offline paths.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        Log.d("SimpleSearchView", "Submit:" + query)
        // Set only when an active network exists, is available and is connected; any exception
        // leaves it false.
        var isConnected = false
        try {
            val connectivity = details.getSystemService(Context.CONNECTIVITY_SERVICE) as (ConnectivityManager)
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
            // A missing store_id extra or intent is sent as the text null.
            params.put("branch_id", details.intent?.getStringExtra("store_id").toString())
            params.put("key", query)

            details.findViewById<LinearLayout>(R.id.progress_offers).visibility = LinearLayout.VISIBLE

            // Each submit builds a new LiveData and observer, so every search loads and delivers
            // its own results.
            androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO, block = SearchProductsTask(details.viewModel, params))
                .observe(details, SearchResultsObserver(details))
        }else{

            val toast = Toast.makeText(
                details,
                details.resources?.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            )
            toast.show()
        }

        return false
    }

    override fun onQueryTextCleared(): Boolean {
        Log.d("SimpleSearchView", "Text cleared")
        return false
    }

    init {
        this.details = details
    }
}
