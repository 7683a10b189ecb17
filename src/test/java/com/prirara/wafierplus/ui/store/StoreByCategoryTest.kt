/*
 * Opens a category from the home screen and checks which stores StoreByCategory lists and where a
 * tap on one leads. The home helper starts HomePage, answers the permission prompt and waits for
 * the category names before any tap. The guest test sets the app.location property only while
 * AppDriver is built, and clears it in finally so that other tests keep the usual location.
 */
package com.prirara.wafierplus.ui.store

import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.magic.MagicOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class StoreByCategoryTest {
    private fun home(driver: AppDriver) {
        driver.start(HomePage::class.java)
        driver.allow()
        // The category names come from the backend, so the tests tap rec_view only after they
        // appear.
        assertTrue(driver.until { driver.screen().contains("Pharmacies") })
    }

    @Test
    fun aCategoryListsItsNearStoresNearestFirstAndOpensThem() {
        val driver = AppDriver()
        driver.signIn()
        home(driver)
        driver.tap("rec_view", 1)
        assertTrue(driver.activity is StoreByCategory)
        assertEquals("Groceries", driver.text("txt_title"))
        assertTrue(driver.until { driver.list("rec_stores").childCount == 2 })
        // The rows come in distance order, the nearer store first, and each row shows whether that
        // store is open.
        assertEquals(listOf("Fresh Market", "City Bakery"), driver.list("rec_stores").texts("txt_shop_name"))
        assertEquals(listOf("Open", "Closed"), driver.list("rec_stores").texts("txt_shop_open"))

        // The closed store opens MagicOrder with its name as an extra, while the open store at row
        // 0 opens StoreDetails.
        driver.tap("rec_stores", 1)
        assertTrue(driver.activity is MagicOrder)
        assertEquals("City Bakery", driver.activity.intent.getStringExtra("name"))
        driver.back().tap("rec_stores", 0)
        assertTrue(driver.activity is StoreDetails)
        assertTrue(driver.until { driver.text("txt_name") == "Fresh Market" })
    }

    @Test
    fun aGuestFarFromTheCategorysStoresSeesNoneAndTheCartAsksToLogIn() {
        System.setProperty("app.location", "21.4858,39.1925")
        val driver = try { AppDriver() } finally { System.clearProperty("app.location") }
        home(driver)
        driver.tap("rec_view", 2)
        // No store of that category is near the given location, so no_offers is shown and the list
        // is hidden.
        assertTrue(driver.until { driver.view("no_offers").isShown })
        assertFalse(driver.view("rec_stores").isShown)

        // A guest's tap on the cart opens a dialog whose OK leads to the walk-through.
        driver.click("cartLayout")
        assertTrue(driver.topDialog()!!.isShowing)
        driver.click("t_ok")
        assertTrue(driver.activity is WalkThroughActivity)
    }
}
