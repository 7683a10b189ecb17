/*
 * Gets a MainViewModel through AppViewModelFactory, which wraps an ApiRepository over the Retrofit
 * API service. It then observes the model's notifications LiveData with a NotificationsObserver
 * that is handed this activity. The back button gets a NotificationsCloseListener.
 */
package com.prirara.wafierplus.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.home.actions.NotificationsCloseListener
import app.home.actions.NotificationsObserver
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import com.prirara.wafierplus.R

/**
 * The signed-in user's notifications (user/notifications), shown by NotificationsObserver.
 */
class Notifications : AppCompatActivity() {
    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        // The provider is scoped to this activity, so a configuration change returns the same
        // MainViewModel rather than building a new one.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(ApiRepository(RetrofitClient.apiService)))
            .get(MainViewModel::class.java)
        findViewById<View>(R.id.btn_back).setOnClickListener(NotificationsCloseListener(this))
        // The activity is the lifecycle owner here, so the observer only gets results while the
        // activity is at least started.
        viewModel.notifications().observe(this, NotificationsObserver(this))
    }
}
