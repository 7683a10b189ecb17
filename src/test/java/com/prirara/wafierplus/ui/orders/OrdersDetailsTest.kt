/*
 * Checks the order details screen and its bill, for an order still running and for one that is
 * completed. Orders come from takenOrder, and the drivers then move them on through
 * Backend.nextStatus. The screen is reached from the My orders tab, and its figures, sections and
 * VAT receipt are read as shown text.
 */
package com.prirara.wafierplus.ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.adapter2.BillItemAdapter
import app.network.RetrofitClient
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.AddCartModel
import com.prirara.wafierplus.network.models.BillModel
import com.prirara.wafierplus.network.models.GetCartModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class OrdersDetailsTest {
    private val driver = AppDriver()

    @Test
    fun detailsOfAnOrderAndTheVatReceiptOnceItIsCompleted() {
        driver.signIn()
        // The order is moved one step on, so the driver is heading to the store.
        val id = takenOrder(steps = 1)

        driver.myOrders().click("btn_details")
        assertTrue(driver.until { driver.text("tvTotal") == "51.0" })
        assertEquals("Khalid", driver.text("tvCaptainName"))
        // While the order is running, the arrival time and the receipt link stay hidden.
        assertEquals(View.GONE, driver.view("rel_arrive_time").visibility)
        assertEquals(View.GONE, driver.view("txt_details").visibility)
        driver.back()

        // Four more steps complete the order, so it leaves the current list and is found on the
        // second tab.
        repeat(4) { Backend.nextStatus(id) }
        assertTrue(driver.until { driver.view("no_rel").isShown })
        (driver.settle(300).view("mtabb") as TabLayout).getTabAt(1)!!.select()
        driver.settle(300).click("btn_details")
        assertTrue(driver.until { driver.text("tvTotal") == "51.0" })
        // The total adds up as 36.0 subtotal + 15.0 delivery − 0.0 discount = 51.0.
        assertEquals(listOf("36.0", "15.0", "0.0"), listOf("tvSubtotal", "tvDelivery", "tvDiscount").map(driver::text))
        assertEquals("Chicken Burger", driver.text("txt_product_name"))
        assertEquals(View.VISIBLE, driver.view("rel_arrive_time").visibility)

        driver.click("txt_details")
        assertEquals("King Fahd Road, Riyadh", driver.text("address"))
        assertEquals("300000000000003", driver.text("txtnamuber"))
        assertEquals("15.0 SAR", driver.text("txt_delivery_fees"))
        assertEquals("15 % ", driver.text("txt_vat_fees"))
        // VAT is taken on the delivery fee: 15 % of 15.0 is 2.25.
        assertEquals("2.25 SAR", driver.text("txt_vat_fees_total"))
        driver.click("closee")
        assertNull(driver.topDialog())
    }

    @Test
    fun aReusedBillRowShowsItsOwnLinesOptionsNotesAndPhoto() {
        driver.signIn()
        runBlocking {
            val api = RetrofitClient.apiService
            // Adds a plain product and one with a note and a chosen option, so the bill has lines
            // with and without extras.
            api.addToCart(AddCartModel.AddProductToCart().apply { productId = 3; description = "" })
            api.addToCart(AddCartModel.AddProductToCart().apply {
                productId = 4
                description = "No ice"
                variations = listOf(AddCartModel.Variation().apply { variationId = 3; options = listOf(AddCartModel.Option().apply { optionId = 6 }) })
            })
        }
        takenOrder()
        driver.myOrders().click("btn_details")
        val list = driver.view("rvProducts") as RecyclerView
        assertTrue(driver.until { list.adapter?.itemCount == 3 })
        val lines = (list.adapter as BillItemAdapter).items
        // Binds Cola and then Orange Juice into one holder, and the juice line's option and note
        // must show.
        val juice = list.reused(lines.indexOfFirst { it.itemName == "Cola" }, lines.indexOfFirst { it.itemName == "Orange Juice" }) as BillItemAdapter.ItemViewHolder
        assertEquals(View.VISIBLE, juice.variationText.visibility)
        assertEquals(View.VISIBLE, juice.notesText.visibility)

        // A line with an optional variation left without options and with no photo.
        lines.add(BillModel.Item().apply {
            itemName = "Water"; itemQuantity = 1; itemCost = 2.0; item_image = ""; description = ""
            variations = listOf(GetCartModel.Variation().apply { options = listOf() })
        })
        val water = list.reused(0, lines.size - 1) as BillItemAdapter.ItemViewHolder
        driver.settle(1000)
        // When this line is bound after row 0, its empty image must show the logo placeholder.
        assertEquals(R.drawable.logo, shadowOf(water.logoImage.drawable).createdFromResId)
    }
}
