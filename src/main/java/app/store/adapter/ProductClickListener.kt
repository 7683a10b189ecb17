/*
 * Opens product details for a tapped row: the product is read from the adapter's list at the saved
 * position when clicked, and its id is sent as product_id.
 */
package app.store.adapter

import android.app.Activity
import android.view.View
import com.prirara.wafierplus.ui.store.ProductDetails

class ProductClickListener (private val position:Int, private val owner: ProductAdapter) :
    View.OnClickListener{
    override fun onClick(view: View?) {
        (owner.context as Activity).startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(owner.context!!, ProductDetails::class.java, arrayOf("product_id" to owner.products[position].id.toString())))
    }
}
