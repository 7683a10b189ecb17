/*
 * Runs the order chat against two servers at once. HTTP requests go through LocalServer, where
 * chat() records the FCM send calls in pushes. Messages are read from and written to the realtime
 * database under Chats/<orderId>. chat() must come first in every test, since it installs the
 * handler, signs in, creates the taken order and opens the page; messages() then reads the
 * database once. BusyMicrophone replaces MediaRecorder's shadow where prepare has to fail.
 */
package com.prirara.wafierplus.ui.chat

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.provider.MediaStore
import backend.Backend
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.DeviceGeocoder
import com.prirara.wafierplus.DeviceMicrophone
import com.prirara.wafierplus.LocalServer
import com.prirara.wafierplus.ui.orders.myOrders
import com.prirara.wafierplus.ui.orders.takenOrder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class, DeviceMicrophone::class])
class ChatPageTest {
    private val driver = AppDriver()
    /**
     * Filled on the server's thread and read on the test's, so both sides lock it.
     */
    private val pushes = mutableListOf<JSONObject>()
    private var orderId = 0

    /** The chat of an order that driver 1 took, opened from its card; FCM's server records the pushes. */
    private fun chat(): ChatPage {
        // Paths ending in /fcm/send are recorded and get a 200 with the two-byte body {}. Every
        // other request goes to the Backend.
        LocalServer.handler = { exchange ->
            if (exchange.requestURI.path.endsWith("/fcm/send")) {
                synchronized(pushes) { pushes += JSONObject(exchange.requestBody.readBytes().decodeToString()) }
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.use { it.write("{}".toByteArray()) }
            } else Backend.handle(exchange)
        }
        driver.signIn()
        orderId = takenOrder()
        // Driver 1 is placed before btn_try on the order card is clicked. The cast fails if any
        // page other than ChatPage opened.
        Backend.driverAt(1, 24.71, 46.67)
        driver.myOrders().click("btn_try")
        return driver.activity as ChatPage
    }

    /** The messages of the order's chat in the realtime database. */
    private fun messages(): List<DataSnapshot> {
        var value: DataSnapshot? = null
        // A single-value read: the 50 ms settle is what lets the callback arrive, and value!!
        // fails if it has not.
        FirebaseDatabase.getInstance().getReference("Chats/$orderId").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        driver.settle(50)
        return value!!.children.toList()
    }

    private fun send(text: String) = driver.type("editTextMessage", text).click("buttonMessage")

    private fun attach(choice: String) {
        driver.click("buttonAttach").tap(choice)
    }

    @Test
    fun textMessagesGoToTheDriverWithAPushAndHisRepliesShow() {
        val page = chat()
        driver.allow()
        assertEquals("Order number $orderId", driver.text("t_name"))

        // A one-character message is refused with a toast and nothing is written.
        send("k")
        assertEquals("Please type a message", driver.toast)
        assertTrue(messages().isEmpty())

        send("Hello driver")
        assertTrue(driver.until { driver.screen().contains("\"Hello driver\"") })
        // The message is stored with the page user's id as a string, and the input is cleared. One
        // push goes to driver 1's device token, with the text in its data.
        val sent = messages().single()
        assertEquals("Hello driver", sent.child("message").value)
        assertEquals(page.user.id.toString(), sent.child("user").child("id").value)
        assertEquals("", driver.text("editTextMessage"))
        assertTrue(driver.until { synchronized(pushes) { pushes.isNotEmpty() } })
        assertEquals("driver-device-1", pushes.single().getString("to"))
        assertEquals("Hello driver", pushes.single().getJSONObject("data").getString("message"))

        // A message written straight into the database as driver 1 must appear without any action
        // on the page.
        FirebaseDatabase.getInstance().getReference("Chats/$orderId").push()
            .setValue(mapOf("message" to "On my way", "timeStamp" to "now", "user" to mapOf("id" to "1", "name" to "Khalid")))
        assertTrue(driver.until { driver.screen().contains("\"On my way\"") })
    }

    @Test
    fun aPhotoFromTheGalleryAndAPickedPlaceAreSent() {
        chat()
        driver.allow()

        attach("Gallery")
        driver.pick()
        assertTrue(driver.until { messages().size == 1 })
        val url = messages().single().child("file").child("url").value as String
        assertTrue(File(Uri.parse(url).path!!).length() > 0)
        assertTrue(driver.screen().contains("#messageImageView"))

        attach("Location")
        driver.pick()
        assertTrue(driver.until { driver.screen().contains("\"24.7136, 46.6753\"") })
        // The picked place is stored with its latitude as a string and shown as "latitude,
        // longitude".
        assertEquals("24.7136", messages().last().child("map").child("latitude").value)
    }

