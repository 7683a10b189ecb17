/*
 * Opens the store details screen when a favorite is tapped, sending the favorite's id as a string
 * extra under store_id; the adapter's context must be an Activity.
 */
package app.store.adapter

import android.app.Activity
import android.view.View
import com.prirara.wafierplus.network.models.FavModel
import com.prirara.wafierplus.ui.store.StoreDetails

class FavoriteStoreClickListener (private val owner: FavoritesAdapter, private val favorite:FavModel) :
    View.OnClickListener{
    override fun onClick(view: View?) {
        (owner.context as Activity).startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(owner.context!!, StoreDetails::class.java, arrayOf("store_id" to favorite.id.toString())))
    }
}
