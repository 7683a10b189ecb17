/*
 * Picks the first screen at launch from the Hawk flag "FirstTime". The intro pager shows when it
 * is true, the login fragment otherwise. Either way the fragment goes into R.id.mainContent.
 * Nothing in this file sets the flag to false.
 */
package com.prirara.wafierplus.ui.common.intro

import android.view.View
import app.auth.account.LoginFragment
import app.ui.intro.IntroViewPagerFragment
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R
import androidx.appcompat.app.AppCompatActivity

class WalkThroughActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        setContentView(R.layout.activity_walk_through)

        // The default true applies when the key was never stored, so a fresh install sees the
        // intro.
        val flag = Hawk.get("FirstTime", true)

        // first launch shows the intro, later launches go straight to login
        if (flag!!) {
            supportFragmentManager.beginTransaction().replace(
                R.id.mainContent,
                IntroViewPagerFragment()
            ).commit()
        }else{
            supportFragmentManager.beginTransaction().replace(
                R.id.mainContent,
                LoginFragment()
            ).commit()
        }
    }
}
