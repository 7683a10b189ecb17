/*
 * Robolectric tests of the order flow seen from Home and its My orders tab, tab 2. Orders are
 * placed through the app's API, and Backend plays the drivers' side: it makes offers, advances
 * statuses, sends price lists or reports that no driver took an order. Each test drives the popups
 * on Home and then reads the order's status back from getOrders. Some tests replace
 * LocalServer.handler with a lambda that counts matching request paths before handing each request
 * to Backend.handle, so that polling can be bounded.
 */
package com.prirara.wafierplus.ui.home

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.cart.adapter2.OrderAdapter
import app.cart.adapter2.PriceListAdapter
import app.network.RetrofitClient
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.LocalServer
import com.prirara.wafierplus.network.models.PriceListModel
import com.prirara.wafierplus.ui.cardPays
import com.prirara.wafierplus.ui.orders.reused
import com.prirara.wafierplus.ui.orders.takenOrder
import com.prirara.wafierplus.ui.wallet.RechargeWallet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class OrdersTabTest {
    /**
     * The status is read from the full order list each time. first throws if no order has that id.
     */
    private fun orderStatus(id: Int): String? = runBlocking { RetrofitClient.apiService.getOrders().data!!.first { it.id == id }.orderStatus }

    /**
     * Waits until a dialog is on top and its shop-name field shows the given driver's name; the
     * parameter holds that name, not an AppDriver.
     */
    private fun AppDriver.offerShown(driver: String) = until { topDialog() != null && text("txt_shop_name") == driver }

    /** A signed-in user's magic order paid by [payment] that driver 2 (Omar) took, its price list shown on Home. */
    private fun priceListShown(payment: String): Pair<AppDriver, Int> {
        // Driver 2's offer of 9.0 is accepted through the API before Home opens. The price list is
        // sent after Home is showing, so it arrives as a live update, and its first item line is
        // awaited.
        val driver = AppDriver()
        driver.signIn()
        val order = placeMagicOrder(payment)
        runBlocking { RetrofitClient.apiService.acceptOffer(hashMapOf("offer_id" to "${Backend.makeOffer(order, 2, 9.0)}")) }
        driver.home()
        Backend.sendPriceList(order, 3.5)
        assertTrue(driver.until { driver.screen().contains("Bread") })
        return driver to order
    }

    @Test
    fun aDriversOfferPopsUpAndAcceptingItGivesHimTheOrder() {
        val driver = AppDriver()
        val asked = AtomicInteger()
        // Counts the requests for the current offer, so the test can tell one fetch per status
        // change from repeated polling.
        LocalServer.handler = { if (it.requestURI.path.endsWith("/current-offer")) asked.incrementAndGet(); Backend.handle(it) }
        driver.signIn()
        val order = placeOrder("Cash")
        driver.home().tab(2)
        assertTrue(driver.until { driver.text("txt_message") == "Searching for a driver" })

        Backend.makeOffer(order, 1, 10.0)
        assertTrue(driver.offerShown("Khalid"))
        assertEquals("10.0 SAR", driver.text("txt_price"))
        driver.settle(300)
        // The count is checked after an extra settle, so any repeated fetch would already have
        // been counted.
        assertEquals("the offer is asked for once per status change", 1, asked.get())
        driver.click("btn_confrim")
        assertTrue(driver.until { driver.toast == "Khalid is on the way to the store" })
        assertNull(driver.topDialog())
        assertEquals("Accepted", orderStatus(order))
        assertTrue(driver.until { driver.text("txt_message") == "Offer accepted" })
    }

    @Test
    fun otherOfferShowsTheNextDriversOffer() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeOrder("Cash")
        driver.home()
        Backend.makeOffer(order, 1, 10.0)
        // The later offer, from driver 2 at 12.5, is the one shown first.
        Backend.makeOffer(order, 2, 12.5)
        assertTrue(driver.offerShown("Omar"))
        assertTrue(driver.until { driver.text("txt_other_offers") == "2 other offers" })

        // "Other" switches the popup to the other offer, driver 1 at 10.0, which can then be
        // confirmed.
        driver.click("btn_Other")
        assertTrue(driver.offerShown("Khalid"))
        assertEquals("10.0 SAR", driver.text("txt_price"))
        driver.click("btn_confrim")
        assertTrue(driver.until { driver.toast == "Khalid is on the way to the store" })
    }

    @Test
    fun anOnlineOrderIsPaidByCardFromTheOfferPopup() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeOrder("Online")
        driver.home()
        Backend.makeOffer(order, 1, 10.0)
        assertTrue(driver.offerShown("Khalid"))

        // nextResult decides what the card checkout returns. A cancelled checkout must show the
        // error toast and leave the popup open.
        CheckoutActivity.nextResult = CheckoutActivity.RESULT_CANCELED
        driver.click("btn_confrim")
        assertEquals("من فضلك أدخل المعلومات صحيحة", driver.toast)

        CheckoutActivity.nextResult = CheckoutActivity.RESULT_OK
        // A successful checkout whose payment was not marked paid must leave the order Pending and
        // the popup showing. After cardPays the next confirm accepts the offer.
        driver.click("btn_confrim").settle(500)
        assertEquals("Pending", orderStatus(order))
        assertTrue(driver.topDialog()!!.isShowing)

        cardPays()
        driver.click("btn_confrim")
        assertTrue(driver.until { driver.toast == "Khalid is on the way to the store" })
        assertNull(driver.topDialog())
        assertEquals("Accepted", orderStatus(order))
    }

    @Test
    fun aMagicOrdersPriceListIsConfirmed() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeMagicOrder("Cash")
        driver.home()
        Backend.makeOffer(order, 2, 9.0)
        assertTrue(driver.offerShown("Omar"))
        driver.click("btn_confrim")
        assertTrue(driver.until { driver.toast == "Omar is on the way to the store" })

        Backend.sendPriceList(order, 3.5)
        assertTrue(driver.until { driver.screen().contains("Bread") })
        // The magic order asked for 2 breads, and the price list prices each at 3.5, so the
        // subtotal is 2 × 3.5 = 7.0. Adding the accepted delivery offer of 9.0 gives a total of
        // 16.0.
        assertEquals("7.0", driver.text("tvSubtotal"))
        assertEquals("16.0", driver.text("tvTotal"))
        driver.click("btnRetray")
        assertTrue(driver.until { driver.toast == "The price list was confirmed" })
        assertNull(driver.topDialog())
        assertEquals("Price-List-Accepted", orderStatus(order))
    }

    @Test
    fun aPriceLineLeftFreeOrUnpricedShowsNoCostOnAReusedRow() {
        val driver = priceListShown("Cash").first
        val list = driver.view("rvPurchaseItems") as RecyclerView
        (list.adapter as PriceListAdapter).items.addAll(listOf(
            PriceListModel.Item().apply { item_name = "Eggs"; quantity = 1; cost = 0.0; available = 1 },
            PriceListModel.Item().apply { item_name = "Salt"; quantity = 1; available = 1 }))

        // reused is another test helper; as the test name says, it checks a row whose holder was
        // bound before. The cost text must be empty both for the free line and for the unpriced
        // one.
        assertEquals("", (list.reused(0, 1) as PriceListAdapter.PriceListViewHolder).costText.text.toString())
        assertEquals("", (list.reused(2) as PriceListAdapter.PriceListViewHolder).costText.text.toString())
    }

    @Test
    fun thePriceListsCallButtonAsksForThePhonePermissionAgainAfterARefusal() {
        val driver = priceListShown("Cash").first
        val home = driver.activity
        driver.click("btnCallAdminstration")
        // CALL_PHONE is not granted, so the first tap must request it.
        val refused = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), refused.requestedPermissions.toList())

        // With the rationale flag set, as after a refusal, the next tap must issue a new request
        // rather than give up.
        shadowOf(home.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
        driver.click("btnCallAdminstration")
        assertNotSame(refused, shadowOf(home).lastRequestedPermission)

        // Once allowed, the tap must place a direct ACTION_CALL to the number given in the price
        // list.
        driver.allow().click("btnCallAdminstration")
        assertEquals("tel:+966522222222", driver.outside.single { it.action == Intent.ACTION_CALL }.data.toString())
    }

    @Test
    fun anOnlineMagicOrdersPriceListIsPaidByCard() {
        val (driver, order) = priceListShown("Online")

        cardPays()
        driver.click("btnRetray")
        assertTrue(driver.until { driver.toast == "The price list was confirmed" })
        assertEquals("Price-List-Accepted", orderStatus(order))
    }

    @Test
    fun aWalletTooLowForThePriceListOpensTheRecharge() {
        val (driver, order) = priceListShown("Wallet")
        // An unfunded wallet cannot pay for the price list: the app must open RechargeWallet and
        // leave the order at Price-List.
        driver.click("btnRetray")
        assertTrue(driver.until { driver.activity is RechargeWallet })
        assertEquals("Price-List", orderStatus(order))
    }

    @Test
    fun aWalletTooLowForTheDeliveryFeeOpensTheRecharge() {
        val driver = AppDriver()
        driver.signIn()
        // A 40 SAR recharge is paid and recorded through the API. The test expects it to fall
        // short of two burgers at 18 each (36) plus the 10.0 fee, 46 in all.
        runBlocking {
            val api = RetrofitClient.apiService
            val checkout = api.checkout(hashMapOf("amount" to "40", "currency" to "SAR", "paymentType" to "DB")).data!!
            Backend.markPaid(checkout)
            api.updatePayment(hashMapOf("transaction_amount" to "40", "transaction_id" to checkout, "transaction_type" to "recharge"))
        }
        val order = placeOrder("Wallet")
        driver.home()
        Backend.makeOffer(order, 1, 10.0)
        assertTrue(driver.offerShown("Khalid"))
        driver.click("btn_confrim")
        assertTrue(driver.until { driver.activity is RechargeWallet })
        assertEquals("Your wallet balance is too low, please recharge", driver.toast)
        // The order must stay Pending, since the offer was not accepted.
        assertEquals("Pending", orderStatus(order))
    }

    @Test
    fun rejectingAPriceListCancelsTheOrderWithAReason() {
        val (driver, order) = priceListShown("Cash")
        driver.click("btnRejectOrder")
        // Rejecting asks for a reason in the same comment dialog; once the reason is confirmed,
        // the order becomes User-Canceled and the dialog closes.
        driver.type("et_ccoment", "too expensive").click("btnConfirm")
        assertTrue(driver.until { orderStatus(order) == "User-Canceled" })
        assertNull(driver.topDialog())
    }

    @Test
    fun cancellingAnOrderAsksForAReason() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeOrder("Cash")
        driver.home().tab(2)
        assertTrue(driver.until { driver.screen().contains("#btn_cancel") })
        driver.click("btn_cancel")
        // The two-letter reason is turned down with a field error, and no cancel reaches the
        // server.
        driver.type("et_ccoment", "no").click("btnConfirm")
        assertEquals("Please write the reason", (driver.view("et_ccoment") as EditText).error)
        assertEquals("Pending", orderStatus(order))

        driver.type("et_ccoment", "I ordered by mistake").click("btnConfirm")
        assertEquals("User-Canceled", orderStatus(order))
        assertTrue(driver.until { driver.screen().contains("No orders yet") })
    }

    @Test
    fun aCardReusedFromADeliveredOrderShowsThePendingOrdersCancelAndSteps() {
        val driver = AppDriver()
        driver.signIn()
        val delivered = takenOrder(steps = 4)
        placeOrder("Cash")
        driver.home().tab(2)
        val list = driver.view("rec_orders") as RecyclerView
        assertTrue(driver.until { list.adapter?.itemCount == 2 })
        // The delivered order's status is changed through HomePage's static updateOrderStatus. The
        // test then checks that a card rebound from it to the pending order still shows the cancel
        // button and the steps.
        HomePage.updateOrderStatus(delivered, "9")

        val orders = (list.adapter as OrderAdapter).orders
        val card = list.reused(orders.indexOfFirst { it.id == delivered }, orders.indexOfFirst { it.id != delivered }) as OrderAdapter.OrderViewHolder
        assertEquals(View.VISIBLE, card.cancelButton.visibility)
        assertEquals(View.VISIBLE, card.stepView.visibility)
    }

    @Test
    fun tryAgainSearchesForADriverAgain() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeOrder("Cash")
        // Backend marks the order as taken by no driver; "Try again" must restart the search while
        // the order stays Pending.
        Backend.noDrivers(order)
        driver.home().tab(2)
        assertTrue(driver.until { driver.text("txt_message") == "No driver took the order" })
        driver.click("btn_try")
        assertTrue(driver.until { driver.text("txt_message") == "Searching for a driver" })
        assertEquals("Pending", orderStatus(order))
    }

    @Test
    fun aCompletedOrderGoesToThePastOnceWhileAnotherIsCurrent() {
        val driver = AppDriver()
        val fetched = AtomicInteger()
        LocalServer.handler = { if (it.requestURI.path.endsWith("/get-orders")) fetched.incrementAndGet(); Backend.handle(it) }
        driver.signIn()
        val done = placeOrder("Cash")
        val current = placeOrder("Cash")
        runBlocking { RetrofitClient.apiService.acceptOffer(hashMapOf("offer_id" to "${Backend.makeOffer(done, 1, 10.0)}")) }
        // Four steps after the accepted offer leave the order one step short of Completed.
        repeat(4) { Backend.nextStatus(done) }
        driver.home().tab(2)
        assertTrue(driver.until { driver.text("txt_message") == "Searching for a driver" })

        fetched.set(0)
        Backend.nextStatus(done)
        driver.settle(1500)
        // The final step must make the list reload at least once, but only 1 to 3 times within 1.5
        // s, so repeated reloads fail the test.
        assertTrue("the list is fetched again, not over and over", fetched.get() in 1..3)
        assertEquals("Completed", orderStatus(done))
        assertEquals("Pending", orderStatus(current))
    }

    @Test
    fun ordersMadeAfterAnEmptyListShowWhenItIsFetchedAgain() {
        val driver = AppDriver()
        driver.signIn()
        // The list starts empty, so the orders below arrive while the empty view is on screen.
        driver.home().tab(2)
        assertTrue(driver.until { driver.screen().contains("No orders yet") })

        placeOrder("Cash")
        val done = placeOrder("Cash")
        runBlocking { RetrofitClient.apiService.acceptOffer(hashMapOf("offer_id" to "${Backend.makeOffer(done, 1, 10.0)}")) }
        // After five steps the second order is finished, so only the first, still searching, must
        // show in the current list once it is fetched again.
        repeat(5) { Backend.nextStatus(done) }
        assertTrue(driver.until { driver.view("rec_orders").visibility == View.VISIBLE && driver.screen().contains("Searching for a driver") })
        assertEquals(View.GONE, driver.view("no_rel").visibility)
    }

    @Test
    fun theDriverOfADeliveredOrderIsRated() {
        val driver = AppDriver()
        driver.signIn()
        val order = placeOrder("Cash")
        runBlocking { RetrofitClient.apiService.acceptOffer(hashMapOf("offer_id" to "${Backend.makeOffer(order, 1, 10.0)}")) }
        repeat(5) { Backend.nextStatus(order) }
        driver.home().tab(2)
        assertTrue(driver.until { driver.screen().contains("No orders yet") })
        (driver.view("mtabb") as TabLayout).getTabAt(1)!!.select()
        driver.settle(300)
        assertEquals("Rate the driver", driver.text("btn_track"))
        driver.click("btn_track")

        // Confirming with no comment must set the field error. A rating of 4 with a comment is
        // then sent, and the order reads back with user_rated set to true.
        driver.click("btnConfirm")
        assertEquals("Please write a comment", (driver.view("et_ccoment") as EditText).error)
        (driver.view("ratingBar") as RatingBar).rating = 4f
        driver.type("et_ccoment", "Fast and friendly").click("btnConfirm")
        assertTrue(driver.until { driver.toast == "Thank you for your rating" })
        assertTrue(runBlocking { RetrofitClient.apiService.getOrders().data!!.first { it.id == order }.user_rated == true })
    }
}
