/*
 * Steps through the sign-up form under Robolectric and checks that each field's rule is enforced
 * in order before the next one is tried. After that come the terms checkbox and finally the
 * server's duplicate-phone refusal.
 */
package app.auth.account

import android.widget.EditText
import backend.Backend
import com.hbb20.CountryCodePicker
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class RegisterTest {
    @Test
    fun eachFieldIsCheckedInTurnThenTheTermsThenTheServer() {
        val driver = AppDriver()
        Hawk.put("FirstTime", false)
        driver.start(WalkThroughActivity::class.java)
        driver.click("btn_register")
        // Each call presses sign-up once and expects that press to put the given error message on
        // the given field.
        fun signUp(field: String, error: Int) {
            driver.click("btn_signup")
            assertEquals(driver.app.getString(error), (driver.view(field) as EditText).error?.toString())
        }
        // Three letters is still too short a name.
        driver.type("et_username", "Sar")
        signUp("et_username", R.string.PleaseEnterName)
        driver.type("et_username", "Sara Ali")
        signUp("et_mail", R.string.PleaseEnterEmail)
        driver.type("et_mail", "sara@example")
        signUp("et_mail", R.string.PleaseEnterValidEmail)
        driver.type("et_mail", "sara@example.com").type("et_phone", "050000")
        signUp("et_phone", R.string.PleaseEnterPhone)
        driver.type("et_phone", "0500000001").type("et_password", "secre")
        signUp("et_password", R.string.PleaseEnterPasswordvl)
        // A confirmation that differs from the password puts its error on the password field, not
        // on the confirmation field.
        driver.type("et_password", "secret1").type("et_confrimpassword", "secret2")
        signUp("et_password", R.string.passwordnot)
        assertNull(driver.toast)

        // With every field valid but the terms unticked, the form shows only a toast, and
        // Backend.lastCode() is still null.
        driver.type("et_confrimpassword", "secret1").click("btn_signup")
        assertEquals(driver.app.getString(R.string.plzterms), driver.toast)
        assertNull(Backend.lastCode())

        // A phone number that has an account already is refused by the server.
        val phone = (driver.view("ccp") as CountryCodePicker).selectedCountryCodeWithPlus + "500000001"
        // signIn creates an account for the same full phone number, and clearing the token leaves
        // the app signed out before the form is sent again.
        driver.signIn(phone = phone)
        Hawk.put("accessToken", "")
        driver.click("tchk_terms").click("btn_signup")
        assertTrue(driver.until { driver.toast == "This phone number is already registered" })
        assertTrue(driver.view("btn_signup").isShown)
        driver.click("btn_loginPage")
        assertTrue(driver.view("btn_logi").isShown)
    }
}
