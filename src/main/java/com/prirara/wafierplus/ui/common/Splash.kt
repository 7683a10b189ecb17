package com.prirara.wafierplus.ui.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.auth.startup.SplashRunnable
import com.prirara.wafierplus.R

/**
 * The launcher: shows the splash screen, then SplashRunnable picks the next screen.
 */
class Splash : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this), 2000)
    }
}
