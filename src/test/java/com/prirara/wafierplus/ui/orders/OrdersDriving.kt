package com.prirara.wafierplus.ui.orders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.network.RetrofitClient
import backend.Backend
import com.jpeng.jptabbar.JPTabBar
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.home.placeOrder
import kotlinx.coroutines.runBlocking

/** An order that driver 1 took for 15 SAR, moved on by the driver [steps] times (3 to store ... 9 completed). */
fun takenOrder(steps: Int = 0): Int {
    val id = placeOrder("Cash")
    val offer = Backend.makeOffer(id, 1, 15.0)
    runBlocking { RetrofitClient.apiHelper.acceptOffer(hashMapOf("offer_id" to offer.toString())) }
    repeat(steps) { Backend.nextStatus(id) }
    return id
}

/** Home, with the location the home screen asks for, then the My orders tab with its current orders. */
fun AppDriver.myOrders() = also {
    start(HomePage::class.java)
    allow()
    (view("tabbar") as JPTabBar).w[2].performClick()
    until { (view("rec_orders") as RecyclerView).childCount > 0 }
}

/** Clicks a view of the current screen: the dialog of the screen below stays behind it. */
fun AppDriver.tap(id: String) = also { onScreen(id).performClick(); settle(300) }

fun AppDriver.onScreen(id: String): View =
    activity.findViewById(app.resources.getIdentifier(id, "id", app.packageName)) ?: error("no view $id on screen")

/** Clicks the button with this text on the current screen. */
fun AppDriver.clickText(text: String) = also {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    (find(activity.window.decorView) ?: error("no $text on screen")).performClick()
    settle(300)
}

/** The newest activity of [type] that the app started, other than [old] (it may have finished already). */
fun <T : Activity> AppDriver.started(type: Class<T>, old: Activity? = null): T {
    fun newest() = ActivityLifecycleMonitorRegistry.getInstance().let { registry ->
        Stage.values().flatMap { registry.getActivitiesInStage(it) }.lastOrNull { type.isInstance(it) && it !== old }
    }
    check(until { newest() != null }) { "no new ${type.simpleName}" }
    return type.cast(newest())
}

