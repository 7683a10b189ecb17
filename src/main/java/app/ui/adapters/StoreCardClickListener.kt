/*
 * Handles clicks on one NearestShopAdapter row by reading the store at the captured position and
 * starting one of two activities from the adapter's context, which must be an Activity.
 */
package app.ui.adapters

import android.app.Activity
import android.util.Log
import android.view.View
import org.jetbrains.anko.intentFor
import com.prirara.wafierplus.ui.magic.MagicOrder
import com.prirara.wafierplus.ui.store.StoreDetails

class StoreCardClickListener( adapter : NearestShopAdapter, val position: Int) : View.OnClickListener {
    val shopAdapter = adapter

    override fun onClick(v: View?) {
        // The position is fixed when the listener is made, so it reads the stores list as it
        // stands at click time; stores and context must be non-null.
        val item = shopAdapter.stores!![position]

        Log.e("fff", item.latitude.toString())
        // A subscribed store opens StoreDetails by id; any other store opens MagicOrder with its
        // coordinates and name as strings; subscribed must be set, since !! throws on null.
        val intent = if (item.subscribed!!) {
            shopAdapter.context!!.intentFor<StoreDetails>(
                "store_id" to item.id.toString())

        } else {
            shopAdapter.context!!.intentFor<MagicOrder>(
                "lat" to item.latitude.toString(),
                "lng" to item.longitude.toString(),
                "name" to item.name.toString())

        }
        (shopAdapter.context as Activity).startActivity(intent)
    }


}
