package com.prirara.wafierplus.ui

import android.content.Context
import android.graphics.Typeface
import android.util.Log

import b.f.i.b.a.b_2
import b.j.b.h_2
import b.j.b.s.i_2
import b.t.a.g_2
import b.z.a.a

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import androidx.multidex.MultiDexApplication

import java.lang.reflect.Field

class Application : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        g_2.c(this).a()
        h_2.g(this)
        FirebaseAnalytics.getInstance(this)
        i_2.a()
        b_2.a(applicationContext)
        val language: String? =
            g_2.b("language_app", "en")
        if (language != null) a.c_4.b(this, language)
        // Replace the SERIF system typeface with the bundled font
        val context: Context = applicationContext
        // A missing asset or blocked reflection is only logged, and startup continues with the
        // system font.
        try {
            val customFontTypeface = Typeface.createFromAsset(context.assets, "fonts/regular.ttf")
            val defaultFontTypefaceField: Field = Typeface::class.java.getDeclaredField("SERIF")
            defaultFontTypefaceField.isAccessible = true
            // The receiver is null because SERIF is static, so later reads of Typeface.SERIF get
            // the bundled font.
            defaultFontTypefaceField[null] = customFontTypeface
        } catch (e: Exception) {
            Log.d(
                "font matters : ",
                "Can not set custom font fonts/regular.ttf instead of SERIF"
            )
        }
        fetchDeviceToken()
    }

    fun fetchDeviceToken() {
        FirebaseMessaging.c().e()
            .d { task ->
                if (!task.r()) {
                    return@d
                }
                // Only a successful task's result reaches the stored token.
                val token = task.n()
                g_2.d("Device_TOKEN_KEY", token)
            }
    }
}
