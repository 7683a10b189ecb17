/*
 * Robolectric tests of the signed-in Home screen. Each test builds its own AppDriver, signs in,
 * sets up server state through the app's Retrofit API and the Backend helper, then opens Home and
 * checks what it shows or where a tap leads. Home counts as loaded once a nearby store's name is
 * on screen. settle and until advance the looper so that network replies and UI work finish before
 * the asserts. Robolectric keeps statics between tests, so a test that reads a static resets it
 * first.
 */
package com.prirara.wafierplus.ui.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.network.RetrofitClient
import app.ui.adapters.CategoryAdapter
import backend.Backend
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.google.firebase.database.FirebaseDatabase
import com.prirara.wafierplus.network.models.AddCartModel
import com.prirara.wafierplus.ui.store.StoreDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * DeviceGeocoder is installed as a Robolectric shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class HomeTest {
    /**
     * The badges depend on the setup: one cart item gives "1", and the order's offer plus its
     * single status step give a notification count of "2". notificationsListTheOrderNews lists
     * those same two news items from the same setup.
     */
    @Test
    fun homeShowsTheBadgesTheBestOffersAndTheSlider() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeOrder("Cash")
        // makeOffer has driver 1 offer 10.0 and returns the offer id, which acceptOffer takes as a
        // string, so the order leaves its pending state before nextStatus advances it.
        runBlocking { RetrofitClient.apiService.acceptOffer(hashMapOf("offer_id" to "${Backend.makeOffer(order, 1, 10.0)}")) }
        Backend.nextStatus(order)
        // No quantity is set here, so the cart holds whatever default AddProductToCart gives for
        // product 5.
        runBlocking { RetrofitClient.apiService.addToCart(AddCartModel.AddProductToCart().apply { productId = 5 }) }
        driver.home()

        assertEquals("1", driver.text("actionbar_carttextview"))
        assertEquals("2", driver.text("actionbar_notifcati_textview"))
        assertTrue(driver.screen().contains("Chicken burger for 18"))
        // The slider's first child is its ViewPager, and its adapter must hold 3 slides.
        assertEquals(3, (driver.view("imageSlider") as android.view.ViewGroup).let { (it.getChildAt(0) as ViewPager).adapter!!.count })

        driver.click("all_offers")
        // screen() writes view ids with a leading "#", so this checks that the offers list itself
        // is on screen.
        assertTrue(driver.screen().contains("#rec_offers"))
    }

    @Test
    fun deniedLocationAsksAgainThroughTheAppSettingsThenLoadsHome() {
        val driver = AppDriver()
        driver.signIn()
        driver.start(HomePage::class.java)
        // The denial of both location permissions is delivered straight to
        // onRequestPermissionsResult, without going through the shadow's recorded request as
        // answerPermissions does.
        driver.activity.onRequestPermissionsResult(102, arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        driver.settle(300)
        assertEquals("Allow location access", driver.text("dialog_title"))

        driver.click("dialog_positive")
        // outside records intents that leave the app; the last one must open the system details
        // page for this app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, driver.outside.last().action)
        // The permissions are granted while Home is in the background, so coming back must retry
        // the location and load the stores without a new dialog.
        shadowOf(driver.app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        driver.back()
        assertTrue(driver.until { driver.screen().contains("Fresh Market") })
        assertEquals("Olaya Street, Riyadh", driver.text("t_deliver"))
    }

    @Test
    fun approximateLocationAloneAsksForThePreciseOne() {
        val driver = AppDriver()
        driver.signIn()
        driver.start(HomePage::class.java)
        // answerPermissions pairs the flags with the permissions in the order the screen asked for
        // them, so only the first requested permission is granted. With approximate location
        // alone, Home must show the same dialog as after a full denial.
        driver.answerPermissions(true, false)
        assertEquals("Allow location access", driver.text("dialog_title"))
    }

    @Test
    fun aFinishedOrderRestartsHomeOnce() {
        val started = mutableListOf<String>()
        // The callback collects the driver's log lines, so restarts of HomePage can be counted.
        val driver = AppDriver { started += it }
        driver.signIn()
        val order = placeOrder("Cash")
        driver.home()
        // Clearing the list here means the starts made while Home opened are not counted, only
        // those caused by the status write below.
        started.clear()
        FirebaseDatabase.getInstance().getReference("users/${HomePage.userModel.id}/orders/$order")
            .setValue(mapOf("order_id" to order, "order_status" to 11))
        // The long settle gives time for any repeated restart to appear, so a count of exactly 1
        // also rules out a restart loop.
        driver.settle(3000)
        assertEquals(1, started.count { it == "== start HomePage" })
        assertTrue(driver.screen().contains("Fresh Market"))
    }

    @Test
    fun aClosedStoreNearbyShowsClosed() {
        val driver = AppDriver()
        driver.signIn()
        driver.home()
        val rows = driver.view("rec_view_nearest") as RecyclerView
        // A RecyclerView binds only the rows it lays out, so each position is scrolled into view
        // before its holder is read. Without the scroll, the !! would fail on rows that are off
        // screen.
        val shown = (0 until rows.adapter!!.itemCount).associate {
            rows.scrollToPosition(it)
            driver.settle(50)
            val row = rows.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.txt_shop_name).text.toString() to row.findViewById<TextView>(R.id.txt_shop_open).text.toString()
        }
        assertEquals("Closed", shown["City Bakery"])
        assertEquals("Open", shown["Fresh Market"])
    }

    @Test
    fun onlyTheChosenCategoryStaysHighlighted() {
        CategoryAdapter.selectedPosition = 0 // the process is new (Robolectric keeps statics between tests)
        val driver = AppDriver()
        driver.signIn()
        driver.home()
        // Tapping a category opens it; back returns to Home, where the chosen row must keep the
        // highlight.
        driver.clickRow("rec_view", "Groceries")
        driver.back()
        val rows = driver.view("rec_view") as RecyclerView
        val white = driver.app.getColor(R.color.white)
        // childCount covers only the rows that are attached. A highlighted row is one whose name
        // text is drawn in white.
        val highlighted = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.txt_name) }
            .filter { it.currentTextColor == white }.map { it.text.toString() }
        assertEquals(listOf("Groceries"), highlighted)
    }

    @Test
    fun theExitButtonOfTheLocationDialogClosesHome() {
        val driver = AppDriver()
        driver.signIn()
        driver.start(HomePage::class.java)
        driver.activity.onRequestPermissionsResult(102, arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        driver.settle(300)
        // The activity is captured before the tap, because driver.activity may no longer point to
        // Home once it finishes.
        val home = driver.activity
        driver.click("dialog_negative")
        assertTrue(home.isFinishing)
    }

    @Test
    fun aSlideOpensFullScreenAtItsImage() {
        val driver = AppDriver()
        driver.signIn()
        driver.home()
        val pager = (driver.view("imageSlider") as android.view.ViewGroup).getChildAt(0) as ViewPager
        pager.currentItem = 1
        driver.settle(100)
        // The test opens the slide at index 1. The viewer must then hold all 3 images and start at
        // index 1 rather than 0.
        pager.getChildAt(1).performClick()
        driver.settle(300)

        assertTrue(driver.activity is ImageViewerActivity)
        val viewer = driver.view("image_viewer_pager") as ViewPager
        assertEquals(3, viewer.adapter!!.count)
        assertEquals(1, viewer.currentItem)
        driver.click("btn_back")
        assertTrue(driver.activity is HomePage)
    }

    @Test
    fun searchShowsTheMatchingStoresAndOpensOne() {
        val driver = AppDriver()
        driver.signIn()
        driver.home()
        // The search for "vitamin" must list only the store whose products match. The store that
        // matches no term stays out.
        driver.type("et_extsearch", "vitamin").enter("et_extsearch")
        assertTrue(driver.until { driver.view("rec_seraches").visibility == View.VISIBLE && driver.screen().contains("Care Pharmacy") })
        assertFalse(driver.screen().contains("Burger House"))

        driver.type("et_extsearch", "sushi").enter("et_extsearch")
        assertTrue(driver.until { driver.toast == "No results found" })

        // Cancelling the search must bring back the product layout before the next query.
        driver.click("btn_ccanel")
        assertEquals(View.VISIBLE, driver.view("products_rel").visibility)
        driver.type("et_extsearch", "milk").enter("et_extsearch")
        assertTrue(driver.until { driver.screen().contains("Fresh Market") })
        // A search result opens StoreDetails with the store id passed as a String extra, "2" for
        // this store.
        driver.clickRow("rec_seraches", "Fresh Market")
        assertTrue(driver.activity is StoreDetails)
        assertEquals("2", driver.activity.intent.getStringExtra("store_id"))
    }

    @Test
    fun offersTabListsTheOffersNearTheDeviceAndOpensTheStore() {
        val driver = AppDriver()
        driver.signIn()
        driver.home()
        // Tab 1 is Offers. Its list must show offers from more than one nearby store before a row
        // is tapped.
        driver.tab(1)
        assertTrue(driver.until { driver.screen().contains("Bananas 15% off") })
        assertTrue(driver.screen().contains("Chicken burger for 18"))
        driver.clickRow("rec_offers", "Bananas 15% off")
        assertTrue(driver.activity is StoreDetails)
        assertEquals("2", driver.activity.intent.getStringExtra("store_id"))
    }

    @Test
    fun notificationsListTheOrderNews() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeOrder("Cash")
        runBlocking { RetrofitClient.apiService.acceptOffer(hashMapOf("offer_id" to "${Backend.makeOffer(order, 1, 10.0)}")) }
        Backend.nextStatus(order)
        driver.home()
        // The bell opens Notifications. Both the status change and the driver's offer from the
        // setup must be listed there, and back must return to Home.
        driver.click("notifcations")
        assertTrue(driver.activity is Notifications)
        assertTrue(driver.until { driver.screen().contains("Your order is now Going-To-Store") })
        assertTrue(driver.screen().contains("Khalid offers to deliver order 100"))
        driver.click("btn_back")
        assertTrue(driver.activity is HomePage)
    }
}
