/*
 * Tests the live tracking screen for a taken order. Driver positions are written through
 * Backend.driverAt or straight into the Firebase database, and the screen is opened from My
 * orders. The map draws nothing, so its markers and polylines are read from its private fields and
 * its camera from cameraPosition. The tests cover marking and following the driver, a driver with
 * no position yet, stopping once the screen closes, tracking after accepting from the popup, and
 * calling the driver.
 */
package com.prirara.wafierplus.ui.orders

import android.content.Intent
import backend.Backend
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.firebase.database.FirebaseDatabase
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.ui.home.home
import com.prirara.wafierplus.ui.home.placeOrder
import com.prirara.wafierplus.ui.home.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class TrackOrderTest {
    private val driver = AppDriver()

    /** Driver 1 (Khalid) took the order and is on the way to the store, where his app says he is. */
    private fun track(): TrackOrder {
        driver.signIn()
        takenOrder(steps = 1)
        Backend.driverAt(1, 24.71, 46.67)
        driver.myOrders().click("btn_track")
        return driver.activity as TrackOrder
    }

    /** What the map holds (the map draws nothing: Google's renderer is not rebuilt). */
    private fun <T> GoogleMap.drawn(field: String): List<T> =
        @Suppress("UNCHECKED_CAST") (javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this) as List<T>)

    @Test
    fun driverStoreAndAddressAreMarkedWithTheRouteAndTheCameraFollowsTheDriver() {
        val map = track().mMap
        assertTrue(driver.until { map.drawn<Polyline>("polylines").isNotEmpty() })
        assertEquals("Khalid", driver.text("tvStoreName"))
        assertEquals(LatLng(24.71, 46.67), map.cameraPosition.target)
        val store = LatLng(24.7136, 46.6753)
        val address = LatLng(24.7, 46.69)
        // Markers come in the order driver, store, delivery address.
        assertEquals(listOf(LatLng(24.71, 46.67), store, address), map.drawn<Marker>("markers").map { it.position })
        // The route joins only the store and the address. The driver is not on it.
        assertEquals(listOf(store, address), map.drawn<Polyline>("polylines").single().points)

        Backend.driverAt(1, 24.705, 46.68)
        assertTrue(driver.until { map.cameraPosition.target == LatLng(24.705, 46.68) })
        // The move shifts the driver's marker rather than adding a new one: there are still three
        // markers, and the first is at the new spot.
        assertEquals(3, map.drawn<Marker>("markers").size)
        assertEquals(LatLng(24.705, 46.68), map.drawn<Marker>("markers").first().position)
    }

    @Test
    fun aDriverWhoseAppHasNotSentHisPositionYetIsMarkedOnceItDoes() {
        driver.signIn()
        takenOrder(steps = 1)
        // The driver's record holds only a device token, so there is no position to mark.
        FirebaseDatabase.getInstance().getReference("drivers/1").setValue(mapOf("device_token" to "driver-device-1"))
        driver.myOrders().click("btn_track")
        val map = (driver.activity as TrackOrder).mMap
        assertTrue(map.drawn<Marker>("markers").isEmpty())

        Backend.driverAt(1, 24.71, 46.67)
        assertTrue(driver.until { map.drawn<Marker>("markers").size == 3 })
    }

    @Test
    fun aClosedTrackingScreenNoLongerFollowsTheDriver() {
        val screen = track()
        val map = screen.mMap
        assertTrue(driver.until { map.drawn<Marker>("markers").size == 3 })
        driver.click("btnback")
        // btnback destroys the screen, which must then stop following driver moves.
        assertTrue(screen.isDestroyed)

        val camera = map.cameraPosition?.target
        Backend.driverAt(1, 24.705, 46.68)
        driver.settle(300)
        // A later move leaves the camera where it was.
        assertEquals(camera, map.cameraPosition?.target)
    }

    @Test
    fun theDriverAcceptedInTheOfferPopupIsTracked() {
        driver.signIn()
        val order = placeOrder("Cash")
        driver.home().tab(2)
        // The current order waits for a driver before the offer is made.
        assertTrue(driver.until { driver.text("txt_message") == "Searching for a driver" })
        Backend.makeOffer(order, 1, 10.0)
        assertTrue(driver.until { driver.topDialog() != null })
        // Accepting an offer in the popup, rather than in OffersOrders, must also set the driver
        // who is tracked.
        driver.click("btn_confrim")
        assertTrue(driver.until { driver.toast == "Khalid is on the way to the store" })
        Backend.nextStatus(order)
        driver.settle(500).click("btn_track")

        val map = (driver.activity as TrackOrder).mMap
        assertTrue(driver.until { map.drawn<Marker>("markers").size == 3 })
        assertEquals(listOf(LatLng(24.716, 46.678), LatLng(24.7136, 46.6753), LatLng(24.7, 46.69)),
            map.drawn<Marker>("markers").map { it.position })
    }

    @Test
    fun theDriverIsCalledOnceThePhonePermissionIsGiven() {
        val screen = track()
        // The intents the app sent outside itself that place a call.
        fun calls() = driver.outside.filter { it.action == Intent.ACTION_CALL }

        driver.click("btnCallCustomerStore")
        // The first tap asks for CALL_PHONE and places no call.
        assertEquals(listOf("android.permission.CALL_PHONE"), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(calls().isEmpty())

        // The user said no; the next tap asks again.
        val refused = shadowOf(screen).lastRequestedPermission
        // After a refusal, the rationale flag is set. The next tap must make a new request rather
        // than give up.
        shadowOf(screen.packageManager).setShouldShowRequestPermissionRationale("android.permission.CALL_PHONE", true)
        driver.click("btnCallCustomerStore")
        assertNotSame(refused, shadowOf(screen).lastRequestedPermission)

        driver.allow().click("btnCallCustomerStore")
        // Once permission is granted, one call goes to driver 1's phone and no dialog is left
        // open.
        assertEquals("tel:+966511111111", calls().single().data.toString())
        assertNull(driver.topDialog())
    }
}
