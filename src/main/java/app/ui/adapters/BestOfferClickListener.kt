/*
 * Opens the StoreDetails activity when a best-offer view is clicked, passing the offer's branch_id
 * as the string extra "store_id"; the adapter's context must be an Activity.
 */
package app.ui.adapters

import android.app.Activity
import android.view.View
import org.jetbrains.anko.intentFor
import com.prirara.wafierplus.network.models.BestOffers
import com.prirara.wafierplus.ui.store.StoreDetails

class BestOfferClickListener( adapter :BestOffersAdapter , val offer: BestOffers) : View.OnClickListener {

   val offersAdapter : BestOffersAdapter = adapter


   override fun onClick(v: View?) {

       (offersAdapter.context as Activity).startActivity(

           offersAdapter.context!!.intentFor<StoreDetails>("store_id" to offer.branch_id.toString())

       )

   }


}
