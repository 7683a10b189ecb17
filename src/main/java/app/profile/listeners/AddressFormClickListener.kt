/*
 * Checks the AddNewAddress form and sends it to be saved. The field text is copied into the
 * activity's properties, a location must be chosen, and the street, building, floor and apartment
 * fields must be filled. Only the first failing field gets an error. Valid input is sent only when
 * a network is connected. If the intent extra "type" equals "0", the address in
 * AddressAdapter.address is updated; any other value creates a new address. Each request runs in a
 * liveData block on the IO dispatcher, and its result goes to an observer bound to the activity's
 * lifecycle.
 */
package app.profile.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.address.adapter.AddressAdapter
import app.viewmodel2.CreateAddressFlow
import app.viewmodel2.UpdateAddressRequest
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.morepages.AddNewAddress
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.liveData

class AddressFormClickListener(val activity: AddNewAddress) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any failed check sets this to true, and that skips the whole submit step below.
        var cancel = false
        // The values go into the activity's properties, not locals, because the parameter maps
        // further down read them back from there.
        activity.steert_name = activity.findViewById<EditText>(R.id.et_street).text.toString()
        activity.building = activity.findViewById<EditText>(R.id.et_building).text.toString()
        activity.floor = activity.findViewById<EditText>(R.id.et_floor).text.toString()
        activity.apartment = activity.findViewById<EditText>(R.id.et_aprtment).text.toString()
        activity.marker = activity.findViewById<EditText>(R.id.et_speical).text.toString()
        activity.addtional = activity.findViewById<EditText>(R.id.et_addtion).text.toString()

        // With no latitude, the error goes on the t_select label and none of the text fields are
        // checked, so only one error appears.
        if (activity.latitude == ""){
            cancel = true
            activity.findViewById<TextView>(R.id.t_select).error = activity.resources.getString(R.string.Choosedrs)
            activity.findViewById<TextView>(R.id.t_select).requestFocus()
        }else{
            // The street needs at least three characters, so "Ab" fails and "Elm" passes; the
            // other fields only need to be non-empty, and the else-if chain stops at the first
            // failure.
            if (activity.steert_name.length < 3){
                cancel = true
                activity.findViewById<EditText>(R.id.et_street).error = activity.resources.getString(R.string.Street)
                activity.findViewById<EditText>(R.id.et_street).requestFocus()
            }else if (activity.building.isEmpty()){
                cancel = true
                activity.findViewById<EditText>(R.id.et_building).error = activity.resources.getString(R.string.Building)
                activity.findViewById<EditText>(R.id.et_building).requestFocus()
            }else if (activity.floor.isEmpty()){
                cancel = true
                activity.findViewById<EditText>(R.id.et_floor).error = activity.resources.getString(R.string.Floor)
                activity.findViewById<EditText>(R.id.et_floor).requestFocus()
            }else if (activity.apartment.isEmpty()){
                cancel = true
                activity.findViewById<EditText>(R.id.et_aprtment).error = activity.resources.getString(R.string.Apartment)
                activity.findViewById<EditText>(R.id.et_aprtment).requestFocus()
            }
        }

        if (!cancel){
            // "0" means an existing address is being edited
            if (activity.intent.getStringExtra("type") == "0"){
                // This stays false if getting the service throws, so a failed probe counts as
                // offline.
                var connected: Boolean = false
                try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    // With no active network, let is skipped and null == true gives false; a
                    // network that is available but not connected also gives false.
                    connected = activeNetwork?.let {
                        it.isAvailable && it.isConnected
                    } == true
                } catch (ex: java.lang.Exception) {
                    println("CheckConnectivity Exception: " + ex.message)
                }
                if (connected) {
                    val params = HashMap<String, String>()
                    // Only the update request sends address_id, and it uses the address held in
                    // AddressAdapter when the button is clicked.
                    params["address_id"] = AddressAdapter.address.id.toString()
                    // The type, coordinates and address text come from the activity's state, not
                    // from any field read in this listener.
                    params["type"] = activity.type
                    params["latitude"] = activity.latitude
                    params["longitude"] = activity.longitude
                    params["address"] = activity.addres
                    params["street_name"] = activity.steert_name
                    params["building"] = activity.building
                    params["floor"] = activity.floor
                    params["apartment"] = activity.apartment
                    params["special_marque"] = activity.marker
                    params["additional_info"] = activity.addtional
                    // The progress layout is shown before the request starts; this listener never
                    // hides it again.
                    activity.findViewById<LinearLayout>(R.id.progress_address).visibility = View.VISIBLE
                    // Observing with the activity as the lifecycle owner starts the block and
                    // delivers results only while the activity is active; each click builds a new
                    // LiveData, so repeated clicks send repeated requests.
                    liveData(Dispatchers.IO, block = UpdateAddressRequest(activity.viewModel, params)).observe(activity, AddressUpdateObserver(activity))
                }else{
                    // When offline, nothing is sent and the progress layout stays as it was.
                    Toast.makeText(activity, activity.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }
            }else{
                // This is the same connectivity probe as in the update branch, with the same
                // false-on-exception result.
                var connected: Boolean = false
                try {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    connected = activeNetwork?.let {
                        it.isAvailable && it.isConnected
                    } == true
                } catch (ex: java.lang.Exception) {
                    println("CheckConnectivity Exception: " + ex.message)
                }
                if (connected) {
                    // The create request sends the same keys as the update request, except
                    // address_id.
                    val params = HashMap<String, String>()
                    params["type"] = activity.type
                    params["latitude"] = activity.latitude
                    params["longitude"] = activity.longitude
                    params["address"] = activity.addres
                    params["street_name"] = activity.steert_name
                    params["building"] = activity.building
                    params["floor"] = activity.floor
                    params["apartment"] = activity.apartment
                    params["special_marque"] = activity.marker
                    params["additional_info"] = activity.addtional
                    // The create request then runs through CreateAddressFlow on the IO dispatcher,
                    // tied to the activity's lifecycle like the update.
                    activity.findViewById<LinearLayout>(R.id.progress_address).visibility = View.VISIBLE
                    // The create result goes to AddressCreateObserver, while the update
                    // result goes to AddressUpdateObserver.
                    liveData(Dispatchers.IO, block = CreateAddressFlow(activity.viewModel, params)).observe(activity, AddressCreateObserver(activity))
                }else{
                    Toast.makeText(activity, activity.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }
            }

        }
    }
}
