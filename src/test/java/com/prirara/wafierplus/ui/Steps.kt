// A user's steps that AppDriver does not take itself, for the tests of the More tab's screens
// (wallet, profile, addresses, contact us).
package com.prirara.wafierplus.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.ui.home.HomePage
import org.junit.Assert.assertTrue

/** A signed-in user on Home, the location allowed. */
fun AppDriver.signedInHome() = also {
    signIn()
    launch()
    assertTrue(until { activity is HomePage })
    allow()
}

/** Opens the More tab and taps [row] (its text) in the menu, as the user does from Home. */
fun AppDriver.more(row: String) = also {
    tap("More")
    val list = view("rec_more") as RecyclerView
    for (i in 0 until list.adapter!!.itemCount) {
        if (find(list, row) != null) break
        list.scrollToPosition(i)
        settle(50)
    }
    tap(row)
}

/** Taps the view that shows [text] (or its nearest clickable parent). */
fun AppDriver.tap(text: String) = also {
    var v: View? = find(topDialog()?.window?.decorView ?: activity.window.decorView, text) ?: error("no \"$text\" on screen")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    settle(300)
}

private fun find(root: View, text: String): View? {
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Runs [action], which starts a screen for a result, and returns that screen. */
fun AppDriver.startedBy(action: () -> Unit): Activity {
    val parent = activity
    var child: Activity? = null
    val watch = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, b: Bundle?) { if (a !== parent && child == null) child = a }
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {}
    }
    app.registerActivityLifecycleCallbacks(watch)
    try { action() } finally { app.unregisterActivityLifecycleCallbacks(watch) }
    return child ?: error("no screen was started")
}

/**
 * Runs the current screen's onResume, as Android does when the screen above it closes: the driver
 * leaves the screens beneath resumed all along.
 */
fun AppDriver.cameBack() = also {
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
    settle(300)
}
