/*
 * Runs the magic order flow, where the user lists free-form items with optional photos, under
 * Robolectric against the app's backend API. Every test signs in through signedIn, which also
 * stores a home address, then starts MagicOrder and works it through driver taps. Results are read
 * from views, toasts and the static MagicOrder.listItems, and in the first test from the stored
 * order. The tests cover entry through the cart's confirm steps to Home, the send checks, row
 * reuse in both item lists, and cancelled or failed photo picks.
 */
package com.prirara.wafierplus.ui.magic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.list.CartAdapter
import app.cart.list.MagicItemAdapter
import app.network.RetrofitClient
import com.google.android.material.textfield.TextInputLayout
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.DeviceImageDecoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.MagicItemModel
import com.prirara.wafierplus.ui.cart.CartPage
import com.prirara.wafierplus.ui.home.HomePage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class, DeviceImageDecoder::class])
class MagicOrderTest {
    /**
     * A getter, so each use reads RetrofitClient.apiService at that moment rather than an instance
     * held from when the test object was built.
     */
    private val api get() = RetrofitClient.apiService

    /**
     * Signs in a fresh driver, then stores a home address for the account through the API,
     * blocking until the call returns and before any screen opens.
     */
    private fun signedIn(): AppDriver {
        val driver = AppDriver()
        driver.signIn()
        runBlocking {
            api.createAddress(hashMapOf("type" to "home", "latitude" to "24.71", "longitude" to "46.67", "address" to "Olaya Street, Riyadh"))
        }
        return driver
    }

    /** Types into a row's field as a user does: the field takes focus, and the text is kept when it loses it. */
    private fun AppDriver.fill(id: String, text: String) = also {
        (view(id) as EditText).apply { requestFocus(); setText(text); clearFocus() }
        settle(50)
    }

    /** Taps the row's photo and opens the gallery through the image picker library. */
    private fun AppDriver.gallery() = click("add_mg").tap("Gallery")

    /**
     * Takes the error from a TextInputLayout when the id names one and it has an error set;
     * otherwise it takes the error from the view as a TextView.
     */
    private fun error(driver: AppDriver, id: String) = (driver.view(id) as? TextInputLayout)?.error ?: (driver.view(id) as TextView).error

    @Test
    fun aMagicOrderWithAPhotoGoesThroughTheCartStepsToTheDrivers() {
        val driver = signedIn()
        driver.start(MagicOrder::class.java)
        // Adds one row with a name and details. btn_add raises its amount from the starting 1 to
        // 2, which is the quantity the cart and the server later show.
        driver.click("btn_add_item").fill("et_item_name", "Milk").fill("et_item_details", "Two litres").click("btn_add")
        driver.gallery().pick()
        driver.click("btn_send")
        assertEquals("Please choose where to deliver from", error(driver, "et_derfromm"))

        // Grants the location permission the picker asks for, then waits until the picker has
        // filled in an address before choosing it.
        driver.click("et_from").allow()
        assertTrue(driver.until { driver.text("t_address").isNotEmpty() })
        driver.click("bt_choose")
        assertEquals("Olaya Street, Riyadh", driver.text("et_from"))
        driver.type("et_store_name", "Corner Shop").click("btn_send")
        assertTrue(driver.activity is CartPage)
        assertEquals("Corner Shop", driver.text("txt_shop_name"))
        assertEquals("Milk", driver.text("txt_product_name"))
        assertEquals("2", driver.text("t_amount"))
        // A cart row reused for an item without a photo shows none.
        val rows = CartAdapter(driver.activity, listOf(MagicOrder.listItems.single(), MagicItemModel()), false)
        val row = rows.onCreateViewHolder(driver.view("rec_cart") as RecyclerView, 0) as CartAdapter.CartItemViewHolder
        rows.onBindViewHolder(row, 0)
        assertNotNull(row.logoImage.drawable)
        rows.onBindViewHolder(row, 1)
        assertNull(row.logoImage.drawable)

        driver.click("btn_confrimd")
        assertTrue(driver.until { driver.text("text_address") == "Olaya Street, Riyadh" })
        driver.click("btn_confrimd")
        assertEquals("Milk *  2", driver.text("txt_product_name"))
        driver.click("btn_cofrimd")
        assertTrue(driver.until { driver.activity is HomePage })
        assertTrue(driver.until { driver.screen().contains("Corner Shop") })

        // Reads back the first order the server lists, taken as the one just sent, and checks its
        // type, payment and single item.
        val created = runBlocking { api.getOrderDetails(hashMapOf("order_id" to api.getOrders().data!!.first().id.toString())) }.data!!
        assertEquals("Magic", created.orderType)
        assertEquals("Cash", created.paymentType)
        val item = created.items!!.single()
        // The quantity comes back as the number 2, while the name and details stay the typed
        // strings.
        assertEquals(listOf("Milk", "Two litres", 2), listOf(item.itemName, item.description, item.itemQuantity))
        assertTrue(item.item_image!!.contains("/images/upload-"))
    }

