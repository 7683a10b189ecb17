package com.prirara.wafierplus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.network.RetrofitClient
import backend.Backend
import com.google.android.gms.location.places.internal.PlaceEntity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.firebase.database.FirebaseDatabase
import com.jpeng.jptabbar.JPTabBar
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * Drives the app under Robolectric as a user does, for the start (AppStart) and the job tests, and
 * plays Android's part: the backend stand-in answers on LocalServer, the realtime database starts
 * empty, and the device has a last known location (app.location, default in Riyadh near the
 * stand-in's stores) that [DeviceGeocoder] names. Activities that the app starts are followed: the
 * one beneath is paused and stopped, and comes back (restarted, handed the result it asked for,
 * resumed) when the one above finishes; CLEAR_TASK and CLEAR_TOP finish the activities they clear.
 * Other apps' screens (browser, dialer, store, gallery, camera, settings) are recorded in [outside];
 * those asked for a result wait on top until [pick] or [back] answers them. Views are found by
 * their id names or texts, in the current activity's dialog on top first. Tests that use it carry
 * `@Config(shadows = [DeviceGeocoder::class])`, [DeviceImageDecoder] for picked photos and
 * [DeviceMicrophone] for voice notes; the start adds [DeviceSpeaker] to print what plays.
 */
class AppDriver(private val out: (String) -> Unit = {}) {
    val app = RuntimeEnvironment.getApplication()!!
    private val screens = ArrayDeque<Screen>()
    private val waiting = ArrayDeque<Request>()
    private var lastToast: CharSequence? = null
    private val location: LatLng

    /** What the app asked other apps to show, oldest first. */
    val outside = mutableListOf<Intent>()

    /** An activity of the back stack, with who started it for a result and the results it is owed on coming back. */
    private class Screen(val controller: ActivityController<out Activity>, val caller: Screen?, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        val results = mutableListOf<Triple<Intent, Int, Intent?>>()
        var stopped = false
    }

    /** Another app's screen, asked for a result by [caller]. */
    private class Request(val caller: Screen, val intent: Intent)

    init {
        LocalServer.url
        LocalServer.handler = { Backend.handle(it) }
        System.setProperty("app.fcm.url", LocalServer.url + "fcm/send")
        Backend.reset()
        FirebaseDatabase.getInstance().reference.setValue(null)
        val (lat, lng) = System.getProperty("app.location", "24.7136,46.6753").split(',').map { it.toDouble() }
        location = LatLng(lat, lng)
        val locationManager = app.getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locationManager).setProviderEnabled(provider, true)
            shadowOf(locationManager).setLastKnownLocation(provider, Location(provider).apply {
                latitude = lat
                longitude = lng
                time = System.currentTimeMillis()
            })
        }
        // The device's shared storage holds its public folders (Pictures and the like).
        RuntimeEnvironment.getTempDirectory().create("storage").let {
            ShadowEnvironment.setExternalStorageDirectory(it)
            ShadowEnvironment.setExternalStoragePublicDirectory(it)
        }
        // The device's media player plays every stream it is given.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        // The device runs a library's content providers when the process starts; Robolectric
        // makes them only when asked, and Picasso takes its context from its provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    val activity: Activity get() = screens.last().activity

    /** Starts [intent]'s activity, as the launcher or another app would, and lets it settle. */
    fun start(intent: Intent): Activity {
        open(intent, -1)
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
            val api = RetrofitClient.apiService
            api.register(hashMapOf("name" to name, "email" to "sara@example.com", "phone" to phone,
                "password" to password, "password_confirmation" to password, "device_token" to "device-1"))
            val verified = api.verifyCode(hashMapOf("code" to Backend.lastCode(phone)))
            Hawk.put("user", verified.data)
            Hawk.put("accessToken", verified.token)
        }
        Hawk.put("FirstTime", false)
        Hawk.put("user_select_Language", true)
    }

    /** Touches the view [id] as a finger does (see [touch]). */
    fun click(id: String) = also { touch(view(id), 0) }

    /**
     * Types [text] into the field [id], or into the field inside it (an input layout), which takes
     * the focus first, as the keyboard does: in place of what it held, and clearing its error.
     */
    fun type(id: String, text: String) = also {
        field(id).apply {
            requestFocus()
            (onCreateInputConnection(EditorInfo()) ?: error("$id takes no typing")).apply { setSelection(0, length()); commitText(text, 1) }
        }
        settle(50)
    }

    /** Presses the keyboard's action key (search, done) in the field [id], or in the field inside it. */
    fun enter(id: String) = also { field(id).let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }; settle(300) }

    private fun field(id: String) = all(view(id)) { it is EditText }.first() as EditText

    fun text(id: String): String = (view(id) as TextView).text.toString()

    /**
     * Touches the view that shows [text] (one that itself takes a touch first), or its nearest parent
     * that takes one (see [touch]); a list dialog's item is clicked, as its list does. Lists are
     * scrolled to find it.
     */
    fun tap(text: String) = also {
        val roots = listOfNotNull(topDialog()?.window?.decorView, activity.window.decorView)
        val shown = roots.flatMap { all(it) { v -> v is TextView && v.text.toString() == text } }
        val v = shown.firstOrNull(::takes) ?: shown.firstOrNull()
            ?: roots.firstNotNullOfOrNull { root -> lists(root).firstNotNullOfOrNull { scrolledTo(it, text) } }
            ?: error("no \"$text\" on screen")
        val row = generateSequence(v) { it.parent as? View }.firstOrNull { takes(it) || it.parent is AdapterView<*> }
        val list = row?.parent as? AdapterView<*>
        if (list != null) {
            list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)))
            settle(300)
        } else touch(v, 0)
    }

    /** Taps the middle button of the screen's tab bar. */
    fun middle() = also { touch((all(activity.window.decorView) { it is JPTabBar }.first() as JPTabBar).middleView, 0) }

    /** Presses [id] for [millis], as a finger does (see [touch]). */
    fun hold(id: String, millis: Long) = also { touch(view(id), millis) }

    /**
     * Touches [view] at its middle as a finger does, down and, after [millis], up: the nearest of
     * it and its parents that takes touches (clickable, or with a touch listener) gets them, its
     * touch listener first, and a group hands them to its children under the finger first. A view
     * that is not shown takes no finger.
     */
    private fun touch(view: View, millis: Long) {
        check(view.isShown) { "${name(view)} is not shown" }
        val taker = generateSequence(view) { it.parent as? View }.firstOrNull(::takes) ?: error("nothing at ${name(view)} takes a touch")
        val spot = Rect(0, 0, view.width, view.height)
        if (taker !== view) (taker as ViewGroup).offsetDescendantRectToMyCoords(view, spot)
        val down = SystemClock.uptimeMillis()
        taker.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, spot.exactCenterX(), spot.exactCenterY(), 0))
        if (millis > 0) settle(millis)
        taker.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, spot.exactCenterX(), spot.exactCenterY(), 0))
        settle(300)
    }

    private fun takes(view: View) = view.isClickable || view.isLongClickable ||
        ReflectionHelpers.getField<Any?>(view, "mListenerInfo")?.let { ReflectionHelpers.getField<Any?>(it, "mOnTouchListener") } != null

    private fun name(view: View) = (view as? TextView)?.text?.let { "\"$it\"" } ?: view.javaClass.simpleName

    /** Grants what the current activity asked for and tells it so. */
    fun allow() = also {
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission was asked for")
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        settle(300)
    }

    /**
     * Answers the other app's screen that waits on top: the gallery or the camera with a small image
     * made on the spot, the place picker with the device's location.
     */
    fun pick() = also {
        val request = waiting.lastOrNull() ?: error("no other app's screen waits for an answer")
        val image = File(app.cacheDir, "picked-${System.currentTimeMillis()}.png")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x2e, 0x7d, 0x32)) }
        image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val data = when (request.intent.action) {
            "com.google.android.gms.location.places.ui.PICK_PLACE" -> Intent().putExtra("selected_place",
                Parcel.obtain().run { PlaceEntity(location).writeToParcel(this, 0); marshall().also { recycle() } })
            MediaStore.ACTION_IMAGE_CAPTURE -> Intent().putExtra("data", bitmap).also {
                request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { uri ->
                    app.contentResolver.openOutputStream(uri)!!.use { out -> out.write(image.readBytes()) }
                }
            }
            else -> Intent().setData(Uri.fromFile(image))
        }
        answer(Activity.RESULT_OK, data)
    }

    /** Back: leaves the other app's screen that waits on top unanswered, else closes the dialog on top or the activity. */
    fun back() = also {
        if (waiting.isNotEmpty()) answer(Activity.RESULT_CANCELED, null)
        else {
            topDialog()?.onBackPressed() ?: activity.onBackPressed()
            settle(300)
        }
    }

    /** Answers the other app's screen that waits on top with [code] and [data]. */
    fun answer(code: Int, data: Intent?) = also {
        val request = waiting.removeLastOrNull() ?: error("no other app's screen waits for an answer")
        request.caller.results += Triple(request.intent, code, data)
        if (waiting.isEmpty() && request.caller === screens.lastOrNull()) comeBack(request.caller)
        settle(300)
    }

    fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        require(id != 0) { "no id $name" }
        return topDialog()?.findViewById<View>(id) ?: activity.findViewById(id) ?: error("no view $name on screen")
    }

    /** The current activity's dialog on top; those of the activities beneath and of finished ones stay behind it. */
    fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it) === activity }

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

    /** Opens [intent]'s activity on top, as asked for a result under [requestCode] when it is not -1. */
    private fun open(intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        out("== start ${type.simpleName}")
        val cleared = when {
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 -> screens.toList()
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> screens.drop(screens.indexOfFirst { it.activity.javaClass == type }.let { if (it < 0) screens.size else it })
            else -> emptyList()
        }
        val caller = screens.lastOrNull()
        val shown = caller?.takeIf { !it.stopped }
        shown?.controller?.pause()
        screens.addLast(Screen(Robolectric.buildActivity(type, intent).setup(), caller, requestCode))
        shown?.let { it.controller.stop(); it.stopped = true }
        cleared.forEach { it.activity.finish() }
    }

    /** Hands [screen] the results it is owed and resumes it, as Android does when the screen above it goes. */
    private fun comeBack(screen: Screen) {
        if (screen.stopped) screen.controller.restart()
        for ((request, code, data) in screen.results) shadowOf(screen.activity).receiveResult(request, code, data)
        screen.results.clear()
        if (screen.stopped) screen.controller.resume().topActivityResumed(true)
        screen.stopped = false
    }

    private fun follow() {
        // Robolectric keeps the started intents newest first, in two lists: each is drained.
        val started = generateSequence { shadowOf(app).nextStartedActivityForResult }.toList().asReversed()
        while (shadowOf(app).nextStartedActivity != null) continue
        for (request in started) {
            if (request.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue // the permission dialog: see allow
            if (request.intent.component != null) {
                open(request.intent, request.requestCode)
                continue
            }
            out("== intent ${request.intent.action} ${request.intent.data ?: ""}")
            outside += request.intent
            val caller = screens.lastOrNull()
            if (request.requestCode >= 0 && caller != null) {
                if (!caller.stopped) caller.controller.pause().stop()
                caller.stopped = true
                waiting.addLast(Request(caller, request.intent))
            }
        }
        val done = screens.filter { it.activity.isFinishing }.take(screens.size - 1)
        if (done.isNotEmpty()) {
            val top = screens.last()
            screens.removeAll(done)
            waiting.removeAll { it.caller in done }
            for (screen in done) {
                out("== finish ${screen.activity.javaClass.simpleName}")
                if (screen.requestCode >= 0 && screen.caller in screens) {
                    screen.caller!!.results += Triple(screen.activity.intent, shadowOf(screen.activity).resultCode, shadowOf(screen.activity).resultIntent)
                }
            }
            done.filter { !it.stopped }.forEach { it.controller.pause() }
            if (top in done && waiting.isEmpty()) comeBack(screens.last())
            for (screen in done) (if (screen.stopped) screen.controller else screen.controller.stop()).destroy()
        }
        ShadowToast.getTextOfLatestToast()?.let {
            if (it != lastToast) out("== toast: $it")
            lastToast = it
        }
    }

    private fun owner(dialog: Dialog): Context? {
        var context: Context? = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context
    }

    /** The views shown under [root] that pass [test], in drawing order. */
    private fun all(root: View, test: (View) -> Boolean): List<View> =
        if (root.visibility != View.VISIBLE) emptyList()
        else (if (test(root)) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), test) } } ?: emptyList())

    /** The lists on screen, but for the pages' own list of a ViewPager2. */
    private fun lists(root: View): List<RecyclerView> = all(root) { it is RecyclerView && it.parent !is ViewPager2 }.map { it as RecyclerView }

    private fun scrolledTo(list: RecyclerView, text: String): View? {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            settle(50)
            all(list) { it is TextView && it.text.toString() == text }.firstOrNull()?.let { return it }
        }
        return null
    }

    /** The screen: the current activity's views (and its dialog on top) with ids and texts, and its maps. */
    fun screen(): String = buildString {
        appendLine("---- ${activity.javaClass.simpleName}")
        print(activity.window.decorView, 0)
        topDialog()?.window?.decorView?.let {
            appendLine("---- dialog")
            print(it, 0)
        }
        maps()
        DeviceSpeaker.playing().forEach { appendLine("---- sound: music plays $it") }
        waiting.lastOrNull()?.let { appendLine("---- another app's screen waits for an answer (pick or back): ${it.intent.action}") }
    }

    /** The maps on screen as the renderer (not rebuilt) would draw them: the camera, the markers and the route lines. */
    private fun StringBuilder.maps() {
        fun <T> drawn(owner: Any, field: String): T =
            @Suppress("UNCHECKED_CAST") (owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) as T)
        fun at(point: LatLng?) = point?.let { "${it.latitude},${it.longitude}" }
        for (fragment in (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filterIsInstance<SupportMapFragment>()) {
            val map = drawn<GoogleMap>(fragment, "map")
            appendLine("---- map: camera at ${at(map.cameraPosition?.target)}")
            drawn<List<Marker>>(map, "markers").forEach { appendLine("  marker ${it.title?.let { t -> "\"$t\" " } ?: ""}at ${at(it.position)}") }
            drawn<List<Polyline>>(map, "polylines").forEach { line -> appendLine("  route through ${line.points.joinToString(" ") { at(it)!! }}") }
        }
    }

    private fun StringBuilder.print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id ushr 24 in 1..0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { tv -> tv.text?.toString().takeUnless { it.isNullOrEmpty() } ?: tv.hint?.let { "hint: $it" } }
        val checked = (view as? CompoundButton)?.let { if (it.isChecked) " [x]" else " [ ]" } ?: ""
        // A field's error shows in a popup beside it (an input layout shows its own as a text).
        val error = (view as? TextView)?.error?.let { " error: $it" } ?: ""
        if (id != null || text != null) {
            appendLine("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + checked + (text?.let { " \"$it\"" } ?: "") + error)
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

/** The device's microphone: what it heard is in the recorder's output file once recording stops. */
@Implements(MediaRecorder::class)
class DeviceMicrophone : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(ByteArray(256) { it.toByte() })
    }
}

/** The device's speaker: which of the media players that were started still play. */
@Implements(MediaPlayer::class)
class DeviceSpeaker : ShadowMediaPlayer() {
    private val looping get() = isLooping()

    @Implementation
    override fun start() {
        super.start()
        players += this
    }

    companion object {
        private val players = mutableListOf<DeviceSpeaker>()

        /** What plays now, a line a player. */
        fun playing(): List<String> = players.filter { it.state == State.STARTED }.map { if (it.looping) "in a loop" else "once" }
    }
}
