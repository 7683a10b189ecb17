package com.prirara.wafierplus.ui

import android.content.Context
import android.graphics.Typeface
import android.util.Log

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import com.yariksoffice.lingver.Lingver

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import androidx.multidex.MultiDexApplication

import java.lang.reflect.Field

class Application : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)
        FirebaseCrashlytics.getInstance()
        Fresco.initialize(applicationContext)
        val language: String? =
            Hawk.get("language_app", "en")
        if (language != null) Lingver.init(this, language)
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
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful()) {
                    return@addOnCompleteListener
                }
                // Only a successful task's result reaches the stored token.
                val token = task.getResult()
                Hawk.put("Device_TOKEN_KEY", token)
            }
    }
}
