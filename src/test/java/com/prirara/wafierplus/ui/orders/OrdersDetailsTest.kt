package com.prirara.wafierplus.ui.orders

import android.view.View
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class OrdersDetailsTest {
    private val driver = AppDriver()

    @Test
    fun detailsOfAnOrderAndTheVatReceiptOnceItIsCompleted() {
        driver.signIn()
        val id = takenOrder(steps = 1)

        driver.myOrders().click("btn_details")
        assertTrue(driver.until { driver.text("tvTotal") == "51.0" })
        assertEquals("Khalid", driver.text("tvCaptainName"))
        assertEquals(View.GONE, driver.view("rel_arrive_time").visibility)
        assertEquals(View.GONE, driver.view("txt_details").visibility)
        driver.back()

        repeat(4) { Backend.nextStatus(id) }
        assertTrue(driver.until { driver.view("no_rel").isShown })
        (driver.settle(300).view("mtabb") as TabLayout).getTabAt(1)!!.select()
        driver.settle(300).click("btn_details")
        assertTrue(driver.until { driver.text("tvTotal") == "51.0" })
        assertEquals(listOf("36.0", "15.0", "0.0"), listOf("tvSubtotal", "tvDelivery", "tvDiscount").map(driver::text))
        assertEquals("Chicken Burger", driver.text("txt_product_name"))
        assertEquals(View.VISIBLE, driver.view("rel_arrive_time").visibility)

        driver.click("txt_details")
        assertEquals("King Fahd Road, Riyadh", driver.text("address"))
        assertEquals("300000000000003", driver.text("txtnamuber"))
        assertEquals("15.0 SAR", driver.text("txt_delivery_fees"))
        assertEquals("15 % ", driver.text("txt_vat_fees"))
        assertEquals("2.25 SAR", driver.text("txt_vat_fees_total"))
        driver.click("closee")
        assertNull(driver.topDialog())
    }
}
