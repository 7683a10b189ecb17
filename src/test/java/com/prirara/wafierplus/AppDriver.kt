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
import app.network.RetrofitClient
import backend.Backend
import com.google.firebase.database.FirebaseDatabase
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/**
 * Drives the app under Robolectric as a user does, for the start (AppStart) and the job tests:
 * the backend stand-in answers on LocalServer, the realtime database starts empty, and the device
 * has a last known location (app.location, default in Riyadh near the stand-in's stores) that
 * [DeviceGeocoder] names. Activities that the app starts are followed; finished ones are dropped.
 * Views are found by their id names, in the dialog on top first. Tests that use it carry
 * `@Config(shadows = [DeviceGeocoder::class])`.
 */
class AppDriver(private val out: (String) -> Unit = {}) {
    val app = RuntimeEnvironment.getApplication()!!
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private var lastToast: CharSequence? = null

    init {
        LocalServer.url
        LocalServer.handler = { Backend.handle(it) }
        System.setProperty("app.fcm.url", LocalServer.url + "fcm/send")
        Backend.reset()
        FirebaseDatabase.getInstance().reference.setValue(null)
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
        // The device runs a library's content providers when the process starts; Robolectric
        // makes them only when asked, and Picasso takes its context from its provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    val activity: Activity get() = activities.last().get()

    /** Starts [intent]'s activity, as the launcher or another app would, and lets it settle. */
    fun start(intent: Intent): Activity {
        open(intent)
        settle(300)
        return activity
    }

    fun start(type: Class<out Activity>, vararg extras: Pair<String, String>): Activity =
        start(Intent(app, type).apply { extras.forEach { (k, v) -> putExtra(k, v) } })

    /** Starts the launcher activity named by the manifest. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** A signed-in user, made through the app's own API the way register and verify do. */
    fun signIn(name: String = "Sara Ali", phone: String = "+966500000001", password: String = "secret1") {
        runBlocking {
            val api = RetrofitClient.apiHelper
            api.register(hashMapOf("name" to name, "email" to "sara@example.com", "phone" to phone,
                "password" to password, "password_confirmation" to password, "device_token" to "device-1"))
            val verified = api.verifyCode(hashMapOf("code" to Backend.lastCode(phone)))
            Hawk.put("user", verified.data)
            Hawk.put("accessToken", verified.token)
        }
        Hawk.put("FirstTime", false)
        Hawk.put("user_select_Language", true)
    }

    fun click(id: String) = also { view(id).performClick(); settle(300) }

    fun type(id: String, text: String) = also { (view(id) as EditText).setText(text); settle(50) }

    fun text(id: String): String = (view(id) as TextView).text.toString()

    /** Grants what the current activity asked for and tells it so. */
    fun allow() = also {
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission was asked for")
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        settle(300)
    }

    /** Hands [child]'s result, once it has finished, back to the screen on top, which started it for one (Android does this; Robolectric leaves it to the test). */
    fun returnResult(child: Activity) = also {
        settle(100)
        shadowOf(activity).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle(300)
    }

    fun back() = also { (topDialog()?.onBackPressed() ?: activity.onBackPressed()); settle(300) }

    fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        require(id != 0) { "no id $name" }
        return topDialog()?.findViewById<View>(id) ?: activity.findViewById(id) ?: error("no view $name on screen")
    }

    fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    val toast: String? get() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Lets the main looper (its clock in step with the real one) and the background threads run. */
    fun settle(millis: Long) = also {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        follow()
    }

    /** Waits up to [millis] for [condition] on the screen. */
    fun until(millis: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (runCatching(condition).getOrDefault(false)) return true
            settle(100)
        }
        return runCatching(condition).getOrDefault(false)
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        out("== start ${type.simpleName}")
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    private fun follow() {
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: break
            if (started.component == null) {
                out("== intent ${started.action} ${started.data ?: ""}")
                continue
            }
            open(started)
        }
        for (controller in activities.filter { it.get().isFinishing && activities.size > 1 }) {
            out("== finish ${controller.get().javaClass.simpleName}")
            activities.remove(controller)
        }
        ShadowToast.getTextOfLatestToast()?.let {
            if (it != lastToast) out("== toast: $it")
            lastToast = it
        }
    }

    /** The screen: the current activity's views (and the dialog on top) with ids and texts. */
    fun screen(): String = buildString {
        appendLine("---- ${activity.javaClass.simpleName}")
        print(activity.window.decorView, 0)
        topDialog()?.window?.decorView?.let {
            appendLine("---- dialog")
            print(it, 0)
        }
    }

    private fun StringBuilder.print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id ushr 24 in 1..0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { tv -> tv.text?.toString().takeUnless { it.isNullOrEmpty() } ?: tv.hint?.let { "hint: $it" } }
        val checked = (view as? CompoundButton)?.let { if (it.isChecked) " [x]" else " [ ]" } ?: ""
        if (id != null || text != null) {
            appendLine("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + checked + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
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
