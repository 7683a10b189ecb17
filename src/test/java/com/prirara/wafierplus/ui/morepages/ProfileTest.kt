/*
 * Checks the profile editor: saving a new name with a gallery photo, and the checks on name and
 * email. Results are read from the user record kept in Hawk under "user". A successful save
 * replaces that record, and a refused save leaves it unchanged.
 */
package com.prirara.wafierplus.ui.morepages

import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.UserModel
import com.prirara.wafierplus.DeviceImageDecoder
import com.prirara.wafierplus.ui.more
import com.prirara.wafierplus.ui.signedInHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class, DeviceImageDecoder::class])
class ProfileTest {
    private val driver = AppDriver()

    @Test
    fun savesTheNameWithAPhotoFromTheGallery() {
        driver.signedInHome().more("Edit profile")
        assertEquals("Sara Ali", driver.text("et_username"))
        // The photo is picked before saving, so it is saved together with the name.
        driver.click("img_pic").tap("Gallery").pick()

        driver.type("et_username", "Sara Omar").click("btn_save")
        assertTrue(driver.until { driver.activity !is Profile })
        assertEquals("Your profile was updated", driver.toast)
        val user = Hawk.get<UserModel>("user")
        assertEquals("Sara Omar", user.name)
        // The stored user now has an image path ending in .jpg.
        assertTrue(user.image!!.endsWith(".jpg"))
    }

    @Test
    fun profileNeedsANameAndAValidEmail() {
        driver.signIn()
        driver.start(Profile::class.java)
        // A three-letter name is refused.
        driver.type("et_username", "Sar").click("btn_save")
        assertEquals(driver.app.getString(R.string.PleaseEnterName), error("et_username"))
        driver.type("et_username", "Sara Omar").type("et_email", "").click("btn_save")
        assertEquals(driver.app.getString(R.string.PleaseEnterEmail), error("et_email"))
        // sara@example, which has no domain ending, is refused as invalid.
        driver.type("et_email", "sara@example").click("btn_save")
        assertEquals(driver.app.getString(R.string.PleaseEnterValidEmail), error("et_email"))
        // None of the refused saves changed the stored name.
        assertEquals("Sara Ali", Hawk.get<UserModel>("user").name)

        driver.type("et_email", "omar@example.com").click("btn_save")
        // A valid save finishes the screen and stores the new email.
        assertTrue(driver.until { driver.activity.isFinishing })
        assertEquals("omar@example.com", Hawk.get<UserModel>("user").email)
    }

    private fun error(id: String) = (driver.view(id) as TextView).error?.toString()
}
