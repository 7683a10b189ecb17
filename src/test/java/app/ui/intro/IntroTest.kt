package app.ui.intro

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
        for (page in 1..2) {
            driver.click("layoutNext")
            assertEquals(page, pager.currentItem)
            assertTrue(Hawk.get("FirstTime", true))
        }
        driver.click("layoutNext")
        assertTrue(driver.view("btn_logi").isShown)
        assertFalse(Hawk.get("FirstTime", true))
    }
}
