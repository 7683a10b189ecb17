/*
 * Tests the screen that lists every driver offer on one order, and what accepting an offer does
 * for each payment type. openOffers places an order, has drivers make offers through Backend,
 * waits for the offer popup on Home and follows its link. accept then taps a row's confirm button.
 * Results are read from toasts, the activity shown, and the order as getOrders returns it.
 */
package com.prirara.wafierplus.ui.orders

import androidx.recyclerview.widget.RecyclerView
import app.cart.adapter2.OfferDriverAdapter
import app.network.RetrofitClient
import backend.Backend
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.cardPays
import com.prirara.wafierplus.ui.home.placeOrder
import com.prirara.wafierplus.ui.wallet.RechargeWallet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class OffersOrdersTest {
    private val driver = AppDriver()

    /** The offer popup on Home links to all the offers of its order. */
    private fun openOffers(payment: String, vararg offers: Pair<Int, Double>, burgers: Int = 2): Int {
        val id = placeOrder(payment, burgers)
        // Each pair is a driver id and the cost that driver offers.
        for ((driverId, cost) in offers) Backend.makeOffer(id, driverId, cost)
        driver.start(HomePage::class.java)
        // Home asks for the location before it shows the popup.
        driver.allow()
        assertTrue(driver.until { driver.topDialog() != null })
        driver.click("txt_other_offers")
        assertTrue(driver.activity is OffersOrders)
        return id
    }

    private fun accept(row: Int) = driver.also {
        val offers = it.view("rec_ofer") as RecyclerView
        // getChildAt counts laid-out rows. These match list positions as long as every offer fits
        // on screen.
        offers.getChildAt(row).findViewById<android.view.View>(it.app.resources.getIdentifier("btn_confrim", "id", it.app.packageName)).performClick()
        it.settle(300)
    }

    /**
     * single fails unless exactly one listed order has this id.
     */
    private fun order(id: Int) = runBlocking { RetrofitClient.apiService.getOrders().data!!.single { it.id == id } }

    @Test
    fun cashOfferPickedFromTheListIsAcceptedAndTheListCloses() {
        driver.signIn()
        val id = openOffers("Cash", 1 to 15.0, 2 to 12.0)
        assertTrue(driver.screen().contains("Khalid") && driver.screen().contains("12.0 SAR"))

        accept(1)
        assertTrue(driver.until { driver.activity is HomePage })
        assertEquals("Omar is on the way to the store", driver.toast)
        assertEquals("Omar", order(id).driver_name)
        // The status is "1" while the order waits for an offer and becomes "2" once an offer is
        // accepted.
        assertEquals("2", order(id).order_fcb_status)
    }

    @Test
    fun aDriverWithoutAPhotoShowsNoneOnARowReusedFromOneWithAPhoto() {
        driver.signIn()
        openOffers("Cash", 1 to 15.0, 2 to 12.0)
        val list = driver.view("rec_ofer") as RecyclerView
        (list.adapter as OfferDriverAdapter).drivers[1].driverImage = ""

        val row = list.reused(0, 1) as OfferDriverAdapter.OfferDriverViewHolder
        driver.settle(1000)
        assertEquals(R.drawable.avatar, shadowOf(row.driverPhoto.drawable).createdFromResId)
    }

    @Test
    fun onlineOfferIsAcceptedOnceTheCardPaysTotalAndFee() {
        driver.signIn()
        val id = openOffers("Online", 1 to 15.0, burgers = 3)

        // A cancelled card payment leaves the offer unaccepted, so the status stays "1".
        CheckoutActivity.nextResult = CheckoutActivity.RESULT_CANCELED
        accept(0)
        assertEquals("من فضلك أدخل المعلومات صحيحة", driver.toast)
        assertEquals("1", order(id).order_fcb_status)

        cardPays()
        accept(0)
        val checkoutId = driver.started(CheckoutActivity::class.java).intent.getStringExtra(CheckoutActivity.EXTRA_CHECKOUT_ID)!!
        // The order has three burgers plus the 15.0 offer. An amount of 69.00 means an order total
        // of 54.00, with the fee added on top.
        assertEquals("69.00", runBlocking { RetrofitClient.apiService.getCheckStatus(checkoutId).data!!.amount })
        assertTrue(driver.until { driver.activity is HomePage })
        assertEquals("Khalid is on the way to the store", driver.toast)
        assertEquals("Paid", order(id).payment_status)
        assertEquals("Khalid", order(id).driver_name)
    }

    @Test
    fun walletTooLowForTotalAndFeeOpensRecharge() {
        driver.signIn()
        runBlocking {
            val api = RetrofitClient.apiService
            // Loads the wallet with 40 SAR through a paid recharge. This is less than the order
            // total plus the 15.0 fee.
            val checkout = api.checkout(hashMapOf("amount" to "40", "currency" to "SAR", "paymentType" to "DB")).data!!
            Backend.markPaid(checkout)
            api.updatePayment(hashMapOf("transaction_id" to checkout, "transaction_type" to "recharge"))
        }
        val id = openOffers("Wallet", 1 to 15.0)

        accept(0)
        assertTrue(driver.until { driver.toast == "Your wallet balance is too low, please recharge" })
        assertTrue(driver.until { driver.activity is RechargeWallet })
        assertEquals("1", order(id).order_fcb_status)
    }
}
