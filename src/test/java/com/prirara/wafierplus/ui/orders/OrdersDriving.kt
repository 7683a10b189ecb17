package com.prirara.wafierplus.ui.orders

import android.app.Activity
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
    runBlocking { RetrofitClient.apiService.acceptOffer(hashMapOf("offer_id" to offer.toString())) }
    repeat(steps) { Backend.nextStatus(id) }
    return id
}

/** Home, with the location the home screen asks for, then the My orders tab with its current orders. */
fun AppDriver.myOrders() = also {
    start(HomePage::class.java)
    allow()
    (view("tabbar") as JPTabBar).mJPTabItems[2].performClick()
    until { (view("rec_orders") as RecyclerView).childCount > 0 }
}

/** The newest activity of [type] that the app started, other than [old] (it may have finished already). */
fun <T : Activity> AppDriver.started(type: Class<T>, old: Activity? = null): T {
    fun newest() = ActivityLifecycleMonitorRegistry.getInstance().let { registry ->
        Stage.values().flatMap { registry.getActivitiesInStage(it) }.lastOrNull { type.isInstance(it) && it !== old }
    }
    check(until { newest() != null }) { "no new ${type.simpleName}" }
    return type.cast(newest())
}


/** One row of the list bound to [positions] in turn, as the list binds a row it reuses for another item. */
fun RecyclerView.reused(vararg positions: Int): RecyclerView.ViewHolder {
    @Suppress("UNCHECKED_CAST") val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return rows.onCreateViewHolder(this, 0).also { row -> positions.forEach { rows.onBindViewHolder(row, it) } }
}
