package com.prirara.wafierplus.ui.common.intro

import app.auth.account.LoginFragment
import app.ui.intro.IntroViewPagerFragment
import b.t.a.g_2
import com.prirara.wafierplus.R
import g.b.c.i_2

/**
 * Puts either the intro pager or the login fragment into R.id.mainContent, based on the
 * "FirstTime" flag.
 */
class WalkThroughActivity : i_2() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // 8192: light status bar icons
        getWindow().getDecorView().setSystemUiVisibility(8192)

        setContentView(R.layout.activity_walk_through)

        // true is passed as the second argument. The !! makes a null result throw instead of
        // picking a screen.
        val flag = g_2.b("FirstTime", true)

        // first launch shows the intro, later launches go straight to login
        if (flag!!) {
            g.m.b.a(supportFragmentManager).k(
                R.id.mainContent,
                IntroViewPagerFragment()
            ).e()
        }else{
            g.m.b.a(supportFragmentManager).k(
                R.id.mainContent,
                LoginFragment()
            ).e()
        }
    }
}
