/*
 * Drives the first-start flow under Robolectric with AppDriver. One test covers paging through the
 * intro and the FirstTime flag; the other covers choosing Arabic in the opening dialog and checks
 * that the intro and login pages come up right-to-left with Arabic labels.
 */
package app.ui.intro

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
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
class IntroTest {
    @Test
    fun nextPagesThroughTheThreeIntrosThenOpensTheLogin() {
        val driver = AppDriver()
        driver.start(WalkThroughActivity::class.java)
        val pager = driver.view("viewPager") as ViewPager
        assertEquals(3, pager.adapter!!.count)
        driver.click("layoutNext")
        // Swiping back after one Next shows that Next moves on from the page currently shown, not
        // from a count of presses.
        pager.currentItem = 0 // the user swipes back to the first page
        for (page in 1..2) {
            driver.click("layoutNext")
            assertEquals(page, pager.currentItem)
            // FirstTime stays true while intro pages remain; only the Next on the last page opens
            // the login and stores false.
            assertTrue(Hawk.get("FirstTime", true))
        }
        driver.click("layoutNext")
        assertTrue(driver.view("btn_logi").isShown)
        assertFalse(Hawk.get("FirstTime", true))
    }

    @Test
    fun arabicChosenAtTheFirstStartShowsTheIntroAndTheLoginInArabicRightToLeft() {
        val driver = AppDriver()
        driver.launch()
        // The language choice appears as a dialog, so the test waits until one is on top before
        // clicking in it.
        assertTrue(driver.until { driver.topDialog() != null })
        driver.click("arabicLangRb").click("agreeBtn")
        assertTrue(driver.activity is WalkThroughActivity)
        assertEquals(View.LAYOUT_DIRECTION_RTL, driver.activity.window.decorView.layoutDirection)
        assertEquals(View.LAYOUT_DIRECTION_RTL, driver.view("viewPager").layoutDirection)
        assertEquals("تخطي", driver.text("btnSkip"))
        val intro = driver.screen()
        assertTrue(intro, intro.contains("اطلب من المتاجر من حولك"))
        assertTrue(intro, intro.contains("التالي"))
        // No double-quoted text on the screen dump may contain a Latin letter, which would be an
        // untranslated label.
        assertFalse(intro, Regex("\"[^\"\n]*[A-Za-z][^\"\n]*\"").containsMatchIn(intro))

        // Skipping the intro opens the login page, which keeps the right-to-left layout and the
        // Arabic hint texts.
        driver.click("btnSkip")
        assertTrue(driver.view("btn_logi").isShown)
        assertEquals(View.LAYOUT_DIRECTION_RTL, driver.view("btn_logi").layoutDirection)
        assertEquals("تسجيل الدخول", driver.text("btn_logi"))
        assertEquals("رقم الجوال", (driver.view("et_phone_Login") as TextView).hint.toString())
        assertEquals("كلمة المرور", (driver.view("et_password_login") as TextView).hint.toString())
        assertEquals("نسيت كلمة المرور؟", driver.text("t_forgetpassowrd"))
        assertEquals("جديد هنا؟ أنشئ حسابًا", driver.text("btn_register"))
        assertEquals("تخطَّ وتصفح كزائر", driver.text("btn_skip"))
    }
}
