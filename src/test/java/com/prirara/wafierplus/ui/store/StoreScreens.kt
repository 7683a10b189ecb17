package com.prirara.wafierplus.ui.store

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.RetrofitClient
import app.network.ApiService
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.LocalServer
import kotlinx.coroutines.runBlocking

/** The list [id] on screen. */
internal fun AppDriver.list(id: String) = view(id) as RecyclerView

/** The row at [position] of this list as laid out on screen. */
internal fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** The view named [name] inside this row. */
internal fun View.child(name: String): View = findViewById(resources.getIdentifier(name, "id", context.packageName))

/** The text of the view named [name] in each row of this list, in order. */
internal fun RecyclerView.texts(name: String): List<String> =
    (0 until childCount).map { (getChildAt(it).child(name) as TextView).text.toString() }

/** Taps the row at [position] of the list [id] and lets the screen settle. */
internal fun AppDriver.tap(id: String, position: Int) = also { list(id).row(position).performClick(); settle(300) }

/** What the backend answers the signed-in user, through the app's own API. */
internal fun <T> backend(call: suspend ApiService.() -> T): T = runBlocking { RetrofitClient.apiService.call() }

/** The backend answers the calls to [path] with [json] (a store or product the seed does not hold), and the others as before. */
internal fun answer(path: String, json: String) {
    val others = LocalServer.handler
    LocalServer.handler = { exchange ->
        if (exchange.requestURI.path.endsWith(path)) {
            val bytes = json.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } else others(exchange)
    }
}
