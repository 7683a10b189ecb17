/*
 * Tests RechargeWallet: the amount limits, the fee and total shown for an amount, and a card
 * payment that returns to MyWallet with the balance credited. cardPays makes the next checkout
 * succeed. A checkout that returns RESULT_OK without it, or that ends unpaid in the card form,
 * leaves the screen and the balance unchanged.
 */
package com.prirara.wafierplus.ui.wallet

import app.network.RetrofitClient
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.ui.cardPays
import com.prirara.wafierplus.ui.signedInHome
import com.prirara.wafierplus.ui.more
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class RechargeWalletTest {
    private val driver = AppDriver()

    @Test
    fun rechargeByCardPaysTheTotalIntoTheWallet() {
        driver.signedInHome().more("Wallet").click("btn_recharge")
        // txt_max comes from the backend, so the amount checks begin only after it shows 2000.
        assertTrue(driver.until { driver.text("txt_max") == "2000 SAR" })
        // Tapping the preset chip by its text fills et_amountt with 100.
        driver.tap("100 SAR")
        assertEquals("100", driver.text("et_amountt"))
        // The fee is 2.5 per cent of the amount: 100 × 0.025 = 2.5, so the total is 102.50.
        assertEquals("2.5 SAR", driver.text("dis_count"))
        assertEquals("102.50 SAR", driver.text("totale"))

        cardPays()
        driver.click("btn_conf")
        assertTrue(driver.until { driver.activity is MyWallet })
        assertEquals("The payment was recorded", driver.toast)
        // The credited balance of 102.5 is the total including the fee, not the 100 that was
        // typed.
        assertTrue(driver.until { driver.text("txt_balance") == "102.5 SAR" })
        assertEquals("Wallet recharge", driver.text("txt_amount"))
    }

    @Test
    fun amountsOutsideTheLimitsAndUnpaidCheckoutsLeaveTheBalance() {
        driver.signedInHome().more("Wallet").click("btn_recharge")
        assertTrue(driver.until { driver.text("txt_max") == "2000 SAR" })
        driver.type("et_amountt", "5")
        // An amount of 5 is below the minimum, 2001 is above the 2000 maximum, and 99999999999 is
        // far out of range. Each leaves the total blank.
        assertEquals("", driver.text("totale"))
        driver.type("et_amountt", "2001")
        assertEquals("", driver.text("totale"))
        driver.type("et_amountt", "99999999999")
        assertEquals("", driver.text("totale"))
        driver.type("et_amountt", "20")
        // 20 is within the limits: 20 × 0.025 = 0.50, so the total is 20.50.
        assertEquals("20.50 SAR", driver.text("totale"))

        // The checkout returns RESULT_OK, but without cardPays the payment is never marked paid,
        // so the screen stays and the balance is 0.
        CheckoutActivity.nextResult = CheckoutActivity.RESULT_OK
        driver.click("btn_conf").settle(500)
        assertTrue(driver.activity is RechargeWallet)
        assertEquals(0.0, runBlocking { RetrofitClient.apiService.getWalletActivities().data!!.availableBalance }!!, 0.0)
    }

    @Test
    fun theCardCheckoutChecksTheNumberAndEndsUnpaid() {
        driver.signedInHome().more("Wallet").click("btn_recharge")
        assertTrue(driver.until { driver.text("txt_max") == "2000 SAR" })
        driver.tap("100 SAR")
        driver.click("btn_conf").tap("Visa")
        driver.type("number_input_layout", "4111 1111").type("expiry_date_input_layout", "12/99").tap("Pay")
        // A short card number is refused inside the card form before any payment.
        assertTrue(driver.screen().contains("Invalid card number"))

        driver.type("number_input_layout", "4111 1111 1111 1111").tap("Pay")
        assertTrue(driver.activity is RechargeWallet)
        // A full number passes the form, but the checkout ends unpaid, so the app returns to
        // RechargeWallet with the toast asserted here.
        assertEquals("من فضلك أدخل المعلومات صحيحة", driver.toast)
    }
}
