/*
 * Robolectric tests of Home's More tab. moreTab signs in, waits for Home and switches to tab 3,
 * and each test then taps one entry. The tests check the activity that opens, the values stored in
 * Hawk, or the music player held in the static HomeFragment.mediaPlayer. The music tests read that
 * static across restarts of Home, so one of them resets it first.
 */
package com.prirara.wafierplus.ui.home

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.widget.RatingBar
import app.ui.orders.HomeFragment
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.LocalServer
import com.prirara.wafierplus.network.models.UserModel
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import com.prirara.wafierplus.ui.morepages.AboutUsPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class MoreTabTest {
    /**
     * Each call builds a new AppDriver, so the tests share no driver.
     */
    private fun moreTab(): AppDriver {
        val driver = AppDriver()
        driver.signIn()
        driver.home().tab(3)
        return driver
    }

    @Test
    fun aboutTermsAndPrivacyShowTheTextsOfTheSettings() {
        val driver = moreTab()
        // Each Triple holds the action that opens a page, the page's expected title, and a phrase
        // its text must contain. All three open AboutUsPage, and back returns to Home so that the
        // next action starts from the More tab again.
        for ((open, title, text) in listOf(
            Triple({ driver.clickRow("rec_more", "About us") }, "About us", "We deliver from the shops around you"),
            Triple({ driver.click("t_terms") }, "Terms and conditions", "A driver's offer is the delivery fee"),
            Triple({ driver.click("t_privacy") }, "Privacy policy", "We keep your name, phone"))) {
            open()
            assertTrue(driver.activity is AboutUsPage)
            assertEquals(title, driver.text("t_title"))
            assertTrue(driver.text("txt_descc").contains(text))
            driver.click("btn_back")
            assertTrue(driver.activity is HomePage)
        }
    }

    @Test
    fun changingTheLanguageRestartsTheAppInIt() {
        val driver = moreTab()
        // The old activity is kept so that the test can check it finishes and that a different
        // HomePage instance takes its place.
        val before = driver.activity
        driver.clickRow("rec_more", "Change language")
        driver.click("arabicLangRb").click("agreeBtn")
        assertTrue(before.isFinishing)
        assertTrue(driver.until { driver.activity is HomePage && driver.activity !== before })
        // The language must change in three places: the new activity's resources, the stored
        // "language_app" value, and the JVM default Locale.
        assertEquals("ar", driver.activity.resources.configuration.locales[0].language)
        assertEquals("ar", Hawk.get("language_app", ""))
        assertEquals("ar", Locale.getDefault().language)
    }

    @Test
    fun homePlaysItsMusicInALoopWhileTheSwitchIsOn() {
        HomeFragment.mediaPlayer = null // the process is new (Robolectric keeps statics between tests)
        val driver = moreTab()
        val stopped = HomeFragment.mediaPlayer!!
        // The player must stream home.wav from LocalServer's url and be looping and playing as
        // soon as the More tab shows.
        assertEquals(DataSource.toDataSource(LocalServer.url + "music/home.wav"), shadowOf(stopped).dataSource)
        assertTrue(stopped.isLooping && stopped.isPlaying)

        // The first tap on the switch stores "0" and releases the player, which the shadow reports
        // as END.
        driver.click("txt_close")
        assertEquals("0", Hawk.get("music", ""))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).state)
        driver.start(HomePage::class.java)
        assertTrue(driver.until { driver.screen().contains("Fresh Market") })
        // Opening Home again while music is off must not create a player.
        assertNull(HomeFragment.mediaPlayer)

        // The second tap stores "1" and must create a new player rather than reuse the released
        // one.
        driver.tap("More").click("txt_close")
        assertEquals("1", Hawk.get("music", ""))
        val player = HomeFragment.mediaPlayer!!
        assertNotSame(stopped, player)
        assertTrue(player.isLooping && player.isPlaying)
    }

    @Test
    fun theMusicStreamBuffersWithoutHoldingTheScreen() {
        val driver = moreTab()
        driver.click("txt_close")
        // ShadowMediaPlayer.MediaInfo takes a duration and a preparation delay, here 60000 ms and
        // 2000 ms. Turning the switch back on must return in less than that delay of uptime, so
        // preparation cannot block the main thread. until then waits for playback to start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LocalServer.url + "music/home.wav"), ShadowMediaPlayer.MediaInfo(60000, 2000))
        val before = SystemClock.uptimeMillis()
        driver.click("txt_close")
        assertTrue(SystemClock.uptimeMillis() - before < 2000)
        assertTrue(driver.until { HomeFragment.mediaPlayer?.isPlaying == true })
    }

    @Test
    fun aUserWithoutARatingSeesTheMoreTab() {
        val driver = AppDriver()
        driver.signIn()
        // The stored user is copied with a null rating before Home opens, so the More tab must
        // bind a missing rating as 0 stars.
        Hawk.put("user", Hawk.get<UserModel>("user").copy(rating = null))
        driver.home().tab(3)
        assertEquals("Sara Ali", driver.text("txt_user_name"))
        assertEquals(0f, (driver.view("rating_bar") as RatingBar).rating, 0f)
    }

    @Test
    fun rateTheAppOpensItsStorePage() {
        val driver = moreTab()
        driver.clickRow("rec_more", "Rate the app")
        // outside holds the intents sent out of the app; the last one must be an ACTION_VIEW on
        // the market URI of this package.
        val store = driver.outside.last()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.prirara.wafierplus"), store.data)
    }

    @Test
    fun logOutForgetsTheTokenAndGoesBackToTheLogin() {
        val driver = moreTab()
        driver.clickRow("rec_more", "Log out")
        assertTrue(driver.until { driver.activity is WalkThroughActivity })
        // The default "?" tells a missing key apart from an empty one: logging out must store an
        // empty token rather than remove it.
        assertEquals("", Hawk.get("accessToken", "?"))
        // After logout the login button's id must be on screen and the tab bar's must not.
        assertTrue(driver.screen().contains("#btn_logi"))
        assertFalse(driver.screen().contains("#tabbar"))
    }
}
