/*
 * Deletes the selected address from MyAddresses once the device has a connection. It reads the id
 * from AddressAdapter.address, shows progress_address and observes the view model's delete result
 * with AddressDeleteObserver. Without a connection it only shows a toast.
 */
package app.profile.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.address.adapter.AddressAdapter
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.morepages.MyAddresses

class DeleteAddressCallback(val activity: MyAddresses) : MyAddresses.DeleteAddressListener {
    override fun onDeleteAddress() {
        var connected = false
        try {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // Both isAvailable and isConnected must hold; a missing active network counts as
            // offline.
            connected =
                activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
        } catch (ex: Exception) {
            // A failing connectivity lookup leaves connected false, so the user gets the network
            // toast.
            println("CheckConnectivity Exception: " + ex.message)
        }
        if (connected) {
            val params = HashMap<String, String>()
            params["address_id"] = AddressAdapter.address.id.toString()
            activity.findViewById<LinearLayout>(R.id.progress_address).visibility = View.VISIBLE
            // Each call observes a new result, tied to the activity's lifecycle.
            activity.viewModel.deleteAddress(params).observe(activity, AddressDeleteObserver(activity))
        }else {
            Toast.makeText(activity, activity.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
        }
    }
}