    @Test
    fun sendingNeedsItemsWithNameAndDetailsAndAStoreName() {
        val driver = signedIn()
        driver.start(MagicOrder::class.java, "lat" to "24.72", "lng" to "46.68", "name" to "Fresh Market")
        assertEquals("Fresh Market", driver.text("et_from"))
        // With no item rows at all, sending stops with a toast about products.
        driver.click("btn_send")
        assertEquals("Please add the products", driver.toast)

        // btn_min on an amount of 1 leaves it at 1, so a row's amount does not drop below one.
        driver.click("btn_add_item").fill("et_item_name", "Apples").click("btn_min")
        assertEquals("1", driver.text("t_amount"))
        driver.click("btn_send")
        // A row with only a name is refused, and the message counts rows from 1.
        assertEquals("Please add all the details of item 1", driver.toast)
        // The empty store name is reported only once every row is complete.
        driver.fill("et_item_details", "Red").type("et_store_name", "").click("btn_send")
        assertEquals("Please enter the store name", error(driver, "et_store_name"))

        driver.type("et_store_name", "Fresh Market").click("btn_send")
        assertTrue(driver.activity is CartPage)
        // The same floor of 1 holds in the cart. Removing the only line there returns to
        // MagicOrder.
        driver.click("btn_min")
        assertEquals("1", driver.text("t_amount"))
        driver.click("img_remove")
        assertTrue(driver.activity is MagicOrder)
    }

    @Test
    fun anItemTakingTheRowOfARemovedOneStartsEmpty() {
        val driver = signedIn()
        driver.start(MagicOrder::class.java)
        driver.click("btn_add_item").fill("et_item_name", "Milk").fill("et_item_details", "Two litres").click("btn_add")
        driver.gallery().pick()
        // Opens a second, empty row, so that deleting the first moves the empty row to position 0.
        driver.click("btn_add_item")
        val list = driver.view("mag_recview") as RecyclerView
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_delete).performClick()
        driver.settle(300)

        val row = list.findViewHolderForAdapterPosition(0) as MagicItemAdapter.MagicItemViewHolder
        // The row must show the empty item's values, not the deleted item's Milk, Two litres and
        // 2.
        assertEquals(listOf("", "", "1"), listOf(row.nameEdit, row.detailsEdit, row.amountText).map { it.text.toString() })
        assertEquals(android.R.drawable.ic_menu_camera, shadowOf(row.logoImage.drawable).createdFromResId)
        // The plus button must act on the item now at position 0, which takes the single remaining
        // item from 1 to 2.
        row.addButton.performClick()
        assertEquals("2", MagicOrder.listItems.single().item_amount)
    }

    @Test
    fun aCancelledOrFailedPhotoPickIsToldAndLeavesTheItemWithoutAPhoto() {
        val driver = signedIn()
        driver.start(MagicOrder::class.java)
        driver.click("btn_add_item")
        driver.gallery().back()
        assertEquals("Task Cancelled", driver.toast)
        // A successful result that points at a missing file is reported with its path and sets no
        // file on the item.
        driver.gallery().answer(Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("/nowhere/photo.png"))))
        assertTrue(driver.toast!!.contains("/nowhere/photo.png"))
        assertNull(MagicOrder.listItems.single().item_file)
    }
}
