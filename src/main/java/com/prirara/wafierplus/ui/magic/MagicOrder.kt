package com.prirara.wafierplus.ui.magic

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.cart.list.MagicItemAdapter
import app.ui.magicorder.AddItemClickListener
import app.ui.magicorder.ChooseFromAddressClickListener
import app.ui.magicorder.ChooseToAddressClickListener
import app.ui.magicorder.CloseOrderClickListener
import app.ui.magicorder.ImagePickCallback
import app.ui.magicorder.SubmitOrderClickListener
import com.google.android.material.textfield.TextInputLayout
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.MagicItemModel

/**
 * The free-text order: items with photos from any store, the address to pick them up from and the
 * one to bring them to. Its submit button hands the order to the cart.
 */
class MagicOrder : AppCompatActivity() {

    lateinit var adapter: MagicItemAdapter

    /** "1" while the from address is being picked, "0" for the to address. */
    @JvmField
    var addressType = "1"

    /** The row whose photo is being picked. */
    @JvmField
    var itemIndex = 0

    companion object {
        @JvmStatic
        lateinit var listItems: ArrayList<MagicItemModel>
        lateinit var storeName: String
        lateinit var storeLat: String
        lateinit var storeLng: String
        lateinit var address: String
        lateinit var addressFrom: String
        lateinit var imagePickListener: ImagePickListener
    }

    interface ImagePickListener {
        fun onImagePick(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magic_order)
        listItems = ArrayList()
        adapter = MagicItemAdapter(this, listItems)
        imagePickListener = ImagePickCallback(this)
        // A store picked from a list hands in its place and name, the place to pick up from.
        // Without them the from address reads "null" until one is chosen.
        storeLat = intent.extras?.getString("lat").toString()
        storeLng = intent.extras?.getString("lng").toString()
        addressFrom = intent.extras?.getString("name").toString()
        address = ""
        if (addressFrom != "null") {
            findViewById<EditText>(R.id.et_store_name).setText(addressFrom)
            findViewById<EditText>(R.id.et_from).setText(addressFrom)
        }
        findViewById<Button>(R.id.btn_add_item).setOnClickListener(AddItemClickListener(this))
        findViewById<EditText>(R.id.et_from).setOnClickListener(ChooseFromAddressClickListener(this))
        findViewById<EditText>(R.id.et_to).setOnClickListener(ChooseToAddressClickListener(this))
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(CloseOrderClickListener(this))
        findViewById<Button>(R.id.btn_send).setOnClickListener(SubmitOrderClickListener(this))
    }

    /** ChooseAddress answers request 51 with "lat", "lang" and "address". */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 51 && data != null) {
            if (addressType == "1") {
                storeLat = data.getStringExtra("lat").toString()
                storeLng = data.getStringExtra("lang").toString()
                addressFrom = data.getStringExtra("address").toString()
                findViewById<EditText>(R.id.et_from).setText(addressFrom)
                findViewById<TextInputLayout>(R.id.et_derfromm).error = null
            } else {
                address = data.getStringExtra("address").toString()
                findViewById<EditText>(R.id.et_to).setText(address)
            }
        }
    }
}
