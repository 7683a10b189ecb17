/*
 * Submits the order when the confirm button is tapped, taking one of two paths chosen by the Hawk
 * flag "order_type". When the flag is set, the order is built from MagicOrder state as multipart
 * text parts plus one image part per item that has a file, sent through the view model's
 * createOrderMagic and observed by OrderResultObserver. Otherwise a plain string map goes to a
 * CreateOrderCoroutine run in a liveData builder on the IO dispatcher, observed by
 * PaymentResultObserver. Both paths read payment method, discount and coupon from the fragment and
 * the address from AddressAdapter.selectedAddress, and do nothing without a network.
 */
package app.address.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.liveData
import app.chat.listeners.toMultipartRequestBody
import app.cart.adapter.AddressAdapter
import app.viewmodel2.CreateOrderCoroutine
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.magic.MagicOrder
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import com.orhanobut.hawk.Hawk
import java.util.HashMap

class PaymentConfirmListener(private val fragment: PaymentFragment) : View.OnClickListener {

    override fun onClick(it: View) {
        // The flag defaults to false, so a missing key takes the cart path.
        val isMagicOrder = Hawk.get("order_type", false)
        if (isMagicOrder) {

            if (checkConnectivity(fragment.requireContext())) {
                fragment.requireView().findViewById<LinearLayout>(R.id.progress_home).visibility =
                    View.VISIBLE
                // Magic orders are sent as multipart parts, item images as files
                val partMap = HashMap<String, RequestBody>()
                partMap["address_id"] = AddressAdapter.selectedAddress.id.toString().toMultipartRequestBody()
                partMap["store_name"] = MagicOrder.storeName.toMultipartRequestBody()
                partMap["payment"] = fragment.paymentMethod.toMultipartRequestBody()
                // discount_value is sent even when no coupon was applied, as "0.0" while the field
                // keeps its start value.
                partMap["discount_value"] = fragment.discountValue.toString().toMultipartRequestBody()
                if (fragment.couponId != PaymentFragment.NO_COUPON)
                    partMap["coupon_id"] = fragment.couponId.toString().toMultipartRequestBody()
                partMap["store_lat"] = MagicOrder.storeLat.toMultipartRequestBody()
                partMap["store_lng"] = MagicOrder.storeLng.toMultipartRequestBody()
                partMap["address"] = MagicOrder.address.toMultipartRequestBody()
                // Notes are added only when the field is non-empty; blank notes send no part,
                // though a note of only spaces still counts.
                if (fragment.requireView().findViewById<EditText>(R.id.et_notes).text.toString().length > 0
                ) {
                    partMap["notes"] = fragment.requireView().findViewById<EditText>(R.id.et_notes).text.toString()
                        .toMultipartRequestBody()

                }

                val files = mutableListOf<MultipartBody.Part>()
                // Item fields use indexed keys; the second item gives items[1][name],
                // items[1][description] and items[1][quantity]. The !! calls throw if any of these
                // three is null.
                for ((index, model) in MagicOrder.listItems.withIndex()) {
                    partMap["items[$index][name]"] = model.item_name!!.toMultipartRequestBody()
                    partMap["items[$index][description]"] = model.item_details!!.toMultipartRequestBody()
                    partMap["items[$index][quantity]"] = model.item_amount!!.toMultipartRequestBody()
                    // Items without a file add no image part. With one, the part name
                    // items[index][image] ties it to its item, and the file's own name is sent as
                    // the filename.
                    model.item_file?.let { file ->
                        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                        val fileName = "items[$index][image]"
                        files.add(MultipartBody.Part.createFormData(fileName, file.name, requestFile))
                    }
                }
                // Text parts go as a map and images as a separate part list, as createOrderMagic
                // takes them.
                fragment.viewModel.createOrderMagic(partMap, files)
                    .observe(fragment.viewLifecycleOwner, OrderResultObserver(fragment))
            }
        } else {
            if (checkConnectivity(fragment.requireContext())) {
                fragment.requireView().findViewById<LinearLayout>(R.id.progress_home).visibility =
                    View.VISIBLE
                // The cart path sends plain strings rather than multipart bodies and carries no
                // store, notes or item data.
                val params = HashMap<String, String>()
                params["address_id"] = AddressAdapter.selectedAddress.id.toString()
                params["payment"] = fragment.paymentMethod
                params["discount_value"] = fragment.discountValue.toString()
                if (fragment.couponId != PaymentFragment.NO_COUPON)
                    params["coupon_id"] = fragment.couponId.toString()
                val request = CreateOrderCoroutine(
                    fragment.viewModel,
                    params
                )
                liveData(Dispatchers.IO, block = request)
                    .observe(fragment.viewLifecycleOwner, PaymentResultObserver(fragment))
            }
        }

    }

    /**
     * Same check as in CouponApplyListener: false for a missing, unavailable or unconnected
     * network, or on any exception.
     */
    private fun checkConnectivity(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: ${e.message}")
            false
        }
    }
}
