package com.prirara.wafierplus

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import java.util.Locale
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * The app's start (see README): the backend stand-in answers on a loopback port, the app is
 * pointed at it, the manifest's launcher activity starts under Robolectric and each screen is
 * printed. Steps come from the system property app.script, separated by ';':
 * `click:<id>`, `text:<id>=<text>`, `otp:<id>` (types the code the backend last sent, the SMS that
 * is not rebuilt), `allow` (grants the permissions the screen asked for), `wait:<ms>`, `dump`,
 * `back`. An id is looked up in the dialog on top, else in the current activity. The device is at
 * app.location (default: in Riyadh, near the stand-in's stores), and its geocoder names that place. Not a test (surefire's name patterns skip it):
 * `mvn -q test -Dtest=AppStart -Dapp.script='...'`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppStart.DeviceGeocoder::class])
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private var lastToast: CharSequence? = null

    @Test
    fun start() {
        LocalServer.url
        Backend.reset()
        device()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        settle(3000)
        dump()
        for (step in System.getProperty("app.script", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "click" -> view(argument).performClick()
                "text" -> argument.split('=', limit = 2).let { (id, text) -> (view(id) as EditText).setText(text) }
                "otp" -> (view(argument) as EditText).setText(Backend.lastCode())
                "allow" -> allow()
                "wait" -> settle(argument.toLong())
                "dump" -> dump()
                "back" -> topDialog()?.onBackPressed() ?: activities.last().get().onBackPressed()
                else -> error("unknown step $step")
            }
            settle(300)
            if (verb != "dump" && verb != "wait") dump()
        }
    }

    /** The device under the app: a last known location and Picasso's context. */
    private fun device() {
        val (lat, lng) = System.getProperty("app.location", "24.7136,46.6753").split(',').map { it.toDouble() }
        val locationManager = app.getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locationManager).setProviderEnabled(provider, true)
            shadowOf(locationManager).setLastKnownLocation(provider, Location(provider).apply {
                latitude = lat
                longitude = lng
                time = System.currentTimeMillis()
            })
        }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Grants what the current activity asked for and tells it so. */
    private fun allow() {
        val activity = activities.last().get()
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission was asked for")
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("== start ${type.simpleName}")
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the main looper and the background threads run for about [millis]. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        follow()
    }

    /** Starts the activities that the app started and drops the finished ones. */
    private fun follow() {
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: break
            if (started.component == null) {
                println("== intent ${started.action} ${started.data ?: ""}")
                continue
            }
            open(started)
        }
        for (controller in activities.filter { it.get().isFinishing && activities.size > 1 }) {
            println("== finish ${controller.get().javaClass.simpleName}")
            activities.remove(controller)
        }
        ShadowToast.getTextOfLatestToast()?.let {
            if (it != lastToast) println("== toast: $it")
            lastToast = it
        }
    }

    private fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        require(id != 0) { "no id $name" }
        return topDialog()?.findViewById<View>(id)
            ?: activities.last().get().findViewById(id)
            ?: error("no view $name on screen")
    }

    private fun dump() {
        val activity = activities.last().get()
        println("---- ${activity.javaClass.simpleName}")
        print(activity.window.decorView, 0)
        topDialog()?.let { dialog ->
            println("---- dialog")
            dialog.window?.decorView?.let { print(it, 0) }
        }
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id ushr 24 in 1..0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { tv -> tv.text?.toString().takeUnless { it.isNullOrEmpty() } ?: tv.hint?.let { "hint: $it" } }
        val checked = (view as? CompoundButton)?.let { if (it.isChecked) " [x]" else " [ ]" } ?: ""
        if (id != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + checked + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    /** The device's geocoder: it names every point after the street the device is on. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.getDefault()).apply {
                setAddressLine(0, "Olaya Street, Riyadh")
                this.latitude = latitude
                this.longitude = longitude
            })
    }
}