    @Test
    fun aVoiceNoteNeedsTheMicrophoneAndOverASecondThenPlays() {
        val page = chat()
        // Holding without the microphone permission asks for it with request code 108. After
        // allowing, a 0 ms hold sends nothing and an 1100 ms hold sends a note shown as 00:01.
        driver.hold("buttonMessage", 0)
        assertEquals(108, shadowOf(page).lastRequestedPermission.requestCode)
        driver.allow()

        driver.hold("buttonMessage", 0)
        assertTrue(messages().isEmpty())

        driver.hold("buttonMessage", 1100)
        assertTrue(driver.until { driver.screen().contains("#playButton") })
        assertEquals("00:01", driver.text("audioTimeTextView"))

        val url = messages().single().child("audio").child("url").value as String
        // ShadowMediaPlayer has to be told about the source, here with a 1200 ms length. One click
        // starts playback; the next stops it and drops the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1200, 0))
        val play = driver.view("playButton")
        play.performClick()
        assertTrue(play.isActivated && page.audioHelper.mediaPlayer!!.isPlaying)
        play.performClick()
        assertTrue(!play.isActivated && page.audioHelper.mediaPlayer == null)
    }

    @Test
    fun theCameraOpensOnlyWithTheCameraPermission() {
        val page = chat()
        attach("Camera")
        val request = shadowOf(page).lastRequestedPermission
        // Every requested permission except CAMERA is granted, and the result reports CAMERA alone
        // as denied. No image-capture intent may leave the app until allow().
        shadowOf(driver.app).grantPermissions(*request.requestedPermissions.filter { it != Manifest.permission.CAMERA }.toTypedArray())
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, request.requestedPermissions
            .map { if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }.toIntArray())
        driver.settle(300)
        assertTrue(driver.outside.none { it.action == MediaStore.ACTION_IMAGE_CAPTURE })

        driver.allow()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, driver.outside.last().action)
    }

    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun aVoiceNoteTheMicrophoneCannotRecordIsNotSent() {
        chat()
        driver.allow()
        driver.hold("buttonMessage", 1100)
        assertTrue(driver.until { messages().size == 1 })

        // The first note, recorded while busy is false, is the one message. With busy set, prepare
        // throws, and the count must stay at one.
        BusyMicrophone.busy = true
        driver.hold("buttonMessage", 1100)
        driver.settle(500)
        assertEquals(1, messages().size)
    }

    @Test
    fun aClosedChatNoLongerHearsTheDriver() {
        val page = chat()
        // After back closes the page, a new token for driver 1 must not reach recipientToken.
        driver.back()
        FirebaseDatabase.getInstance().getReference("drivers/1/device_token").setValue("driver-device-2")
        driver.settle(50)
        assertEquals("driver-device-1", page.recipientToken)
    }

    @Test
    fun aVoiceNoteShowsItsLengthInMinutesAndSecondsInAnyTimeZone() {
        val zone = TimeZone.getDefault()
        // Read as milliseconds, 3723000 is 3723 s, which is 62 minutes 3 seconds. The expected
        // 62:03 therefore does not wrap at the hour, and this zone's offset is not a whole number
        // of hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            chat()
            driver.allow()
            FirebaseDatabase.getInstance().getReference("Chats/$orderId").push().setValue(mapOf("timeStamp" to "now",
                "user" to mapOf("id" to "1", "name" to "Khalid"),
                "audio" to mapOf("type" to "audio", "url" to LocalServer.url + "note.3gp", "name" to "note", "size" to 3723000)))
            assertTrue(driver.until { driver.screen().contains("#playButton") })
            assertEquals("62:03", driver.text("audioTimeTextView"))
        } finally {
            // The default zone is JVM-wide, so it is put back even when the test fails.
            TimeZone.setDefault(zone)
        }
    }
}

/** The microphone while another app may hold it ([busy]): prepare opens the output file, then fails. */
@Implements(MediaRecorder::class)
class BusyMicrophone : ShadowMediaRecorder() {
    @Implementation
    override fun prepare() {
        File(outputPath).createNewFile()
        if (busy) throw IOException("prepare failed.")
        super.prepare()
    }

    @Implementation
    override fun stop() {
        // Stop is refused unless recording. Afterwards it writes 256 bytes to the output, so a
        // recorded note has content.
        check(state == STATE_RECORDING) { "stop called in an invalid state" }
        super.stop()
        File(outputPath).writeBytes(ByteArray(256) { it.toByte() })
    }

    companion object {
        var busy = false
    }
}
