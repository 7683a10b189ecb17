/*
 * Tests the map address picker with CityGeocoder answering for the device geocoder. Home reloads
 * its stores for a place picked on the map, and leaving the map keeps the old place. Approximate
 * location alone brings up the location dialog, and choosing does nothing before a location
 * exists.
 */
package com.prirara.wafierplus.ui.home

import android.location.Address
import android.location.Geocoder
import com.prirara.wafierplus.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class])
class ChooseAddressTest {
    @Test
    fun aPlacePickedOnTheMapReloadsHomeThere() {
        val driver = AppDriver()
        driver.signIn()
        driver.home()
        assertTrue(driver.screen().contains("Burger House"))

        driver.click("t_deliver")
        assertTrue(driver.activity is ChooseAddress)
        assertTrue(driver.until { driver.text("t_address") == "Olaya Street, Riyadh" })
        // Searching Jeddah gets CityGeocoder's one result, whose address replaces Riyadh's.
        driver.type("autocomplete_fragment", "Jeddah").enter("autocomplete_fragment")
        assertTrue(driver.until { driver.text("t_address") == "Corniche Road, Jeddah" })
        driver.click("bt_choose")
        assertTrue(driver.activity is HomePage)
        assertTrue(driver.until { driver.screen().contains("Burger House Jeddah") })
        assertEquals("Corniche Road, Jeddah", driver.text("t_deliver"))
        assertFalse(driver.screen().contains("Fresh Market"))

        // Leaving the map without choosing keeps the place.
        driver.click("t_deliver").back()
        assertTrue(driver.activity is HomePage)
        // The second of settling after back gives any reload time to happen before the place and
        // store list are checked.
        driver.settle(1000)
        assertEquals("Corniche Road, Jeddah", driver.text("t_deliver"))
        assertFalse(driver.screen().contains("Fresh Market"))
    }

    @Test
    fun approximateLocationAloneAsksForThePreciseOne() {
        val driver = AppDriver()
        driver.start(ChooseAddress::class.java)
        // Only the approximate location is granted, which must bring up the Allow location access
        // dialog.
        driver.answerPermissions(true, false)
        assertEquals("Allow location access", driver.text("dialog_title"))
    }

    @Test
    fun choosingWaitsForALocation() {
        val driver = AppDriver()
        driver.start(ChooseAddress::class.java)
        // With no location yet, bt_choose leaves the page open.
        driver.click("bt_choose")
        assertTrue(driver.activity is ChooseAddress)
        assertFalse(driver.activity.isFinishing)
    }
}

/** The device's geocoder in a test that moves between two cities: Riyadh, and Jeddah west of 42°E. */
@Implements(Geocoder::class)
class CityGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(address(if (longitude < 42) "Corniche Road, Jeddah" else "Olaya Street, Riyadh", latitude, longitude))

    @Implementation
    protected fun getFromLocationName(name: String, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(if (name == "Jeddah") listOf(address("Corniche Road, Jeddah", 21.5433, 39.1728)) else emptyList())

    private fun address(line: String, latitude: Double, longitude: Double) = Address(Locale.getDefault()).apply {
        setAddressLine(0, line)
        this.latitude = latitude
        this.longitude = longitude
    }
}
