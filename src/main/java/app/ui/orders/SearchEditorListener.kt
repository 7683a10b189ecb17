/*
 * Runs a keyword search from HomeFragment's search field when the keyboard's search action fires.
 * It sends HomeFragment's static latitude and longitude together with the typed text, shows the
 * progress layout and observes the searchByCategory result through SearchResultsObserver. The soft
 * keyboard is hidden every time the search action fires, online or not.
 */
package app.ui.orders

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.prirara.wafierplus.R
import java.util.HashMap

class SearchEditorListener(val fragment: HomeFragment) : TextView.OnEditorActionListener {

    private fun checkConnectivity(): Boolean {
        var enabled = false
        val context = fragment.requireContext()
        try {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connManager.activeNetworkInfo
            enabled = activeNetworkInfo != null && activeNetworkInfo.isAvailable &&
                    activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        return enabled
    }

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed, by returning true. Any other action returns false
        // and is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // When offline, the request is skipped silently (no toast), but the keyboard is still
            // hidden below.
            if(checkConnectivity()){
                val map = HashMap<String, String>()
                map["latitude"] = HomeFragment.latitude
                map["longitude"] = HomeFragment.longitude
                // The text is read at the moment of the action, so an empty field is sent as an
                // empty keyword.
                map["keyword"] =fragment.requireView().findViewById<EditText>(R.id.et_extsearch).text.toString()
                fragment.requireView().findViewById<LinearLayout>(R.id.progress_home).visibility=View.VISIBLE

                // Observing with viewLifecycleOwner ties delivery to the fragment's view, so
                // results stop arriving once that view is destroyed.
                fragment.viewModel.searchByCategory(map).observe(
                    fragment.viewLifecycleOwner, SearchResultsObserver(fragment)

                )
            }
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(fragment.requireView().findViewById<EditText>(R.id.et_extsearch).windowToken, 0)

            return true
        }
        return false
    }
}
