/*
 * Drives ProductDetails through its variations, options, quantity and notes, then checks both the
 * screen and the cart that the backend returns. The open helper starts the screen for a product id
 * and waits for its name. The options and choose helpers reach each variation's nested option list
 * by row, so the tests pick options the way a user taps them. A few tests override a backend
 * answer for a product the seed lacks, or bind the option adapters directly to check how recycled
 * rows look.
 */
package com.prirara.wafierplus.ui.store

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.store.adapter.OptionAdapter
import app.store.adapter.OptionsAdapter
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.LocalServer
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class ProductDetailsTest {
    /**
     * Waiting for the name ensures the product has loaded before any option is tapped, and
     * returning the driver lets further steps chain.
     */
    private fun open(driver: AppDriver, productId: String, name: String) = driver.also {
        it.start(ProductDetails::class.java, "product_id" to productId)
        assertTrue(it.until { it.text("product_name") == name })
    }

    /** The option list of the variation at [variation]. */
    private fun AppDriver.options(variation: Int) = list("rec_varions").row(variation).child("rec_var") as RecyclerView

    /** Taps option [option] of variation [variation] as the user does: a box or radio button, or a size chip. */
    private fun AppDriver.choose(variation: Int, option: Int) = also {
        // The option index is the adapter position inside that variation's own list, not in the
        // outer list.
        val row = options(variation).row(option)
        (row.findViewById<CompoundButton?>(com.prirara.wafierplus.R.id.t_radio) ?: row).performClick()
        settle(100)
    }

    private fun AppDriver.addToCart() = also { toast; click("btn_add_to_cart") }

    @Test
    fun variationsOptionsQuantityAndNotesGoIntoTheCart() {
        val driver = AppDriver()
        driver.signIn()
        open(driver, "1", "Classic Burger")
        driver.addToCart()
        // Adding with nothing chosen is refused, and the message names the variation left empty.
        assertEquals("Please choose Size", driver.toast)

        // Variation 0 takes its second option, and variation 1 takes its first two, which is the
        // most it allows.
        driver.choose(0, 1).choose(1, 0).choose(1, 1)
        assertEquals("35.0 SAR", driver.text("product_price"))
        driver.choose(1, 2)
        // A third tick in variation 1 is refused: its box stays unchecked and the price does not
        // move.
        assertEquals("You must choose 2 only", driver.toast)
        assertEquals(false, (driver.options(1).row(2).child("t_radio") as CompoundButton).isChecked)
        assertEquals("35.0 SAR", driver.text("product_price"))

        // The taps min, add, add, min must end on 2, which means min does not lower the starting
        // amount, e.g. 1 → 1 → 2 → 3 → 2.
        driver.click("btn_min").click("btn_add").click("btn_add").click("btn_min").type("et_notees", "No onions")
        assertEquals("2", driver.text("t_amount"))
        driver.addToCart()
        assertTrue(driver.until { driver.toast == "Classic Burger was added to your cart" })
        // The cart badge counts lines, so one line of quantity 2 shows 1.
        assertEquals("1", driver.text("actionbar_carttextview"))
        val line = backend { getCart() }.data!!.items!!.single()
        assertEquals(2, line.itemQuantity)
        // priceBefore is the shown unit price times the quantity: 35.0 × 2 = 70.0.
        assertEquals(70.0, line.priceBefore!!, 0.0)
        // The option names are flattened in variation order, then option order.
        assertEquals(listOf("Large", "Cheese", "Egg"), line.variations!!.flatMap { v -> v.options!!.map { it.name } })
    }

    @Test
    fun aPartlyTickedMultiChoiceBlocksTheAddAndOnlyTheExactCountPasses() {
        val driver = AppDriver()
        driver.signIn()
        // Variation 1 gets only one of the two extras it requires.
        open(driver, "1", "Classic Burger").choose(0, 0).choose(1, 1)
        driver.addToCart()
        assertEquals("Please choose 2 Extras", driver.toast)
        driver.choose(1, 1).addToCart()
        assertTrue(driver.until { driver.toast == "Classic Burger was added to your cart" })
    }

    @Test
    fun recycledOptionRowsShowTheirOwnCheckAndPrice() {
        // The recycled-row checks bind one holder to two positions in turn, so any state left over
        // from the first position would show up on the second.
        val driver = open(AppDriver(), "1", "Classic Burger").choose(1, 0)
        val sizes = driver.options(0).adapter as OptionAdapter
        val sizeRow = sizes.onCreateViewHolder(driver.options(0), 0) as OptionAdapter.OptionViewHolder
        // After a bind to position 1 and then position 0, the price view is empty, so no text
        // carries over from position 1.
        sizes.onBindViewHolder(sizeRow, 1)
        sizes.onBindViewHolder(sizeRow, 0)
        assertEquals("", sizeRow.priceView.text.toString())

        val extras = driver.options(1).adapter as OptionsAdapter
        val extraRow = extras.onCreateViewHolder(driver.options(1), 0)
        // Extra 0 was ticked by choose(1, 0) and extra 1 was not, so the same checkbox must flip
        // as the holder is rebound.
        extras.onBindViewHolder(extraRow, 0)
        assertTrue(extraRow.checkBox.isChecked)
        extras.onBindViewHolder(extraRow, 1)
        assertFalse(extraRow.checkBox.isChecked)
        // This adapter holds the first extra and a zero-priced copy of the second. After the row
        // shows option 0, the free option must leave the price text blank.
        val withFree = OptionsAdapter(driver.activity, listOf(extras.options[0], extras.options[1].copy(price = 0.0)), 1)
        withFree.onBindViewHolder(extraRow, 0)
        withFree.onBindViewHolder(extraRow, 1)
        assertEquals("", extraRow.priceText.text.toString())
    }

    @Test
    fun aFractionalOfferPriceStillShowsTheProduct() {
        val driver = AppDriver()
        // The override returns an offer_price of 12.5 and no variations, and the test passes once
        // open sees the product name.
        answer("product-details", """{"status":200,"msg":"","data":{"id":12,"store_id":"1","branch_id":"1","sub_category_id":1,
            "base_price":14.0,"created_at":"2024-05-01","product_images":["${LocalServer.url}images/product-12.png"],"variations":[],
            "base_image":"${LocalServer.url}images/product-12.png","offer_price":12.5,"in_cart":false,"name":"Veggie Wrap",
            "cart_store_id":null,"cart_branch_id":null,"description":"Grilled vegetables"}}""")
        open(driver, "12", "Veggie Wrap")
    }

    @Test
    fun aProductOfAnotherStoreAsksBeforeTheCartIsEmptied() {
        val driver = AppDriver()
        driver.signIn()
        open(driver, "4", "Orange Juice").choose(0, 1).addToCart()
        assertTrue(driver.until { driver.toast == "Orange Juice was added to your cart" })

        open(driver, "5", "Apples 1 kg").addToCart()
        // The cart already holds another store's product, so the add opens a dialog instead of
        // adding.
        assertTrue(driver.topDialog()!!.isShowing)
        // Cancelling leaves the cart with only the first store's item.
        driver.click("caclel")
        assertEquals(listOf("Orange Juice"), backend { getCart() }.data!!.items!!.map { it.itemName })

        // Confirming replaces the cart's contents, so only the new product remains.
        driver.addToCart().click("t_ok")
        assertTrue(driver.until { driver.toast == "Apples 1 kg was added to your cart" })
        assertEquals(listOf("Apples 1 kg"), backend { getCart() }.data!!.items!!.map { it.itemName })
    }

    @Test
    fun aGuestIsAskedToLogIn() {
        // With no sign-in, the add opens a dialog whose OK leads to the walk-through.
        val driver = open(AppDriver(), "2", "Chicken Burger").addToCart()
        driver.click("t_ok")
        assertTrue(driver.activity is WalkThroughActivity)
    }
}
