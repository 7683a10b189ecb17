/*
 * Routes a tap on a store offer by its subscription flag: subscribed stores open the store details
 * screen with their id, and other stores open the MagicOrder screen with the store's coordinates
 * and name.
 */
package app.store.adapter

import android.app.Activity
import android.view.View
import com.prirara.wafierplus.network.models.StoreModel
import com.prirara.wafierplus.ui.magic.MagicOrder
import com.prirara.wafierplus.ui.store.StoreDetails

class StoreOfferClickListener(private val offer: StoreModel, private val owner: StoreAdapter) :
    View.OnClickListener{
    override fun onClick(view: View?) {
        // Every extra is sent as a string, including lat and lng.
        if (offer.subscribed){
            (owner.context as Activity).startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(owner.context!!, StoreDetails::class.java, arrayOf("store_id" to offer.id.toString())))
        }else{
            (owner.context as Activity).startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(owner.context!!, MagicOrder::class.java, arrayOf("lat" to offer.lat.toString(),"lng" to offer.lng.toString(),"name" to offer.name.toString())))
        }
    }
}
