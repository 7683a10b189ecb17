/*
 * Registers through the API, then opens the verify page directly with the phone as an extra. The
 * checks run in order: the countdown, a too-short code, a wrong code, the resend after the
 * countdown runs out, and the resent code. That last code signs the user in and stores the token
 * and user in Hawk.
 */
package com.prirara.wafierplus.ui.common.auth

import android.os.Looper
import app.network.RetrofitClient
import backend.Backend
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.UserModel
import com.prirara.wafierplus.ui.home.HomePage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class VerifyPhonePageTest {
    @Test
    fun shortAndWrongCodesAreRefusedAResentCodeVerifies() {
        val driver = AppDriver()
        val phone = "+966500000001"
        runBlocking {
            RetrofitClient.apiService.register(hashMapOf("name" to "Sara Ali", "email" to "sara@example.com", "phone" to phone,
                "password" to "secret1", "password_confirmation" to "secret1", "device_token" to "device-1"))
        }
        driver.start(VerifyPhonePage::class.java, "phone" to phone)
        assertEquals(phone, driver.text("verifyEmailSubT"))
        driver.settle(1100)
        // About a second after opening, the countdown reads 00:5x.
        assertTrue(driver.text("counttime").startsWith("00:5"))

        driver.type("emailET", "123").click("loginBtn")
        assertEquals(driver.app.getString(R.string.Pleasevercde), driver.toast)
        val first = Backend.lastCode(phone)
        // The wrong code is chosen to differ from the real one, so it cannot match by chance.
        driver.type("emailET", if (first == "0000") "1111" else "0000").click("loginBtn")
        assertTrue(driver.until { driver.toast == "The verification code is wrong" })
        assertTrue(driver.activity is VerifyPhonePage)

        // Advancing the main looper 59 more seconds ends the countdown: the resend label appears
        // and the timer hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(driver.app.getString(R.string.ResnedCode), driver.text("forgetPasswordLabelTV"))
        assertFalse(driver.view("counttime").isShown)
        driver.click("forgetPasswordLabelTV")
        assertTrue(driver.until { driver.toast == "A verification code was sent to $phone" })
        // lastCode is read after the resend, so it is the new code.
        driver.type("emailET", Backend.lastCode(phone)).click("loginBtn")
        assertTrue(driver.until { driver.activity is HomePage })
        assertTrue(Hawk.get<String>("accessToken").isNotEmpty())
        assertEquals("Sara Ali", Hawk.get<UserModel>("user").name)
    }
}
