package com.prirara.wafierplus

import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's start (see README): the backend stand-in answers on a loopback port, the app is
 * pointed at it, the manifest's launcher activity starts under Robolectric and each screen is
 * printed. Steps come from the system property app.script, separated by ';':
 * `click:<id>` (touched as a finger does), `tap:<text>` (the view showing it, or its parent that
 * takes a touch: a row, a tab; or a list dialog's item), `text:<id>=<text>`, `enter:<id>` (the
 * keyboard's action key, as for a search), `otp:<id>` (types the code the backend last sent, the
 * SMS that is not rebuilt), `middle` (the tab bar's middle button), `hold:<id>=<ms>` (press and hold),
 * `allow` (grants the permissions the screen asked for), `pick` (answers the gallery, camera or
 * place picker that waits on top), `wait:<ms>`, `dump`, `back`; and the driver's side on the
 * newest order: `offer:<driver id>=<fee>`, `next` (its next status), `prices:<unit cost>,...`
 * (a magic order's price list), `nodrivers`, `driverat:<driver id>=<lat>,<lng>`.
 * Not a test (surefire's name patterns skip it): `mvn -q test -Dtest=AppStart -Dapp.script='...'`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class, DeviceImageDecoder::class, DeviceMicrophone::class, DeviceSpeaker::class])
class AppStart {
    @Test
    fun start() {
        val driver = AppDriver(::println)
        driver.launch()
        driver.settle(3000)
        print(driver.screen())
        for (step in System.getProperty("app.script", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val (key, value) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // A step waits a while for its view, as a user waits for the screen to show it.
            if (verb in setOf("click", "text", "enter", "otp", "hold")) driver.until { runCatching { driver.view(key) }.isSuccess }
            if (verb == "tap") driver.until(2000) { driver.screen().contains("\"$argument\"") }
            when (verb) {
                "click" -> driver.click(argument)
                "tap" -> driver.tap(argument)
                "text" -> driver.type(key, value)
                "enter" -> driver.enter(argument)
                "otp" -> driver.type(argument, Backend.lastCode())
                "middle" -> driver.middle()
                "hold" -> driver.hold(key, value.toLong())
                "allow" -> driver.allow()
                "pick" -> driver.pick()
                "wait" -> driver.settle(argument.toLong())
                "dump" -> print(driver.screen())
                "back" -> driver.back()
                "offer" -> Backend.makeOffer(Backend.newestOrder(), key.toInt(), value.toDouble())
                "next" -> println("order status ${Backend.nextStatus(Backend.newestOrder())}")
                "prices" -> Backend.sendPriceList(Backend.newestOrder(), *argument.split(',').map { it.toDouble() }.toDoubleArray())
                "nodrivers" -> Backend.noDrivers(Backend.newestOrder())
                "driverat" -> value.split(',').let { Backend.driverAt(key.toInt(), it[0].toDouble(), it[1].toDouble()) }
                else -> error("unknown step $step")
            }
            if (verb in setOf("offer", "next", "prices", "nodrivers", "driverat")) driver.settle(1000)
            if (verb != "dump" && verb != "wait" && verb != "text") print(driver.screen())
        }
    }
}
