/*
 * Covers saved addresses: adding one picked on the map, editing and deleting one seeded through
 * the API, and the checks on the add form. Each test signs in, opens MyAddresses and works the
 * list and the AddNewAddress form through the driver. It then checks the list, toasts, field
 * errors and what the server returns from getAddresses.
 */
package com.prirara.wafierplus.ui.morepages

import android.view.View
import android.widget.TextView
import app.network.RetrofitClient
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.signedInHome
import com.prirara.wafierplus.ui.more
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class MyAddressesTest {
    private val driver = AppDriver()

    @Test
    fun addsAnAddressChosenOnTheMap() {
        driver.signedInHome().more("My addresses")
        // The list starts with no addresses, so the empty view shows.
        assertTrue(driver.view("no_rel").visibility == View.VISIBLE)
        // The address type is chosen by tapping its label before a location is picked.
        driver.click("floatingActionButton").tap("Work")
        driver.click("choose_address").click("bt_choose")
        assertEquals("Olaya Street, Riyadh", driver.text("t_select"))
        driver.type("et_street", "Olaya St").type("et_building", "12").type("et_floor", "3").type("et_aprtment", "7")
            .click("btn_save")
        assertTrue(driver.until { driver.activity is MyAddresses })
        assertEquals("The address was added", driver.toast)
        assertEquals("Olaya Street, Riyadh", driver.text("text_address"))
        assertEquals("Work", driver.text("text_type"))
    }

    @Test
    fun editsThenDeletesAnAddress() {
        driver.signIn()
        runBlocking {
            // Seeds a home address with all building details, so the edit form has values to show.
            RetrofitClient.apiService.createAddress(hashMapOf("type" to "home", "latitude" to "24.7136", "longitude" to "46.6753",
                "address" to "Olaya Street, Riyadh", "street_name" to "Olaya St", "building" to "12", "floor" to "3", "apartment" to "7"))
        }
        driver.start(MyAddresses::class.java)
        assertEquals("Home", driver.text("text_type"))

        driver.click("img_edit")
        assertEquals("Olaya St", driver.text("et_street"))
        // et_speical was not part of the seeded address, so it opens empty.
        assertEquals("", driver.text("et_speical"))
        driver.tap("Other").type("et_building", "14").click("btn_save")
        assertTrue(driver.until { driver.activity is MyAddresses })
        assertEquals("The address was updated", driver.toast)
        assertEquals("Other", driver.text("text_type"))
        // The new building number must reach the server, not only the list row.
        assertEquals("14", runBlocking { RetrofitClient.apiService.getAddresses().data!!.single().building })

        // Deleting the only address brings back the empty view and empties the server's list.
        driver.click("img_delete")
        assertTrue(driver.until { driver.view("no_rel").visibility == View.VISIBLE })
        assertTrue(runBlocking { RetrofitClient.apiService.getAddresses().data!!.isEmpty() })
    }

    @Test
    fun addressNeedsALocationAndTheBuildingDetails() {
        driver.signIn()
        driver.start(MyAddresses::class.java).let { driver.click("floatingActionButton") }
        driver.type("et_street", "Olaya St").type("et_building", "12").type("et_floor", "3").type("et_aprtment", "7").click("btn_save")
        // Saving with every text field filled but no location chosen is refused, with the error on
        // t_select.
        assertEquals(driver.app.getString(R.string.Choosedrs), error("t_select"))

        driver.click("choose_address").allow().click("bt_choose")
        // Each field in turn is made invalid while the rest stay valid: a two-letter street, or an
        // empty building, floor or apartment.
        for ((field, message) in listOf("et_street" to R.string.Street, "et_building" to R.string.Building,
                "et_floor" to R.string.Floor, "et_aprtment" to R.string.Apartment)) {
            val kept = driver.text(field)
            driver.type(field, if (field == "et_street") "Ol" else "").click("btn_save")
            assertEquals(driver.app.getString(message), error(field))
            driver.type(field, kept)
        }
        assertTrue(driver.activity is AddNewAddress)
        // None of the refused saves reached the server.
        assertTrue(runBlocking { RetrofitClient.apiService.getAddresses().data!!.isEmpty() })
    }

    private fun error(id: String) = (driver.view(id) as TextView).error?.toString()
}
