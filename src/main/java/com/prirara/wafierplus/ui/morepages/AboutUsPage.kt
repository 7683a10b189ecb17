/*
 * Shows one of three HTML texts from MoreFragment.settingModel (about, terms or privacy) under a
 * matching title, choosing which by a string read from Hawk under "typ"; the back button is
 * handled by an AboutUsCloseListener.
 */
package com.prirara.wafierplus.ui.morepages

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.ui.orders.MoreFragment
import app.profile.listeners.AboutUsCloseListener
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

class AboutUsPage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us_page)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(
            AboutUsCloseListener(this)
        )


        // The key is read as a string with a default of "0", so an unset key opens the About Us
        // text; a stored value other than "0", "1" or "2" matches no branch and leaves both views
        // as the layout set them.
        when (Hawk.get("typ", Companion.DEFAULT_VALUE.toString())) {
            0.toString() -> {
                findViewById<TextView>(R.id.t_title).text = getString(R.string.AboutUs)
                findViewById<TextView>(R.id.txt_descc).text =
                    HtmlCompat.fromHtml(MoreFragment.settingModel.about.toString(), 0)
            }
            1.toString() -> {
                findViewById<TextView>(R.id.t_title).text =
                    getString(R.string.TermsAndConditions)
                findViewById<TextView>(R.id.txt_descc).text =
                    HtmlCompat.fromHtml(MoreFragment.settingModel.terms.toString(), 0)
            }
            2.toString() -> {
                findViewById<TextView>(R.id.t_title).text =
                    getString(R.string.PrivacyPolicy)
                findViewById<TextView>(R.id.txt_descc).text =
                    HtmlCompat.fromHtml(MoreFragment.settingModel.privacy.toString(), 0)
            }
        }
    }
    companion object {
        /**
         * Used only in its string form, as the fallback for the "typ" lookup.
         */
        const val DEFAULT_VALUE = 0
    }
}
