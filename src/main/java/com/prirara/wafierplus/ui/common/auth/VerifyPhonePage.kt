/*
 * Shows the phone-verification screen for the number passed in the "phone" intent extra and starts
 * a resend countdown. It builds a MainViewModel like the other auth screens. Back, resend and
 * verify actions go to separate listeners, each given this activity. Going back blanks the stored
 * access token in Hawk.
 */
package com.prirara.wafierplus.ui.common.auth

import android.os.Bundle
import android.widget.TextView
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import app.auth.account.CloseActivityClickListener
import app.auth.account.OtpVerifyClickListener
import app.auth.account.ResendCountdownTimer
import app.auth.account.VerifyPhoneClickListener
import com.orhanobut.hawk.Hawk
import kotlin.jvm.internal.Ref
import com.prirara.wafierplus.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

class VerifyPhonePage : AppCompatActivity() {
    lateinit var viewModel: MainViewModel
    /**
     * Set in onCreate from the intent; getting it earlier throws.
     */
    lateinit var phone: String

    override fun onBackPressed() {
        // clear the stored access token before leaving
        Hawk.put("accessToken", "")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_verfiy_phone)
        val apiRepository = ApiRepository(RetrofitClient.apiService)
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(apiRepository)).get(MainViewModel::class.java)
        // The !! throws NullPointerException when the starting intent has no "phone" extra, so
        // every caller must put one.
        phone = intent.getStringExtra("phone")!!

        findViewById<TextView>(R.id.verifyEmailSubT).apply {
            text = phone
        }

        // Ref.ObjectRef wraps the Int in a mutable holder that ResendCountdownTimer can read and
        // change; it starts at 59.
        val counter = Ref.ObjectRef<Int>().apply {
            element = 59
        }
        ResendCountdownTimer(counter, this).start()
        findViewById<android.widget.ImageView>(R.id.btn_back).setOnClickListener(CloseActivityClickListener(this))
        findViewById<TextView>(R.id.forgetPasswordLabelTV).setOnClickListener(VerifyPhoneClickListener(this))
        findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.loginBtn).apply {
            // Inside apply, this is the button, so the labelled this@VerifyPhonePage is needed to
            // pass the activity.
            setOnClickListener(OtpVerifyClickListener(this@VerifyPhonePage))
        }
    }
}
