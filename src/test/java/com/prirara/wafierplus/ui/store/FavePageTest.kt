/*
 * Checks that the favourites screen matches the backend. Each test signs in, sets up what the
 * backend returns, starts FavePage and waits with until for the rows, because the list fills
 * asynchronously.
 */
package com.prirara.wafierplus.ui.store

import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class FavePageTest {
    @Test
    fun favouritesAreListedOpenTheirStoreAndAnUnlikeRemovesOne() {
        val driver = AppDriver()
        driver.signIn()
        // The favourites are added through the app's own API before the page starts, so its first
        // load already holds both stores.
        backend { actionFavourite(hashMapOf("branch_id" to "1")) }
        backend { actionFavourite(hashMapOf("branch_id" to "2")) }
        driver.start(FavePage::class.java)
        assertTrue(driver.until { driver.list("rec_orders").childCount == 2 })
        val names = driver.list("rec_orders").texts("txt_shop_name")
        // The names are sorted because the row order is not asserted.
        assertEquals(listOf("Burger House", "Fresh Market"), names.sorted())

        // The row index is looked up from names, so the star clicked is Fresh Market's whatever
        // order the rows came in.
        driver.list("rec_orders").row(names.indexOf("Fresh Market")).child("star_button").performClick()
        assertTrue(driver.until { driver.list("rec_orders").texts("txt_shop_name") == listOf("Burger House") })
        // Asking the backend confirms that the unlike reached the server, not only the list.
        assertEquals(listOf("Burger House"), backend { getFavourites() }.data!!.map { it.name })

        driver.tap("rec_orders", 0)
        assertTrue(driver.activity is StoreDetails)
        assertTrue(driver.until { driver.text("txt_name") == "Burger House" })
    }

    @Test
    fun aFavouriteStoreWithoutLogoIsListed() {
        val driver = AppDriver()
        driver.signIn()
        // The override returns a store with an empty logo and a null cover, and the row must still
        // be listed.
        answer("get-favourites", """{"status":200,"msg":"","data":[{"id":9,"name":"Corner Shop","rate":"4.0","description":"Snacks",
            "delivery_time":"20","delivery_price":5,"min_order_cost":10,"logo":"","cover":null}]}""")
        driver.start(FavePage::class.java)
        assertTrue(driver.until { driver.list("rec_orders").texts("txt_shop_name") == listOf("Corner Shop") })
    }
}
