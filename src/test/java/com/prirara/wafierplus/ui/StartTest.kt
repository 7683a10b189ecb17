/*
 * Walks a brand-new user through the first start, end to end: the language dialog, the
 * walkthrough, registration, the phone code and Home. Every step goes through AppDriver against
 * the Backend served by LocalServer, so the code typed on the verify page is read from
 * Backend.lastCode() rather than known in advance.
 */
package com.prirara.wafierplus.ui

import backend.Backend
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import com.prirara.wafierplus.ui.home.HomePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class StartTest {
    @Test
    fun firstStartChoosesLanguageWalksThroughRegistersAndReachesHomeWithStores() {
        val driver = AppDriver()
        driver.launch()
        // The fixed 2500 ms settle comes before the language dialog is used, because the next line
        // clicks its buttons without waiting on a condition.
        driver.settle(2500)
        driver.click("englishLangRb").click("agreeBtn")
        assertTrue(driver.activity is WalkThroughActivity)

        driver.click("btnSkip").click("btn_register")
            .type("et_username", "Sara Ali").type("et_mail", "sara@example.com").type("et_phone", "0500000001")
            .type("et_password", "secret1").type("et_confrimpassword", "secret1")
            .click("tchk_terms").click("btn_signup")
        assertTrue(driver.until { driver.activity is VerifyPhonePage })
        driver.type("emailET", Backend.lastCode()).click("loginBtn")
        assertTrue(driver.until { driver.activity is HomePage })

        // Store rows, the guest name and the delivery line are checked only after the location is
        // allowed.
        driver.allow()
        assertTrue(driver.until { driver.screen().contains("Burger House") })
        assertEquals("Sara Ali", driver.text("t_guestname"))
        assertEquals("Olaya Street, Riyadh", driver.text("t_deliver"))
        assertTrue(driver.screen().contains("Groceries"))
    }
}
