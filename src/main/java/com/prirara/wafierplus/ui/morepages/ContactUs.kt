/*
 * Opens a contact form whose back button and send label are handled by listener objects given this
 * activity; when a non-empty access token is stored in Hawk, the saved user is loaded and its name
 * and phone are prefilled.
 */
package com.prirara.wafierplus.ui.morepages

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.profile.listeners.ContactUsClickListener
import app.profile.listeners.ContactUsCloseListener
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.UserModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

class ContactUs : AppCompatActivity() {

    /**
     * Created in onCreate; ViewModelProviders keeps the same instance for this activity across
     * configuration changes.
     */
    lateinit var viewModel: MainViewModel
    lateinit var userModel: UserModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_contact_us)
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(ApiRepository(
            RetrofitClient.apiService))).get(MainViewModel::class.java)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(ContactUsCloseListener(this))

        // Without a token userModel stays unset and both fields start empty, and reading userModel
        // then throws UninitializedPropertyAccessException.
        if (Hawk.get<String>("accessToken", "") != ""){
            userModel =  Hawk.get<UserModel>("user")
            findViewById<EditText>(R.id.et_name).setText(userModel.name)
            findViewById<EditText>(R.id.et_email).setText(userModel.phone)
        }
        findViewById<TextView>(R.id.sentt).setOnClickListener(ContactUsClickListener(this))
    }
}
