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

/**
 * Sends the order when confirm is tapped: as multipart parts for one order type and as plain
 * fields for the other. When offline the tap does nothing and shows no message.
 */
class PaymentConfirmListener(private val fragment: PaymentFragment) : View.OnClickListener {

    override fun onClick(it: View) {
        val check = Hawk.get("order_type", false)
        if (check) {

            if (checkConnectivity(fragment.requireContext())) {
                fragment.requireView().findViewById<LinearLayout>(R.id.progress_home).visibility =
                    View.VISIBLE
                // Magic orders are sent as multipart parts, item images as files
                val fileMap = HashMap<String, RequestBody>()
                fileMap["address_id"] = AddressAdapter.selectedAddress.id.toString().toMultipartRequestBody()
                fileMap["store_name"] = MagicOrder.storeName.toMultipartRequestBody()
                fileMap["payment"] = fragment.paymentMethod.toMultipartRequestBody()
                fileMap["discount_value"] = fragment.discountValue.toString().toMultipartRequestBody()
                // coupon_id is left out entirely while no coupon is applied, rather than being
                // sent as 0.
                if (fragment.couponId != PaymentFragment.defaultCode)
                    fileMap["coupon_id"] = fragment.couponId.toString().toMultipartRequestBody()
                fileMap["store_lat"] = MagicOrder.storeLat.toMultipartRequestBody()
                fileMap["store_lng"] = MagicOrder.storeLng.toMultipartRequestBody()
                fileMap["address"] = MagicOrder.address.toMultipartRequestBody()
                // Notes are sent only when the field is non-empty, and whitespace alone still
                // counts.
                if (fragment.requireView().findViewById<EditText>(R.id.et_notes).text.toString().length > 0
                ) {
                    fileMap["notes"] = fragment.requireView().findViewById<EditText>(R.id.et_notes).text.toString()
                        .toMultipartRequestBody()

                }

                val files = mutableListOf<MultipartBody.Part>()
                // Item fields are keyed by position, so two items give items[0][name] and
                // items[1][name]. The !! calls throw if an item lacks a name, details or amount.
                for ((index, model) in MagicOrder.listItems.withIndex()) {
                    fileMap["items[$index][name]"] = model.item_name!!.toMultipartRequestBody()
                    fileMap["items[$index][description]"] = model.item_details!!.toMultipartRequestBody()
                    fileMap["items[$index][quantity]"] = model.item_amount!!.toMultipartRequestBody()
                    // Only items that have a file get an items[i][image] part, sent under the
                    // file's own name.
                    model.item_file?.let { file ->
                        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                        val fileName = "items[$index][image]"
                        files.add(MultipartBody.Part.createFormData(fileName, file.name, requestFile))
                    }
                }
                // The request runs on the IO dispatcher. Observing with the view lifecycle keeps
                // results from reaching a destroyed view.
                fragment.viewModel.createOrderMagic(fileMap, files)
                    .observe(fragment.viewLifecycleOwner, OrderResultObserver(fragment))
            }
        } else {
            if (checkConnectivity(fragment.requireContext())) {
                fragment.requireView().findViewById<LinearLayout>(R.id.progress_home).visibility =
                    View.VISIBLE
                // The cart path sends only address, payment, discount and coupon, with no notes or
                // store fields.
                val fileMap = HashMap<String, String>()
                fileMap["address_id"] = AddressAdapter.selectedAddress.id.toString()
                fileMap["payment"] = fragment.paymentMethod
                fileMap["discount_value"] = fragment.discountValue.toString()
                if (fragment.couponId != PaymentFragment.defaultCode)
                    fileMap["coupon_id"] = fragment.couponId.toString()
                val arg = CreateOrderCoroutine(
                    fragment.viewModel,
                    fileMap
                )
                liveData(Dispatchers.IO, block = arg)
                    .observe(fragment.viewLifecycleOwner, PaymentResultObserver(fragment))
            }
        }

    }

    /**
     * Returns true only for an active network that is both available and connected. Any exception
     * counts as offline.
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
