package com.prirara.wafierplus.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import app.home.actions.AddressAutocompleteCallback
import app.home.actions.AddressAutocompleteErrorCallback
import app.home.actions.ChooseAddressConfirmListener
import app.home.actions.ChooseAddressPlaceListener
import app.home.actions.LocationResultListener
import b.j.a.b.j.b_2
import b.j.a.b.k.l_2
import b.j.a.b.k.m_2
import c.c0.f_2
import c.t.g_2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.prirara.wafierplus.R
import g.b.c.h_2
import g.b.c.i_2
import java.util.Locale

/**
 * This activity is passed to mapFragment.j and overrides n, which stores the map in mMap. mMap is
 * lateinit, so the other members need n to have run.
 */
class ChooseAddress : i_2(), b.j.a.b.k.d {
    var addresses: List<Address>? = null
    lateinit var mMap: b.j.a.b.k.b_2
    var geocoder: Geocoder? = null
    private lateinit var addres: String
    private lateinit var latitude: String
    private lateinit var longitude: String

    lateinit var mFusedLocationClient: b.j.a.b.j.a

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // 8192: light status bar icons
        getWindow().getDecorView().setSystemUiVisibility(8192)
        setContentView(R.layout.activity_choose_address)
        val mapFragment = supportFragmentManager
            .H(R.id.map) as SupportMapFragment
        mapFragment.j(this)

    }

    override fun n(googleMap: b.j.a.b.k.b_2) {

        mMap = googleMap
        setLongitude("")

        mFusedLocationClient = b.j.a.b.j.a(this)
        geocoder = Geocoder(this, Locale.getDefault())

        // The guard keeps Places from being initialized twice when n runs again.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.google_place_key))
        }

        val autocompleteFragment =
            supportFragmentManager.H(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Place results carry only the fields listed here: ID, NAME, ADDRESS and LAT_LNG.
        autocompleteFragment.setPlaceFields(
            g_2.A(
                arrayOf(
                    com.google.android.libraries.places.api.model.Place.Field.ID,
                    com.google.android.libraries.places.api.model.Place.Field.NAME,
                    com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                    com.google.android.libraries.places.api.model.Place.Field.LAT_LNG
                )
            )
        )
        autocompleteFragment.setOnPlaceSelectedListener(ChooseAddressPlaceListener(this))
        val ll_AutocompleteErrorCallback = AddressAutocompleteErrorCallback(this)
        try {
            mMap.a.z0(m_2(ll_AutocompleteErrorCallback))
        } catch (e: RemoteException) {
            throw b.j.a.b.k.g.d(e)
        }

        val ll_AutocompleteCallback = AddressAutocompleteCallback(this)
        try {
            mMap.a.D(l_2(ll_AutocompleteCallback))
        } catch (e: RemoteException) {
            throw b.j.a.b.k.g.d(e)
        }

        findViewById<android.widget.Button>(R.id.bt_choose).setOnClickListener(
            ChooseAddressConfirmListener(this))
        requestCurrentLocation()
        // Before API 23, permissions are granted at install, so no runtime check is needed there.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (g.i.c.a.a(
                    this,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                try {
                    mMap.a.s0(true)
                } catch (e: RemoteException) {
                    throw b.j.a.b.k.g.d(e)
                }
            }
        } else {
            try {
                mMap.a.s0(true)
            } catch (e: RemoteException) {
                throw b.j.a.b.k.g.d(e)
            }
        }
    }


    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // Location is read only when both checks return 0. Otherwise both permissions are
        // requested under code 102, which onRequestPermissionsResult handles.
        if (g.i.c.a.a(
                this,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == 0 &&
            g.i.c.a.a(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        ) {
            val lm = getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
            var gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            var network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // With both providers off, no location request is made. The user is sent to the system
            // location settings instead.
            if (!gps_enabled && !network_enabled) {
                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show()
                startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                mFusedLocationClient.f().c(this, LocationResultListener(this))
            }
        } else {
            g.i.b.a.e(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                102
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 102) {
            // Only the first result, the coarse permission, decides. An empty array from a
            // cancelled request counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestCurrentLocation()
            } else {
                LayoutInflater.from(this)
                val dilaog =
                    h_2.a(this, R.style.full_screen_dialog)
                dilaog.a.m = null
                dilaog.a.l = R.layout.awesome_dilaog
                val dialog: h_2 = dilaog.a()
                dialog.show()

                g.p.i0.a.N(
                    dialog,
                    resources.getString(R.string.AallowPLocation),
                    null,
                    0,
                    6
                )

                g.p.i0.a.c(
                    dialog,
                    resources.getString(R.string.AllowPlocationpre),
                    null,
                    0,
                    6
                )

                g.p.i0.a.C(
                    dialog,
                    resources.getString(R.string.Allow),
                    R.drawable.btn,
                    g.i.c.a.b(this, android.R.color.white),
                    {
                        // ask again while the system still allows it, otherwise open the app settings
                        if (g.i.b.a.f(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) &&
                            g.i.b.a.f(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            requestCurrentLocation()
                        } else {
                            val intent = android.content.Intent()
                            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = android.net.Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            // Code 15 is answered in onActivityResult, which checks permissions
                            // again.
                            startActivityForResult(intent, 15)
                        }

                    }
                )


                g.p.i0.a.B(
                    dialog,
                    resources.getString(R.string.Exit),
                    R.drawable.button_state,
                    g.i.c.a.b(this, android.R.color.white),
                    {
                        // Declining closes the screen without a location.
                        finish()
                    }
                )

            }
        }
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun updateAddressFromLocation() {
        try {
            try {
                mMap.a.clear()
            } catch (e: RemoteException) {
                throw b.j.a.b.k.g.d(e)
            }

            geocoder = Geocoder(this, Locale.getDefault())
            // At most one result is asked for, so only index 0 is read.
            addresses = geocoder!!.getFromLocation(
                getLatitude().toDouble(), getLongitude().toDouble(),
                1
            )
            // An empty result list throws here. The catch below then asks for a new location.
            addres = addresses!![0].getAddressLine(0)
            addres = f_2.v(getAddress(), "null", " ", false, 4)
            findViewById<android.widget.TextView>(R.id.t_address).setText(getAddress())
            val lng = LatLng(getLatitude().toDouble(), getLongitude().toDouble())
            val markers = b.j.a.b.k.g.c_2().apply {
                a0(lng)
                r = getAddress()
            }
            mMap.a(markers)

            val cu =
                b.j.a.b.c.a.B(lng, 17f)
            mMap.b(cu)
        } catch (e: Exception) {
            requestCurrentLocation()
        }
    }

    fun getAddress(): String {
        return addres
    }

    fun getLatitude(): String {
        return latitude
    }

    fun getLongitude(): String {
        return longitude
    }


    val locationCallback = object : b_2() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.a0()

            // Both coordinates must be set before updateAddressFromLocation, which reads them.
            setLatitude(location.getLatitude().toString())
            setLongitude(location.getLongitude().toString())
            updateAddressFromLocation()
        }
    }

    fun setLatitude(latitude: String) {
        this.latitude = latitude
    }
    fun setLongitude(longitude: String) {
        this.longitude = longitude
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("Ggg","yyyy")
        // back from the app settings screen
        if (requestCode == 15) {
            // resultCode is ignored. The permission state is read again in requestCurrentLocation.
            requestCurrentLocation()
        }
    }
    companion object {
        const val INITIAL_VALUE = 0
    }
}
