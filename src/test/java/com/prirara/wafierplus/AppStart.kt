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
 * `click:<id>`, `text:<id>=<text>`, `otp:<id>` (types the code the backend last sent, the SMS that
 * is not rebuilt), `allow` (grants the permissions the screen asked for), `wait:<ms>`, `dump`,
 * `back`. Not a test (surefire's name patterns skip it): `mvn -q test -Dtest=AppStart -Dapp.script='...'`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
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
            when (verb) {
                "click" -> driver.click(argument)
                "text" -> argument.split('=', limit = 2).let { (id, text) -> driver.type(id, text) }
                "otp" -> driver.type(argument, Backend.lastCode())
                "allow" -> driver.allow()
                "wait" -> driver.settle(argument.toLong())
                "dump" -> print(driver.screen())
                "back" -> driver.back()
                else -> error("unknown step $step")
            }
            if (verb != "dump" && verb != "wait" && verb != "text") print(driver.screen())
        }
    }
}
