/*
 * Drives CartPage from a cart filled through the REST API before the page starts, then follows it
 * to payment. Results are checked on the screen and in the Backend, which is read back through the
 * same API. openCart builds the usual cart and any saved addresses, toPayment moves from the cart
 * through the address list to the payment step, and lastOrder reads the placed order so tests can
 * compare it with what was chosen.
 */
package com.prirara.wafierplus.ui.cart

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cart.adapter.CartItemAdapter
import app.network.RetrofitClient
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.network.models.AddCartModel
import com.prirara.wafierplus.network.models.GetCartModel
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.orders.reused
import com.prirara.wafierplus.ui.wallet.RechargeWallet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class CartPageTest {
    /**
     * This is a getter rather than a stored value, so each use reads RetrofitClient.apiService at
     * that moment.
     */
    private val api get() = RetrofitClient.apiService

    /** A signed-in user with 2 Chicken Burgers (18 each) and a Cola (5) in the cart opens it from a cart icon. */
    private fun openCart(vararg addresses: String): AppDriver {
        val driver = AppDriver()
        driver.signIn()
        runBlocking {
            api.addToCart(AddCartModel.AddProductToCart().apply { productId = 2; quantity = 2 })
            api.addToCart(AddCartModel.AddProductToCart().apply { productId = 3 })
            for (address in addresses) {
                // Addresses are created in argument order, and theChosenAddressIsWhereTheOrderGoes
                // expects the first one to be preselected at payment.
                api.createAddress(hashMapOf("type" to "home", "latitude" to "24.71", "longitude" to "46.67", "address" to address))
            }
        }
        Hawk.put("order_type", false)
        driver.start(CartPage::class.java)
        // The expected total is 2 × 18 + 5 = 41.0. Waiting on it also means the cart has loaded
        // before any test reads a row.
        assertTrue(driver.until { driver.text("totale") == "41.0 SAR" })
        return driver
    }

    private fun AppDriver.toPayment() = also {
        // The first confirm opens the address list and the second confirms it once a row is there.
        // A cart with no saved address never gets past the wait.
        click("btn_confrimd")
        assertTrue(until { view("rec_addresses").let { it is RecyclerView && it.childCount > 0 } })
        click("btn_confrimd")
        assertTrue(until { text("t_select").isNotEmpty() })
    }

    private fun AppDriver.pressBack() = also {
        // Only the key-down is dispatched, and the 300 ms settle lets the page react before the
        // next step.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settle(300)
    }

    private fun lastOrder() = runBlocking {
        // Takes the first entry of the order list. Each test that calls this places one order, so
        // that entry is the one just made; with no order, the !! fails.
        val id = api.getOrders().data!!.first().id!!
        api.getOrderDetails(hashMapOf("order_id" to id.toString())).data!!
    }

    @Test
    fun cartRowsGoUpAndDownToOneAndAreRemoved() {
        val driver = openCart()
        assertEquals("Burger House", driver.text("txt_shop_name"))
        assertEquals("Chicken Burger", driver.text("txt_product_name"))

        // From 41, one more burger gives 3 × 18 + 5 = 59, then minus goes back to 41 and then 23
        // (1 × 18 + 5). A further minus at one item keeps the quantity at 1, both on screen and in
        // the Backend cart.
        driver.click("btn_add")
        assertTrue(driver.until { driver.text("totale") == "59.0 SAR" })
        assertEquals("3", driver.text("t_amount"))
        driver.click("btn_min")
        assertTrue(driver.until { driver.text("totale") == "41.0 SAR" })
        driver.click("btn_min")
        assertTrue(driver.until { driver.text("totale") == "23.0 SAR" })
        driver.click("btn_min").settle(500)
        assertEquals("1", driver.text("t_amount"))
        assertEquals(1, runBlocking { api.getCart() }.data!!.items!!.first().itemQuantity)

        // Removing the burger leaves only the Cola at 5.0 SAR and a stored Cart_count of one.
        // Removing that shows the empty view and hides the confirm button.
        driver.click("img_remove")
        assertTrue(driver.until { driver.text("txt_product_name") == "Cola" && driver.text("totale") == "5.0 SAR" })
        assertEquals("1", Hawk.get<String>("Cart_count"))
        driver.click("img_remove")
        assertTrue(driver.until { driver.view("no_rel").visibility == View.VISIBLE })
        assertEquals(View.GONE, driver.view("btn_confrimd").visibility)
    }

    @Test
    fun aCartRowShowsOnlyItsOwnItemsOptions() {
        val driver = AppDriver()
        driver.signIn()
        runBlocking {
            api.addToCart(AddCartModel.AddProductToCart().apply {
                productId = 4
                variations = listOf(AddCartModel.Variation().apply { variationId = 3; options = listOf(AddCartModel.Option().apply { optionId = 6 }) })
            })
            api.addToCart(AddCartModel.AddProductToCart().apply { productId = 3 })
        }
        Hawk.put("order_type", false)
        driver.start(CartPage::class.java)
        val list = driver.view("rec_cart") as RecyclerView
        assertTrue(driver.until { list.adapter?.itemCount == 2 })
        val items = (list.adapter as CartItemAdapter).items
        // reused is given the juice's position first and then the Cola's. The holder it returns
        // must show empty variant text, so the juice's option may not carry over to the Cola.
        val row = list.reused(items.indexOfFirst { it.itemName == "Orange Juice" }, items.indexOfFirst { it.itemName == "Cola" })
        assertEquals("", (row as CartItemAdapter.CartItemViewHolder).variantText.text.toString())

        // An optional variation left without options.
        items.add(GetCartModel.Item().apply {
            // Water is added straight to the adapter's list, so its row is bound from exactly this
            // item.
            itemName = "Water"; itemQuantity = 1; priceBefore = 2.0; priceAfter = 0.0
            variations = listOf(GetCartModel.Variation().apply { options = listOf() })
        })
        assertEquals("", (list.reused(items.size - 1) as CartItemAdapter.CartItemViewHolder).variantText.text.toString())
    }

    @Test
    fun theChosenAddressIsWhereTheOrderGoes() {
        val driver = openCart("Olaya Street, Riyadh", "Tahlia Street, Riyadh")
        // Opening the address list and pressing back must return to the cart rows.
        driver.click("btn_confrimd").pressBack()
        assertTrue(driver.until { driver.text("txt_product_name") == "Chicken Burger" })

        driver.toPayment()
        assertEquals("Olaya Street, Riyadh", driver.text("t_select"))
        driver.click("bnt_change")
        assertTrue(driver.until { (driver.view("rec_addresses") as RecyclerView).childCount == 2 })
        (driver.view("rec_addresses") as RecyclerView).getChildAt(1).performClick()
        driver.settle(100).click("btn_confrimd")
        assertEquals("Tahlia Street, Riyadh", driver.text("t_select"))

        // btn_cofrimd, not btn_confrimd, is the payment step's order button. The placed order must
        // carry the chosen address, not the preselected one.
        driver.click("btn_cofrimd")
        assertTrue(driver.until { driver.activity is HomePage })
        assertEquals("Tahlia Street, Riyadh", lastOrder().deliveryAddress)
    }

    @Test
    fun anAddressAddedFromTheCartIsListedAndTakenForTheOrder() {
        val driver = openCart()
        // With no saved address the list shows its empty view and confirm is hidden, so adding an
        // address is the only way on.
        driver.click("btn_confrimd")
        assertTrue(driver.until { driver.view("no_rel").visibility == View.VISIBLE })
        assertFalse(driver.view("btn_confrimd").isShown)
        // The address line is expected to come from the map step after the location is allowed,
        // not from the street, building, floor and apartment typed afterwards.
        driver.click("btn_newaddress").click("choose_address").allow().click("bt_choose")
        driver.type("et_street", "Olaya St").type("et_building", "12").type("et_floor", "3").type("et_aprtment", "7")
            .click("btn_save")
        assertTrue(driver.until { driver.activity is CartPage && driver.text("text_address") == "Olaya Street, Riyadh" })
        driver.click("btn_confrimd")
        assertEquals("Olaya Street, Riyadh", driver.text("t_select"))
    }

    @Test
    fun aCouponAndOnlinePaymentMakeTheOrderAndHomeOpensOnOrders() {
        val driver = openCart("Olaya Street, Riyadh").toPayment()
        // WELCOME10 takes 10.0 off, giving 41 − 10 = 31.0 SAR. The field is emptied and the toast
        // ends with the discount.
        driver.type("et_coupn", "WELCOME10").click("btn_send")
        assertTrue(driver.until { driver.text("dis_count") == "10.0 SAR" })
        assertEquals("31.0 SAR", driver.text("totale"))
        assertEquals("", driver.text("et_coupn"))
        assertTrue(driver.toast!!.endsWith("10.0"))

        driver.click("t_online").click("btn_cofrimd")
        assertTrue(driver.until { driver.activity is HomePage })
        assertEquals("Your order was sent to the drivers near you", driver.toast)
        assertTrue(driver.until { (driver.view("vpPager") as ViewPager2).currentItem == 2 })
        val order = lastOrder()
        assertEquals("Online", order.paymentType)
        assertEquals(10.0, order.discountValue!!, 0.0)
        // subTotal − discountValue must equal the 31.0 shown, so the stored subtotal is the
        // undiscounted 41.
        assertEquals(31.0, order.subTotal!! - order.discountValue!!, 0.0)
        assertTrue(runBlocking { api.getCart() }.data!!.items!!.isEmpty())
    }

    @Test
    fun aCouponCodeNeedsMoreThanTwoCharactersAndAnUnknownOneIsRefused() {
        val driver = openCart("Olaya Street, Riyadh").toPayment()
        // AB has two characters and is refused with a toast after a fixed settle. NOPE is long
        // enough but gets a different refusal, leaving the discount at 0 and the total at 41.
        driver.type("et_coupn", "AB").click("btn_send").settle(300)
        assertEquals("Please enter your coupon code", driver.toast)
        driver.type("et_coupn", "NOPE").click("btn_send")
        assertTrue(driver.until { driver.toast == "This coupon is not valid" })
        assertEquals("0", driver.text("dis_count"))
        assertEquals("41.0 SAR", driver.text("totale"))
    }

    @Test
    fun aShortWalletOpensRechargeAndARefusedOrderIsTold() {
        val driver = openCart("Olaya Street, Riyadh").toPayment()
        driver.click("t_wallet").click("btn_cofrimd")
        assertTrue(driver.until { driver.activity is RechargeWallet })
        assertEquals("Your wallet balance is too low, please recharge", driver.toast)

        driver.back()
        assertTrue(driver.activity is CartPage)
        // The only address is deleted through the API while the page is open. The cash order is
        // then refused, the page stays open and no order exists.
        runBlocking { api.deleteAddress(hashMapOf("address_id" to api.getAddresses().data!!.first().id.toString())) }
        driver.click("t_cash").click("btn_cofrimd")
        assertTrue(driver.until { driver.toast == "Address not found" })
        assertTrue(driver.activity is CartPage)
        assertTrue(runBlocking { api.getOrders() }.data!!.isEmpty())
    }
}
