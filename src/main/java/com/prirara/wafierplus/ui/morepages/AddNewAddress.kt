/*
 * Runs a form for creating or editing an address. In edit mode it copies AddressAdapter.address
 * into its fields, the text inputs and the highlighted type tile; otherwise it starts with type
 * "home" and empty inputs. The coordinates and address text come either from that copy or from a
 * result delivered to onActivityResult with request code 51. Clicks on the four type tiles, the
 * location chooser and the save button go to listener objects that receive this activity, and
 * through it its public fields.
 */
package com.prirara.wafierplus.ui.morepages

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.profile.listeners.AddressChooseClickListener
import app.profile.listeners.AddressFormClickListener
import app.profile.listeners.AddressHomeClickListener
import app.profile.listeners.AddressOtherClickListener
import app.profile.listeners.AddressUniversityClickListener
import app.profile.listeners.AddressWorkClickListener
import app.address.adapter.AddressAdapter
import com.prirara.wafierplus.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

class AddNewAddress : AppCompatActivity() {

    /**
     * Built in onCreate through AppViewModelFactory; ViewModelProviders returns the same instance
     * for this activity across configuration changes.
     */
    lateinit var  viewModel: MainViewModel
    /**
     * These lateinit fields are assigned only in edit mode, and for longitude and addres also by a
     * picker result; reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var steert_name: String
    lateinit var building: String
    lateinit var floor: String
    lateinit var apartment: String
    lateinit var marker: String
    lateinit var addtional: String
    /**
     * Starts empty, unlike longitude, so it can be read before any location has been chosen.
     */
    var latitude: String = ""
    lateinit var longitude: String
    /**
     * Default address type for a new entry; edit mode overwrites it with the saved type.
     */
    var type: String="home"
    lateinit var addres:String
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 51 with non-null data is handled; any other result is ignored and the
        // fields keep their values.
        if (requestCode === 51 && data != null) {
            // Each extra is asserted non-null, so a result missing "lat", "lang" or "address"
            // throws here.
            latitude = data.getStringExtra("lat")!!
            longitude = data.getStringExtra("lang")!!
            addres = data.getStringExtra("address")!!
            findViewById<TextView>(R.id.t_select).text = addres
        }
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status-bar icons by setting the flag on the window's decor view.
        var flag =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        getWindow().decorView.setSystemUiVisibility(flag)
        setContentView(R.layout.activity_add_new_address)
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(ApiRepository(
            RetrofitClient.apiService))).get(MainViewModel::class.java)
        // A "type" extra of "0" opens the form to edit AddressAdapter.address. Without the
        // extra, or with any other value, the form starts blank and the lateinit fields stay
        // unset.
        if ( intent.getStringExtra("type") ==0.toString()){

            findViewById<TextView>(R.id.txt_tile).text = resources.getString(R.string.updateaddress)
            // toString() on a null property yields the string "null", so a missing value becomes
            // the text "null" rather than staying null.
            latitude = AddressAdapter.address.latitude.toString()
            longitude = AddressAdapter.address.longitude.toString()
            addres = AddressAdapter.address.address.toString()
            type = AddressAdapter.address.type.toString()
            steert_name = AddressAdapter.address.streetName.toString()
            building = AddressAdapter.address.building.toString()
            floor = AddressAdapter.address.floor.toString()
            apartment = AddressAdapter.address.apartment.toString()
            marker = AddressAdapter.address.specialMarque.toString()
            addtional = AddressAdapter.address.additionalInfo.toString()


            findViewById<EditText>(R.id.et_street).setText(steert_name)
            findViewById<EditText>(R.id.et_building).setText(building)
            findViewById<EditText>(R.id.et_floor).setText(floor)
            findViewById<EditText>(R.id.et_aprtment).setText(apartment)
            // The optional fields are filled only when the saved value was not null, which the
            // toString() above turned into "null".
            if (marker !="null"){
                findViewById<EditText>(R.id.et_speical).setText(marker)
            }
            if (addtional !="null"){
                findViewById<EditText>(R.id.et_addtion).setText(addtional)
            }
            findViewById<TextView>(R.id.t_select).text = addres
            // Highlight the tile of the saved address type
            when (type) {
                "home"->{
                    // Each branch puts roundaddres on the matching tile and grayborder on the
                    // other three; a type outside these four values, including a lowercase
                    // "other", matches no branch and leaves the layout backgrounds.
                    findViewById<RelativeLayout>(R.id.address_home).setBackground(resources.getDrawable(R.drawable.roundaddres))
                    findViewById<RelativeLayout>(R.id.address_work).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_unversity).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_other).setBackground(resources.getDrawable(R.drawable.grayborder))
                }
                "work"->{
                    findViewById<RelativeLayout>(R.id.address_home).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_work).setBackground(resources.getDrawable(R.drawable.roundaddres))
                    findViewById<RelativeLayout>(R.id.address_unversity).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_other).setBackground(resources.getDrawable(R.drawable.grayborder))
                }
                "university"->{
                    findViewById<RelativeLayout>(R.id.address_home).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_work).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_unversity).setBackground(resources.getDrawable(R.drawable.roundaddres))
                    findViewById<RelativeLayout>(R.id.address_other).setBackground(resources.getDrawable(R.drawable.grayborder))
                }
                "Other"->{
                    findViewById<RelativeLayout>(R.id.address_home).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_work).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_unversity).setBackground(resources.getDrawable(R.drawable.grayborder))
                    findViewById<RelativeLayout>(R.id.address_other).setBackground(resources.getDrawable(R.drawable.roundaddres))


                }
            }
        }
        // Listeners are attached in both modes, after the edit-mode fill, and each one receives
        // this activity.
        findViewById<RelativeLayout>(R.id.address_home).setOnClickListener(AddressHomeClickListener(this))
        findViewById<RelativeLayout>(R.id.address_work).setOnClickListener(AddressWorkClickListener(this))
        findViewById<RelativeLayout>(R.id.address_unversity).setOnClickListener(
            AddressUniversityClickListener(this)
        )
        findViewById<RelativeLayout>(R.id.address_other).setOnClickListener(AddressOtherClickListener(this))
        findViewById<RelativeLayout>(R.id.choose_address).setOnClickListener(AddressChooseClickListener(this))
        findViewById<Button>(R.id.btn_save).setOnClickListener(AddressFormClickListener(this))
    }
}
