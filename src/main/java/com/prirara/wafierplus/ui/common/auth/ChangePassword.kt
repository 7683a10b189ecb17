/*
 * Shows the change-password screen and builds a MainViewModel from an ApiRepository over
 * RetrofitClient.apiService through AppViewModelFactory. ChangePasswordClickListener takes the
 * send button's clicks. Going back blanks the stored access token in Hawk first.
 */
package com.prirara.wafierplus.ui.common.auth

import android.view.View
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import app.auth.account.ChangePasswordClickListener
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

class ChangePassword : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel

    override fun onBackPressed() {
        // clear the stored access token before leaving
        Hawk.put("accessToken", "")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        setContentView(R.layout.activity_change_password)
        val apiRepository = ApiRepository(RetrofitClient.apiService)
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(apiRepository)).get(MainViewModel::class.java)
        val sendBtn =
            findViewById<android.widget.Button>(R.id.btn_send)
        // The listener receives the activity itself, so it can reach viewModel, which is set just
        // above.
        sendBtn.setOnClickListener(ChangePasswordClickListener(this))
    }
}
