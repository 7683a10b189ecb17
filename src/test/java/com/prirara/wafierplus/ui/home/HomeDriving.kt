package com.prirara.wafierplus.ui.home

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.RetrofitClient
import com.jpeng.jptabbar.JPTabBar
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.network.models.AddCartModel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// What the tests of Home and its tabs share: the signed-in user's Home, its tabs, orders made through
// the app's own API (the cart and checkout screens are other jobs).

/** Opens Home for the signed-in user, grants the location and waits for the stores near the device. */
fun AppDriver.home() = also {
    start(HomePage::class.java)
    allow()
    check(until { screen().contains("Nearest stores") && screen().contains("Fresh Market") }) { screen() }
}

/**
 * Android's answer to the permissions the screen asked for: [granted] for each, in the order asked,
 * handed back the way the system's permission dialog does.
 */
fun AppDriver.answerPermissions(vararg granted: Boolean) = also {
    val request = shadowOf(activity).lastRequestedPermission
    shadowOf(app).grantPermissions(*request.requestedPermissions.filterIndexed { i, _ -> granted[i] }.toTypedArray())
    val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(granted.size) { if (granted[it]) PERMISSION_GRANTED else PERMISSION_DENIED })
    ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
        ClassParameter.from(Int::class.java, request.requestCode), ClassParameter.from(Intent::class.java, answer))
    settle(300)
}

/** Taps tab [index] of Home's tab bar (0 Home, 1 Offers, 2 My orders, 3 More). */
fun AppDriver.tab(index: Int) = also { (view("tabbar") as JPTabBar).mJPTabItems[index].performClick(); settle(300) }

/** Taps the row of the list [list] that shows [text], scrolling it into view first. */
fun AppDriver.clickRow(list: String, text: String) = also {
    val rows = view(list) as RecyclerView
    val position = (0 until rows.adapter!!.itemCount).first {
        rows.scrollToPosition(it)
        settle(50)
        rows.findViewHolderForAdapterPosition(it)?.itemView?.let { row -> texts(row).contains(text) } == true
    }
    rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    settle(300)
}

private fun texts(view: View): List<String> =
    (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

/** A delivery order of [burgers] chicken burgers (18 SAR each) from Burger House to a new address, paid by [payment]; returns its id. */
fun placeOrder(payment: String, burgers: Int = 2): Int = runBlocking {
    val api = RetrofitClient.apiService
    api.addToCart(AddCartModel.AddProductToCart().apply { productId = 2; quantity = burgers })
    api.createOrder(hashMapOf("address_id" to address(), "payment" to payment, "notes" to "")).data!!.id!!
}

/** A magic order: one item bought by the driver at any shop, paid by [payment]; returns its id. */
fun placeMagicOrder(payment: String): Int = runBlocking {
    val text = "text/plain".toMediaType()
    val parts = hashMapOf<String, RequestBody>(
        "address_id" to address().toRequestBody(text), "payment" to payment.toRequestBody(text),
        "store_name" to "Corner shop".toRequestBody(text), "items[0][name]" to "Bread".toRequestBody(text),
        "items[0][quantity]" to "2".toRequestBody(text))
    RetrofitClient.apiService.createMagicOrder(parts, emptyList()).data!!.id!!
}

private suspend fun address(): String {
    val api = RetrofitClient.apiService
    api.createAddress(hashMapOf("type" to "Home", "latitude" to "24.7", "longitude" to "46.69", "address" to "Tahlia Street"))
    return api.getAddresses().data!!.last().id.toString()
}
