/*
 * Edits the signed-in user's profile. onCreate reads the UserModel stored in Hawk under "user",
 * fills the name, email, rating and avatar, and hands the back, image-pick, submit and
 * change-password clicks to listener objects given this activity. An image picker result arrives
 * in onActivityResult, which shows the chosen image and records its Uri, File and path in the
 * public fields. filePath starts as an empty string, so it can be read before any image is picked,
 * while fileUri and photoFile stay unset until then.
 */
package com.prirara.wafierplus.ui.morepages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.profile.listeners.ProfileChangePasswordListener
import app.profile.listeners.ProfileCloseListener
import app.profile.listeners.ProfileImagePickListener
import app.profile.listeners.ProfileSubmitClickListener
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.UserModel
import de.hdodenhof.circleimageview.CircleImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import java.io.File

class Profile : AppCompatActivity() {

    lateinit var viewModel: MainViewModel
    lateinit var fileUri: Uri
    lateinit var photoFile: File
    lateinit var filePath:String

    lateinit var  Email: String
    lateinit var  name: String

    lateinit var userModel: UserModel
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result code is checked, not the request code. -1 is Activity.RESULT_OK and
        // reads the URI and the "extra.file_path" extra, each asserted non-null, so a success
        // without them throws.
        if (resultCode === -1) {
            fileUri = data?.data!!
            findViewById<CircleImageView>(R.id.img_avatr).setImageURI(this.fileUri)
            photoFile =
                data.getStringExtra("extra.file_path")?.let { File(it) } as File
            filePath = data.getStringExtra("extra.file_path")!!
        } else if (resultCode === 64) {
            Toast.makeText(
                this,
                data?.getStringExtra("extra.error") ?: "Unknown Error!",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(ApiRepository(RetrofitClient.apiService))).get(
            MainViewModel::class.java)

        findViewById<ImageView>(R.id.btn_bck).setOnClickListener(ProfileCloseListener(this))
        filePath = ""
        userModel = Hawk.get<UserModel>("user")
        // Picasso shows the placeholder while loading and the avatar drawable on failure; an empty
        // image string skips loading and keeps the layout image.
        if (userModel.image!=""){
            Picasso.get().load(userModel.image).error(R.drawable.avatar).placeholder(R.drawable.ic_placeholder).into(
                findViewById<CircleImageView>(R.id.img_avatr),
                null
            )
        }
        // name, email and rating are asserted non-null, so a stored user missing any of them
        // throws here.
        name =  userModel.name!!
        Email =  userModel.email!!
        findViewById<EditText>(R.id.et_username).setText(name)
        findViewById<EditText>(R.id.et_email).setText(Email)
        findViewById<RatingBar>(R.id.rating_r).rating = userModel.rating!!.toFloat()
        findViewById<ImageView>(R.id.img_pic).setOnClickListener(ProfileImagePickListener(this))
        findViewById<Button>(R.id.btn_save).setOnClickListener(ProfileSubmitClickListener(this))
        findViewById<TextView>(R.id.btn_changePass).setOnClickListener(ProfileChangePasswordListener(this))

    }
}
