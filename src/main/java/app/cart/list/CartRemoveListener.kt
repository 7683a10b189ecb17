/*
 * On click, removes the cart item at the stored position, refreshes the list, and closes the
 * activity once the cart is empty.
 */
package app.cart.list

import android.app.Activity
import android.view.View

class CartRemoveListener(val adapter: CartAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (adapter.items as ArrayList<*>).removeAt(position)
        adapter.notifyDataSetChanged()
        if (adapter.items.isEmpty()){
            (adapter.context as Activity).finish()
        }
    }

}
