/*
 * Exercises StoreDetails and the screens it opens: its sub-category menu, product search, the
 * favourite star, sharing, the about screen and the reviews tab. The burgerHouse helper starts
 * store 1, signed in or as a guest, and waits for its name. search types into edit_search and
 * sends enter. One test overrides two backend answers to serve a store with no images, and builds
 * a ProductAdapter by hand to check how a recycled row shows a product without an image.
 */
package com.prirara.wafierplus.ui.store

import android.content.Intent
import android.widget.RatingBar
import app.store.adapter.ProductAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class StoreDetailsTest {
    /**
     * Signs in by default. Passing signedIn = false leaves a guest, which the search and share
     * paths use.
     */
    private fun burgerHouse(signedIn: Boolean = true) = AppDriver().also {
        if (signedIn) it.signIn()
        it.start(StoreDetails::class.java, "store_id" to "1")
        assertTrue(it.until { it.text("txt_name") == "Burger House" })
    }

    private fun AppDriver.search(query: String) = type("edit_search", query).enter("edit_search")

    @Test
    fun theMenuShowsTheFirstSubCategoryAndAnotherOnTapThenAProductOpens() {
        val driver = burgerHouse()
        // On open, the first sub-category is selected and only its products are listed, with their
        // prices.
        assertEquals(listOf("Burgers", "Drinks"), driver.list("rec_categories").texts("txt_name"))
        assertEquals(listOf("Classic Burger", "Chicken Burger"), driver.list("rec_products").texts("txt_product_name"))
        assertEquals(listOf("25.0 SAR", "18.0 SAR"), driver.list("rec_products").texts("txt_product_price"))

        driver.tap("rec_categories", 1)
        assertTrue(driver.until { driver.list("rec_products").texts("txt_product_name") == listOf("Cola", "Orange Juice") })
        driver.tap("rec_products", 1)
        assertTrue(driver.activity is ProductDetails)
        assertTrue(driver.until { driver.text("product_name") == "Orange Juice" })
    }

    @Test
    fun anotherStoreOpensOnItsFirstCategoryAndItsOthersAnswerATap() {
        // The second category is tapped in store 1 before store 2 starts, so the checks show that
        // store 2 still opens on its first category, with view_line shown on row 0.
        val driver = burgerHouse().tap("rec_categories", 1)
        driver.start(StoreDetails::class.java, "store_id" to "2")
        assertTrue(driver.until { driver.text("txt_name") == "Fresh Market" })
        assertTrue(driver.list("rec_categories").row(0).child("view_line").isShown)
        driver.tap("rec_categories", 1)
        assertTrue(driver.until { driver.list("rec_products").texts("txt_product_name") == listOf("Milk 1 l", "Yogurt") })
    }

    @Test
    fun aStoreWithoutImagesIsShownAndAProductWithoutOneShowsTheLogoInARecycledRow() {
        val driver = AppDriver()
        // Both overrides serve store 9 with an empty logo and empty image, category, product and
        // hours lists. The screen and its about page must still load.
        answer("store-details", """{"status":200,"msg":"","data":{"id":9,"logo":"","name":"Corner Shop","description":"Snacks",
            "rate":4.0,"delivery_time":20,"delivery_price":5,"open":true,"min_order_cost":10,"offer_name":"","offer_value":"",
            "is_favourite":0,"cover_images":[],"subCategories":[],"products":[]}}""")
        answer("store-info", """{"status":200,"msg":"","data":{"latitude":24.71,"longitude":46.67,"name":"Corner Shop",
            "address":"Olaya Street, Riyadh","logo":"","delivery_time":"20","min_order_cost":10,"delivery_price":5,"working_sheets":[]}}""")
        driver.start(StoreDetails::class.java, "store_id" to "9")
        assertTrue(driver.until { driver.text("txt_name") == "Corner Shop" })
        driver.click("txt_about")
        // The about page loads from store-info, so the wait is on a value that only that answer
        // supplies.
        assertTrue(driver.until { driver.text("txt_delivery_time") == "20" })
        driver.back()

        // A seeded product and a copy with an empty base_image share one holder, so the second
        // bind shows whether a stale image is left behind.
        val burger = backend { getProductsBySubCat(hashMapOf("sub_category_id" to "1")) }.data!!.first()
        val adapter = ProductAdapter(driver.activity, listOf(burger, burger.copy(base_image = "")), true)
        val holder = adapter.onCreateViewHolder(driver.list("rec_products"), 0) as ProductAdapter.ProductViewHolder
        // createdFromResId tells which resource the shown drawable was made from.
        fun shown() = shadowOf(holder.imageView.drawable).createdFromResId
        adapter.onBindViewHolder(holder, 0)
        // The first bind loads the product image asynchronously, so the test waits until the
        // drawable is no longer the logo.
        assertTrue(driver.until { shown() != R.drawable.logo })
        adapter.onBindViewHolder(holder, 1)
        // After rebinding the same holder to the imageless copy, the logo must replace the earlier
        // image. settle gives any pending load time to finish.
        driver.settle(300)
        assertEquals(R.drawable.logo, shown())
    }

    @Test
    fun searchShowsTheStoresMatchingProductsOrSaysThereAreNoneAndBackClosesIt() {
        val driver = burgerHouse(signedIn = false)
        driver.click("btn_search").search("juice")
        // Results appear in container_search, listing only the products whose names match the
        // query.
        assertTrue(driver.until { driver.view("container_search").isShown })
        assertEquals(listOf("Orange Juice"), driver.list("rec_products_search").texts("txt_product_name"))

        driver.search("pizza")
        // A query with no matches shows a toast, and m_container stays shown.
        assertTrue(driver.until { driver.toast == "No products found" })
        assertTrue(driver.view("m_container").isShown)
        // Back closes the search and stays on StoreDetails with the search button visible again.
        driver.back()
        assertTrue(driver.activity is StoreDetails && driver.view("btn_search").isShown)
    }

    @Test
    fun theStarFavouritesAndUnfavouritesTheStoreAndIsOffForGuests() {
        val driver = burgerHouse()
        driver.click("star_button")
        assertTrue(driver.until { driver.toast == "Burger House was added to your favourites" })
        assertEquals(listOf("Burger House"), backend { getFavourites() }.data!!.map { it.name })
        // Restarting the screen reloads the store, so the selected star reflects the favourite
        // that the backend now holds.
        driver.start(StoreDetails::class.java, "store_id" to "1")
        assertTrue(driver.until { driver.view("star_button").isSelected })
        driver.click("star_button")
        assertTrue(driver.until { driver.toast == "Burger House was removed from your favourites" })
        assertEquals(0, backend { getFavourites() }.data!!.size)

        // Deleting the access token from Hawk makes the next start a guest, and a guest's star is
        // disabled.
        Hawk.delete("accessToken")
        driver.start(StoreDetails::class.java, "store_id" to "1")
        assertFalse(driver.view("star_button").isEnabled)
    }

    @Test
    fun shareOffersTheStoreToTheChooser() {
        val driver = burgerHouse()
        driver.view("btn_share").performClick()
        // Share starts a chooser that wraps an ACTION_SEND intent, and the intent's text begins
        // with the store name.
        val chooser = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Burger House"))
    }

    @Test
    fun aboutShowsTheStoreAndItsHoursAndTheReviewsTabItsRatings() {
        val driver = burgerHouse()
        driver.click("txt_about")
        assertTrue(driver.activity is AboutStore)
        assertTrue(driver.until { driver.text("txt_shop_address") == "Olaya Street, Riyadh" })
        assertEquals("Burger House", driver.text("txt_title"))
        // The last row of working hours is Friday's, with its own hours in the tvNamen column.
        assertEquals("Friday", driver.list("rec_view_works").texts("tvName").last())
        assertEquals("13:00 - 23:59", driver.list("rec_view_works").texts("tvNamen").last())

        (driver.view("tablayout") as TabLayout).getTabAt(1)!!.select()
        assertTrue(driver.until { driver.view("rel_rates").isShown && driver.list("rec_reviews").childCount == 2 })
        assertEquals("4.5", driver.text("total_rate"))
        // The rating bar holds the same 4.5 that total_rate shows as text.
        assertEquals(4.5f, (driver.view("rat_f") as RatingBar).rating)
        assertEquals(listOf("Hot and fast", "Good burgers"), driver.list("rec_reviews").texts("txt_comment"))
    }
}
