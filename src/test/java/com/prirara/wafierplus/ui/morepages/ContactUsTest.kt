/*
 * Checks the contact screen, which is prefilled from the signed-in user and sends a message only
 * after each field passes a length check.
 */
package com.prirara.wafierplus.ui.morepages

import android.widget.TextView
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.signedInHome
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.more
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class ContactUsTest {
    private val driver = AppDriver()

    @Test
    fun sendsAMessageWithTheUsersNameAndPhone() {
        driver.signedInHome().more("Contact us")
        assertEquals("Sara Ali", driver.text("et_name"))
        assertEquals("+966500000001", driver.text("et_email"))
        // Only the message is typed. Name and phone go as prefilled, and a successful send toasts
        // and returns to Home.
        driver.type("problem", "Where is my order?").click("sentt")
        assertTrue(driver.until { driver.activity is HomePage })
        assertEquals("Thank you, your message was sent", driver.toast)
    }

    @Test
    fun everyFieldNeedsThreeCharacters() {
        driver.signIn()
        driver.start(ContactUs::class.java)
        // Each field in turn gets two characters and must show its own error, while the other
        // fields hold valid text.
        for ((field, message) in listOf("et_name" to R.string.PleaseEnterName, "et_email" to R.string.PleaseEnterPhone,
                "problem" to R.string.youtproblem)) {
            val kept = driver.text(field)
            driver.type(field, "ab").click("sentt")
            assertEquals(driver.app.getString(message), (driver.view(field) as TextView).error?.toString())
            // A field that started empty gets valid text back, so that when the next field is
            // tested, it is the only one that fails.
            driver.type(field, kept.ifEmpty { "Where is my order?" })
        }
        assertTrue(driver.activity is ContactUs)
    }
}
