package com.prirara.wafierplus

import backend.Backend
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * One HTTP server on 127.0.0.1 for the whole test JVM. The app's REST client is built once, from
 * the system property app.api.url, so the property is set before any test touches RetrofitClient.
 * Requests go to the backend stand-in unless a test sets its own [handler].
 */
object LocalServer {
    @Volatile
    var handler: (HttpExchange) -> Unit = { Backend.handle(it) }

    val url: String

    init {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> handler(exchange) }
        server.start()
        url = "http://127.0.0.1:${server.address.port}/api/"
        System.setProperty("app.api.url", url)
    }

    /** Answers every request with [status] and [json], after handing the request to [seen]. */
    fun answer(status: Int, json: String, seen: (HttpExchange) -> Unit = {}) {
        handler = { exchange ->
            seen(exchange)
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
