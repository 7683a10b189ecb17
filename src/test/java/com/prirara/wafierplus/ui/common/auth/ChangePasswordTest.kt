/*
 * Covers both routes to a new password. The forgotten one is reset by phone code from the login
 * screen and then used to log in. The signed-in one is changed from Profile and keeps the session.
 * Each route is checked against the Backend by signing in or by calling login directly, so the new
 * password is shown to work and, on the Profile route, the old one to fail.
 */
package com.prirara.wafierplus.ui.common.auth

import android.widget.EditText
import app.network.RetrofitClient
import backend.Backend
import com.hbb20.CountryCodePicker
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.morepages.Profile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class ChangePasswordTest {
    private val driver = AppDriver()

    /**
     * Logs in through the API and returns only the status; the tests compare it with 200 and 400.
     */
    private fun loginStatus(phone: String, password: String) = runBlocking {
        RetrofitClient.apiService.login(hashMapOf("phone" to phone, "password" to password, "device_token" to "device-1")).status
    }

    @Test
    fun forgottenPasswordIsResetByCodeAndTheUserLogsInAgain() {
        Hawk.put("FirstTime", false)
        driver.start(WalkThroughActivity::class.java)
        // Built from the picker's current country code plus the national number, so it matches the
        // phone the verify page shows and Backend.lastCode is asked for.
        val phone = (driver.view("ccp") as CountryCodePicker).selectedCountryCodeWithPlus + "500000001"
        driver.signIn(phone = phone)
        Hawk.put("accessToken", "")

        // 0500000 is too short and is refused on the field. 0500000002 is well formed but has no
        // account.
        driver.click("t_forgetpassowrd").type("et_mobile", "0500000").click("btn_send")
        assertEquals(driver.app.getString(R.string.PleaseEnterPhone), (driver.view("et_mobile") as EditText).error)
        driver.type("et_mobile", "0500000002").click("btn_send")
        assertTrue(driver.until { driver.toast == "No account has this phone number" })
        driver.type("et_mobile", "0500000001").click("btn_send")
        assertTrue(driver.until { driver.activity is VerifyPhonePage })
        assertEquals(phone, driver.text("verifyEmailSubT"))

        driver.type("emailET", Backend.lastCode(phone)).click("loginBtn")
        assertTrue(driver.until { driver.activity is ChangePassword })
        driver.type("et_password", "secret9").type("et_confrimpassword", "secret9").click("btn_send")
        assertTrue(driver.until { driver.activity is WalkThroughActivity })
        // A reset leaves no access token, so the user must log in with the new password.
        assertEquals("", Hawk.get("accessToken", ""))

        driver.type("et_phone_Login", "0500000001").type("et_password_login", "secret9").click("btn_logi")
        assertTrue(driver.until { driver.activity is HomePage })
    }

    @Test
    fun signedInUserChangesThePasswordFromTheProfileAndStaysSignedIn() {
        driver.signIn(phone = "+966500000001")
        val token = Hawk.get<String>("accessToken")
        driver.start(Profile::class.java)
        driver.click("btn_changePass")
        assertTrue(driver.activity is ChangePassword)

        // secre has five characters and is refused, and a mismatched confirmation is refused too.
        // The old password still logging in shows nothing was changed.
        driver.type("et_password", "secre").click("btn_send")
        assertEquals(driver.app.getString(R.string.PleaseEnterPasswordvl), (driver.view("et_password") as EditText).error)
        driver.type("et_password", "secret9").type("et_confrimpassword", "secret8").click("btn_send")
        assertEquals(driver.app.getString(R.string.passwordnot), (driver.view("et_password") as EditText).error)
        assertEquals(200, loginStatus("+966500000001", "secret1"))

        driver.type("et_confrimpassword", "secret9").click("btn_send")
        assertTrue(driver.until { driver.activity is Profile })
        assertEquals("Your password was changed", driver.toast)
        assertEquals(token, Hawk.get<String>("accessToken"))
        assertEquals(200, loginStatus("+966500000001", "secret9"))
        assertEquals(400, loginStatus("+966500000001", "secret1"))
    }
}
