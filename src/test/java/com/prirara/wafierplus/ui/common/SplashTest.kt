/*
 * Checks what launch does with state kept in Hawk. A stored access token leads to Home and an
 * empty one to the login. The chosen language is stored, applied to the app's locale and sent on
 * requests as the lang header, which a LocalServer handler records before the Backend answers.
 */
package com.prirara.wafierplus.ui.common

import backend.Backend
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.LocalServer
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
class SplashTest {
    @Test
    fun laterStartOpensHomeWithATokenAndTheLoginWithout() {
        val driver = AppDriver()
        driver.signIn()
        driver.launch()
        assertTrue(driver.until { driver.activity is HomePage })
        assertEquals("0", Hawk.get<String>("is_order"))

        // An empty token counts as signed out, so the next launch lands on the walkthrough with
        // the login button showing.
        Hawk.put("accessToken", "")
        driver.launch()
        assertTrue(driver.until { driver.activity is WalkThroughActivity })
        assertTrue(driver.until { driver.view("btn_logi").isShown })
    }

    @Test
    fun chosenLanguageIsKeptAppliedAndSentAsTheLangHeader() {
        val driver = AppDriver()
        val langs = mutableListOf<String>()
        // Each request's first lang header is appended before the Backend handles it.
        LocalServer.handler = { langs += it.requestHeaders.getFirst("lang"); Backend.handle(it) }
        driver.launch()
        assertTrue(driver.until { driver.topDialog() != null })
        driver.click("arabicLangRb").click("agreeBtn")
        assertTrue(driver.activity is WalkThroughActivity)
        assertEquals("ar", Hawk.get<String>("language_app"))
        assertEquals("ar", driver.app.resources.configuration.locales[0].language)
        driver.click("btnSkip").type("et_phone_Login", "0500000009").type("et_password_login", "secret1").click("btn_logi")
        assertTrue(driver.until { langs.isNotEmpty() })
        assertEquals("ar", langs.last())

        // Asked again, the dialog shows the stored choice; English replaces it.
        Hawk.put("FirstTime", true)
        // Setting FirstTime true and user_select_Language false makes the next launch ask again,
        // with the Arabic button preselected from the stored choice.
        Hawk.put("user_select_Language", false)
        driver.launch()
        assertTrue(driver.until { driver.topDialog() != null })
        assertTrue((driver.view("arabicLangRb") as android.widget.RadioButton).isChecked)
        driver.click("englishLangRb").click("agreeBtn")
        assertEquals("en", Hawk.get<String>("language_app"))
        assertEquals("en", driver.app.resources.configuration.locales[0].language)
        driver.click("btnSkip").type("et_phone_Login", "0500000009").type("et_password_login", "secret1").click("btn_logi")
        // The second login is the later request, so its header carries the new choice.
        assertTrue(driver.until { langs.size > 1 })
        assertEquals("en", langs.last())
    }
}
