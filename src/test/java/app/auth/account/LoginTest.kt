/*
 * Runs the login screen end to end under Robolectric through AppDriver. It covers a guest, a
 * verified user, an unverified user, input that the form refuses, and the join-as-driver link.
 * Each test reaches the login page through loginScreen. Assertions check which activity comes up,
 * the toast and the stored Hawk values. One test also captures the request body before passing it
 * to Backend.
 */
package app.auth.account

import android.widget.EditText
import app.network.RetrofitClient
import backend.Backend
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.LocalServer
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.UserModel
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import com.prirara.wafierplus.ui.home.HomePage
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
class LoginTest {
    private val seen = mutableListOf<String>()
    /**
     * Every string the driver reports is appended to seen, so a test can look for an intent that
     * leaves the app.
     */
    private val driver = AppDriver { seen += it }

    /** The login screen (a later start); returns the full phone number that "0500000001" typed there stands for. */
    private fun loginScreen(): String {
        // With FirstTime false, WalkThroughActivity skips the intro pages and opens straight on
        // the login form.
        Hawk.put("FirstTime", false)
        driver.start(WalkThroughActivity::class.java)
        // The typed number "0500000001" maps to the country picker's code plus "500000001", with
        // the leading zero dropped. The tests compare this value with the stored phone, the sent
        // phone and the verify page's text.
        return (driver.view("ccp") as CountryCodePicker).selectedCountryCodeWithPlus + "500000001"
    }

    private fun logIn(password: String) =
        driver.type("et_phone_Login", "0500000001").type("et_password_login", password).click("btn_logi")

    @Test
    fun guestGoesHomeWithoutAToken() {
        loginScreen()
        driver.click("btn_skip")
        assertTrue(driver.until { driver.activity is HomePage })
        // A guest reaches home without any token; the empty-string default covers a key that was
        // never written.
        assertEquals("", Hawk.get("accessToken", ""))

        // A guest who asks for the cart is offered the login.
        driver.click("cart_layout").click("t_ok")
        assertTrue(driver.until { driver.activity is WalkThroughActivity })
        assertTrue(driver.view("btn_logi").isShown)
    }

    @Test
    fun verifiedUserLogsInAndReachesHome() {
        val phone = loginScreen()
        driver.signIn(phone = phone)
        // Clearing the stored token and user leaves the app signed out while the account still
        // exists, so the login below must fetch both again.
        Hawk.put("accessToken", "")
        Hawk.delete("user")
        var sent = mapOf<String, String>()
        // The request body can only be read once. The handler keeps a copy for the assertion, then
        // puts the bytes back with setStreams (null keeps the original response stream) so that
        // Backend.handle can read them too.
        LocalServer.handler = { exchange ->
            val body = exchange.requestBody.readBytes()
            @Suppress("UNCHECKED_CAST")
            sent = Gson().fromJson(String(body), Map::class.java) as Map<String, String>
            exchange.setStreams(body.inputStream(), null)
            Backend.handle(exchange)
        }
        logIn("secret1")
        assertTrue(driver.until { driver.activity is HomePage })
        assertEquals("Welcome Sara Ali", driver.toast)
        assertTrue(Hawk.get<String>("accessToken").isNotEmpty())
        assertEquals(phone, Hawk.get<UserModel>("user").phone)
        // The login form sends exactly three fields, and device_token is whatever is stored in
        // Hawk under "Device_TOKEN_KEY".
        assertEquals(mapOf("phone" to phone, "password" to "secret1", "device_token" to Hawk.get<String>("Device_TOKEN_KEY")), sent)
    }

    @Test
    fun unverifiedPhoneIsSentToTheCodePage() {
        val phone = loginScreen()
        runBlocking {
            // Registering directly through the API skips phone verification, so the account exists
            // but is unverified.
            RetrofitClient.apiService.register(hashMapOf("name" to "Sara Ali", "email" to "sara@example.com", "phone" to phone,
                "password" to "secret1", "password_confirmation" to "secret1", "device_token" to "device-1"))
        }
        logIn("secret1")
        assertTrue(driver.until { driver.activity is VerifyPhonePage })
        assertEquals(phone, driver.text("verifyEmailSubT"))
        assertTrue(driver.toast!!.startsWith("Your phone number is not verified"))
    }

    @Test
    fun shortInputIsRefusedAndAWrongPasswordToasted() {
        val phone = loginScreen()
        driver.signIn(phone = phone)
        Hawk.put("accessToken", "")
        // Six digits is too short for the phone field and five characters too short for the
        // password. Each refusal puts an error on its field and raises no toast, as the null check
        // afterwards shows.
        driver.type("et_phone_Login", "050000").type("et_password_login", "secret1").click("btn_logi")
        assertEquals(driver.app.getString(R.string.PleaseEnterPhone), (driver.view("et_phone_Login") as EditText).error)
        driver.type("et_phone_Login", "0500000001").type("et_password_login", "secre").click("btn_logi")
        assertEquals(driver.app.getString(R.string.PleaseEnterPasswordvl), (driver.view("et_password_login") as EditText).error)
        assertNull(driver.toast)

        // A well-formed but wrong password reaches the server. Its answer is shown as a toast, the
        // app stays on the login page, and no token is stored.
        logIn("secret2")
        assertTrue(driver.until { driver.toast != null })
        assertEquals("Wrong phone number or password", driver.toast)
        assertTrue(driver.activity is WalkThroughActivity)
        assertEquals("", Hawk.get("accessToken", ""))
    }

    @Test
    fun joinAsDriverOpensTheSignUpPage() {
        loginScreen()
        driver.click("btn_join")
        assertTrue(seen.contains("== intent android.intent.action.VIEW https://app.example/driver-signup"))
    }
}
