/*
 * Handles clicks on one RestaurantAdapter row by reading the store at the captured position and
 * starting an activity from the adapter's context, which must be an Activity.
 */
package app.ui.adapters

import android.app.Activity
import android.util.Log
import android.view.View
import org.jetbrains.anko.intentFor
import com.prirara.wafierplus.ui.magic.MagicOrder
import com.prirara.wafierplus.ui.store.StoreDetails

class StoreListClickListener( adapter : RestaurantAdapter, val position: Int) : View.OnClickListener {

    val storeAdapter = adapter

    override fun onClick(v: View?) {
        // The index is fixed when the listener is made, so it reads whatever store holds that
        // position at click time; stores must be non-null.
        val item = storeAdapter.stores!![position]

        Log.e("fff", item.latitude.toString())
        // Subscribed stores open StoreDetails by id; others open MagicOrder with latitude,
        // longitude and name as strings.
        val intent = if (item.subscribed!!) {
            storeAdapter.context!!.intentFor<StoreDetails>(
            "store_id" to item.id.toString())

        } else {
            storeAdapter.context!!.intentFor<MagicOrder>(
            "lat" to item.latitude.toString(),
            "lng" to item.longitude.toString(),
            "name" to item.name.toString())

        }
        (storeAdapter.context as Activity).startActivity(intent)
    }

}
