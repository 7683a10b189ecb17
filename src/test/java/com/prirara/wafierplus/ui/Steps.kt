// A user's steps that AppDriver does not take itself, for the tests of the More tab's screens
// (wallet, profile, addresses, contact us), and the card gateway's part in the card payments.
package com.prirara.wafierplus.ui

import backend.Backend
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity
import com.prirara.wafierplus.AppDriver
import com.prirara.wafierplus.LocalServer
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
fun AppDriver.more(row: String) = tap("More").tap(row)

/**
 * The card gateway takes the next card payment (a test's own call; the gateway is not rebuilt): the
 * checkout answers paid, and the gateway has the payment when the app asks for its status.
 */
fun cardPays() {
    CheckoutActivity.nextResult = CheckoutActivity.RESULT_OK
    LocalServer.handler = { exchange ->
        exchange.requestURI.path.substringAfter("/paymentStatus/", "").takeIf { it.isNotEmpty() }?.let {
            Backend.markPaid(it)
            LocalServer.handler = { next -> Backend.handle(next) }
        }
        Backend.handle(exchange)
    }
}
