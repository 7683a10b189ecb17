/*
 * RecyclerView adapter that shows each address as a row with a type label, an icon, the address
 * text and edit and delete buttons. onCreateViewHolder inflates the row layout and ViewHolder
 * finds its views. onBindViewHolder reads the AddressModel at the position, picks a string
 * resource and drawable from its type, and attaches new click listeners built around that address.
 * The context is used for the type strings and the icons.
 */
package app.address.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.UiHelper
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.AddressModel

/**
 * context may be null, but binding a typed address casts it to Activity, so the adapter needs an
 * Activity there; addresses is read by position and size.
 */
class AddressAdapter(@JvmField var context: Context?, var addresses: List<AddressModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; inflating against parent
     * still applies the layout params from address_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.address_item, parent, false)
        return AddressAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val address = addresses.get(position)
        // The cast holds because every holder comes from onCreateViewHolder above.
        val viewHolder = holder as ViewHolder
        // Only these four exact, case-sensitive type strings are matched; any other value leaves
        // typeText and iconView as they were last set on this recycled view.
        when (address.type) {
            "home" -> {
                UiHelper.setTextFromResource(context, R.string.HomeAddress, viewHolder.typeText)
                viewHolder.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        (context as Activity),
                        R.drawable.homeaddress
                    )
                )
            }
            "work" -> {
                UiHelper.setTextFromResource(context, R.string.WorkAddress, viewHolder.typeText)
                viewHolder.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        (context as Activity),
                        R.drawable.workaddress
                    )
                )
            }

            "Other" -> {
                UiHelper.setTextFromResource(context, R.string.Other, viewHolder.typeText)
                viewHolder.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        (context as Activity),
                        R.drawable.otheaddress
                    )
                )
            }
            "university" -> {
                UiHelper.setTextFromResource(context, R.string.University, viewHolder.typeText)
                viewHolder.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        (context as Activity),
                        R.drawable.university
                    )
                )
            }
        }
        // Listeners are created on every bind so a recycled row's buttons act on the address now
        // shown, not the one bound before.
        viewHolder.addressText.text = address.address
        viewHolder.editButton.setOnClickListener(EditAddressClickListener(address, this))
        viewHolder.deleteButton.setOnClickListener(DeleteAddressClickListener(address))
    }

    override fun getItemCount(): Int {
        return addresses.size;
    }

    /**
     * Views are looked up once per inflated row and kept here, so binding does not search the
     * layout again.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val typeText = itemView.findViewById<TextView>(R.id.text_type)
        val iconView = itemView.findViewById<ImageView>(R.id.icon_address)
        val addressText: TextView = itemView.findViewById(R.id.text_address)
        val deleteButton: ImageView = itemView.findViewById(R.id.img_delete)
        val editButton: ImageView = itemView.findViewById(R.id.img_edit)
    }

    companion object {
        /**
         * Shared by all adapter instances; as lateinit, reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var address: AddressModel
    }
}
