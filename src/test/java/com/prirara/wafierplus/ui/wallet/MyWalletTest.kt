/*
 * Tests the MyWallet screen: its balance and id, creating, changing and resetting the PIN, and
 * transfers to another wallet. Setup that is not under test goes straight through the app's API:
 * wallet reads the wallet activities, createPin creates a PIN, and topUp runs a checkout, marks it
 * paid in Backend, then records the recharge. Form refusals are read from a field's error text,
 * and other outcomes from toasts or the balance.
 */
package com.prirara.wafierplus.ui.wallet

import android.content.ClipboardManager
import android.widget.TextView
import app.network.RetrofitClient
import backend.Backend
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.LocalServer
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.signedInHome
import com.prirara.wafierplus.ui.more
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class MyWalletTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    @Test
    fun walletShowsTheBalanceAndCopiesTheWalletId() {
        driver.signedInHome().more("Wallet")
        assertTrue(driver.activity is MyWallet)
        assertEquals("0.0 SAR", driver.text("txt_balance"))
        val walletId = driver.text("txt_wallet")
        // The shown id must equal the walletId that the backend returns for the signed-in user.
        assertEquals(wallet().walletId.toString(), walletId)

        driver.click("btn_copy")
        val clipboard = driver.app.getSystemService(ClipboardManager::class.java)
        // The copy puts the wallet id as the clipboard's first item.
        assertEquals(walletId, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied", driver.toast)
    }

    @Test
    fun createsThePinThenChangesIt() {
        driver.signIn()
        driver.start(MyWallet::class.java)
        assertEquals("Create PIN", driver.text("txt_create"))
        // Creating a PIN needs the PIN and its confirmation, each of 6 digits.
        driver.click("btn_wllt_create").type("et_pin", "123456").type("et_pinconfrim", "123456").click("btn_create")
        assertTrue(driver.until { driver.text("txt_create") == "Change PIN" })
        assertEquals("Your wallet PIN was created", driver.toast)

        // Once a PIN exists, the same button opens the change form, which adds et_pin_current.
        driver.click("btn_wllt_create")
            .type("et_pin_current", "123456").type("et_pin", "654321").type("et_pinconfrim", "654321").click("btn_create")
        assertTrue(driver.until { driver.toast == "Your wallet PIN was changed" })
        assertTrue(wallet().hasWalletPin!!)
    }

    @Test
    fun pinFormsRefuseShortOrUnmatchedPins() {
        driver.signIn()
        driver.start(MyWallet::class.java)
        // A 5-digit PIN is refused with EnterPind on et_pin.
        driver.click("btn_wllt_create").type("et_pin", "12345").type("et_pinconfrim", "12345").click("btn_create")
        assertEquals(driver.app.getString(R.string.EnterPind), error("et_pin"))
        // Six digits that do not match their confirmation are refused on et_pinconfrim.
        driver.type("et_pin", "123456").type("et_pinconfrim", "123457").click("btn_create")
        assertEquals(driver.app.getString(R.string.Pinmtahcs), error("et_pinconfrim"))
        driver.type("et_pinconfrim", "123456").click("btn_create")
        assertTrue(driver.until { driver.text("txt_create") == "Change PIN" })

        // Changing it: every field holds 6 digits and the new PIN matches its confirmation.
        driver.click("btn_wllt_create").type("et_pin_current", "12345").click("btn_create")
        assertEquals(driver.app.getString(R.string.EnterPind), error("et_pin_current"))
        driver.type("et_pin_current", "123456").type("et_pin", "654321").type("et_pinconfrim", "654320").click("btn_create")
        // In the change form, a mismatched confirmation shows EnterPind rather than the mismatch
        // text that the create form uses.
        assertEquals(driver.app.getString(R.string.EnterPind), error("et_pinconfrim"))
        // A well-formed but wrong current PIN passes the form and is refused by the backend with a
        // toast.
        driver.type("et_pin_current", "111111").type("et_pinconfrim", "654321").click("btn_create")
        assertTrue(driver.until { driver.toast == "The current wallet PIN is wrong" })
    }

    @Test
    fun forgottenPinIsReset() {
        driver.signIn()
        createPin("123456")
        driver.start(MyWallet::class.java)
        // The forget button sits in the PIN dialog, so the dialog must be opened first.
        driver.click("btn_wllt_create").click("btn_forget")
        assertTrue(driver.until { driver.toast == "Your wallet PIN was removed, please create a new one" })
        // The dialog closes after the reset.
        assertNull(driver.topDialog())
        assertTrue(!wallet().hasWalletPin!!)
    }

    @Test
    fun transfersBalanceToAnotherWallet() {
        // A second user signs in first so that their wallet id can be read, then the default user
        // signs in as the sender.
        driver.signIn(name = "Omar Said", phone = "+966500000002")
        val receiver = wallet().walletId.toString()
        driver.signIn()
        // Starting from 100, a transfer of 40 leaves a balance of 60 and an expense of 40.
        topUp("100")
        createPin("123456")
        driver.start(MyWallet::class.java)
        assertEquals("100.0 SAR", driver.text("txt_balance"))

        // The transfer form reuses the PIN fields: et_pin_current holds the PIN, et_pin the
        // receiving wallet id, and et_pinconfrim the amount.
        driver.click("t_transfer").type("et_pin_current", "123456").type("et_pin", receiver).type("et_pinconfrim", "40")
            .click("btn_create")
        assertTrue(driver.until { driver.text("txt_balance") == "60.0 SAR" })
        assertEquals("40.0 SAR were sent to wallet $receiver", driver.toast)
        assertEquals("40.0 SAR", driver.text("txt_expense"))
    }

    @Test
    fun transferNeedsAPinABalanceAndAValidForm() {
        driver.signIn()
        driver.start(MyWallet::class.java)
        // With no PIN, transfer is refused with PleaseWallet. With a PIN but a zero balance, it is
        // refused with Pleaerechare.
        driver.click("t_transfer")
        assertEquals(driver.app.getString(R.string.PleaseWallet), driver.toast)
        createPin("123456")
        driver.start(MyWallet::class.java)
        driver.click("t_transfer")
        assertEquals(driver.app.getString(R.string.Pleaerechare), driver.toast)
        topUp("50")
        driver.start(MyWallet::class.java)
        driver.click("t_transfer")

        // The checks run in order: a short PIN on et_pin_current, then an empty wallet id, then an
        // empty amount. Each error appears only once the fields before it are valid.
        driver.type("et_pin_current", "12345").type("et_pin", "10000999").type("et_pinconfrim", "10").click("btn_create")
        assertEquals(driver.app.getString(R.string.WalletPin), error("et_pin_current"))
        driver.type("et_pin_current", "123456").type("et_pin", "").click("btn_create")
        assertEquals(driver.app.getString(R.string.EnterWll), error("et_pin"))
        driver.type("et_pin", "10000999").type("et_pinconfrim", "").click("btn_create")
        assertEquals(driver.app.getString(R.string.EnterAmount), error("et_pinconfrim"))
        // An amount of 50.5 exceeds the balance of 50, so a toast refuses it and the dialog stays
        // open.
        driver.type("et_pinconfrim", "50.5").click("btn_create")
        assertEquals(driver.app.getString(R.string.Pleaerechare), driver.toast)
        assertTrue(driver.topDialog() != null)
        driver.type("et_pinconfrim", "10").click("btn_create")
        // A valid amount sent to an unknown wallet id is refused by the backend, and the balance
        // stays at 50.
        assertTrue(driver.until { driver.toast == "No other wallet has this id" })
        assertEquals("50.0 SAR", driver.text("txt_balance"))
    }

    @Test
    fun transferBeforeTheWalletHasLoadedAsksForAPin() {
        // Clearing the static field means the screen starts with no wallet loaded.
        MyWallet::class.java.getField("walletActivityModel").set(null, null) // the process is new (Robolectric keeps statics between tests)
        driver.signIn()
        // The wallet activities answer 500, so the wallet never loads, while all other paths still
        // go to Backend.
        LocalServer.handler = { if (it.requestURI.path.endsWith("/wallet-activities")) { it.sendResponseHeaders(500, -1); it.close() } else Backend.handle(it) }
        driver.start(MyWallet::class.java)
        driver.click("t_transfer")
        // With no wallet loaded, transfer takes the same branch as a wallet without a PIN.
        assertEquals(driver.app.getString(R.string.PleaseWallet), driver.toast)
    }

    /**
     * Null when the field shows no error.
     */
    private fun error(id: String) = (driver.view(id) as TextView).error?.toString()

    /**
     * Reads the signed-in user's wallet straight from the API, outside the screen.
     */
    private fun wallet() = runBlocking { RetrofitClient.apiService.getWalletActivities().data!! }

    private fun createPin(pin: String) = runBlocking {
        RetrofitClient.apiService.createWalletPin(hashMapOf("type" to "create", "wallet_pin" to pin, "wallet_pin_confirmation" to pin))
    }

    /** Money paid into the wallet by card, as the recharge screen and the card gateway do it. */
    private fun topUp(amount: String) = runBlocking {
        val api = RetrofitClient.apiService
        // The checkout id becomes the transaction_id. It is marked paid before updatePayment, so
        // the recharge is recorded against a paid checkout.
        val checkout = api.checkout(hashMapOf("amount" to amount, "currency" to "SAR", "paymentType" to "DB")).data!!
        Backend.markPaid(checkout)
        api.updatePayment(hashMapOf("transaction_amount" to amount, "transaction_id" to checkout, "transaction_type" to "recharge"))
    }
}
