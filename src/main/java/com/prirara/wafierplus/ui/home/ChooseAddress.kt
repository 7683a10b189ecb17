/*
 * Lets the user pick an address on a Google map. onCreate asks the map fragment for the map, and
 * onMapReady stores it, makes the location client and geocoder, sets up Places autocomplete and
 * the map listeners, then asks for the current location. requestCurrentLocation asks for
 * permissions (request code 102), opens the location settings, or fetches the last known location.
 * updateAddressFromLocation reverse-geocodes the latitude and longitude strings into address, then
 * shows it with a marker. These three strings are shared state, reached through the getters and
 * setters.
 */
package com.prirara.wafierplus.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.home.actions.MyLocationClickListener
import app.home.actions.MyLocationButtonClickListener
import app.home.actions.ChooseAddressConfirmListener
import app.home.actions.ChooseAddressPlaceListener
import app.home.actions.LocationResultListener
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.prirara.wafierplus.R
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.awesomedialog.title
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.onNegative
import com.example.awesomedialog.body
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import java.util.Locale

/**
 * This activity is passed to mapFragment.getMapAsync and overrides onMapReady, which stores the map in mMap. mMap is
 * lateinit, so the other members need onMapReady to have run.
 */
class ChooseAddress : AppCompatActivity(), OnMapReadyCallback {
    /**
     * Holds the last geocoder result; only the first entry is read.
     */
    var addresses: List<Address>? = null
    lateinit var mMap: GoogleMap
    var geocoder: Geocoder? = null
    /**
     * These lateinit strings throw if their getter runs before they are assigned; onMapReady gives
     * latitude a value, while longitude and address wait for a location.
     */
    private lateinit var address: String
    private lateinit var latitude: String
    private lateinit var longitude: String

    /**
     * Created in onMapReady, so requestCurrentLocation must not run before the map is ready.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        setContentView(R.layout.activity_choose_address)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap
        // Gives latitude a value before any location arrives, so getLatitude does not throw.
        setLatitude("")

        mFusedLocationClient = FusedLocationProviderClient(this)
        geocoder = Geocoder(this, Locale.getDefault())

        // The guard keeps Places from being initialized twice when onMapReady runs again.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.google_place_key))
        }

        val autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // The spread turns the four-field array into a list; these are the fields the selected
        // Place will carry.
        autocompleteFragment.setPlaceFields(
            listOf(
                *arrayOf(
                    com.google.android.libraries.places.api.model.Place.Field.ID,
                    com.google.android.libraries.places.api.model.Place.Field.NAME,
                    com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                    com.google.android.libraries.places.api.model.Place.Field.LAT_LNG
                )
            )
        )
        autocompleteFragment.setOnPlaceSelectedListener(ChooseAddressPlaceListener(this))
        val myLocationButtonListener = MyLocationButtonClickListener(this)
        // The RemoteException is rethrown wrapped as the unchecked RuntimeRemoteException; the
        // same pattern repeats for each map call below.
        try {
            mMap.setOnMyLocationButtonClickListener(myLocationButtonListener)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        val myLocationListener = MyLocationClickListener(this)
        try {
            mMap.setOnMyLocationClickListener(myLocationListener)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        findViewById<android.widget.Button>(R.id.bt_choose).setOnClickListener(
            ChooseAddressConfirmListener(this))
        requestCurrentLocation()
        // Below API 23, permissions are granted at install time, so the my-location layer is
        // enabled without a check; 0 is PackageManager.PERMISSION_GRANTED.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                try {
                    mMap.setMyLocationEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        } else {
            try {
                mMap.setMyLocationEnabled(true)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }


    /**
     * The lint warning is suppressed because the call below sits inside the explicit checks for
     * both permissions.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == 0 &&
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        ) {
            val lm = getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
            var gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            var networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // With both GPS and network providers off, no location can come back, so the user is
            // sent to the system location settings instead.
            if (!gpsEnabled && !networkEnabled) {
                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show()
                startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                // Passing the activity scopes the completion listener to it, so the listener is
                // dropped when the activity stops.
                mFusedLocationClient.getLastLocation().addOnCompleteListener(this, LocationResultListener(this))
            }
        } else {
            // Request code 102 is matched in onRequestPermissionsResult, which calls back here
            // once both are granted.
            ActivityCompat.requestPermissions(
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
            // Both results must be granted, as requestCurrentLocation needs both permissions. An
            // empty array from a cancelled request counts as denied.
            if (grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
                requestCurrentLocation()
            } else {
                LayoutInflater.from(this)
                // The dialog is shown before its title, body and buttons are set; an AlertDialog
                // inflates the layout given to setView only when it is shown.
                val builder =
                    AlertDialog.Builder(this, R.style.full_screen_dialog)
                builder.setView(R.layout.awesome_dilaog)
                val dialog: AlertDialog = builder.create()
                dialog.show()

                dialog.title(
                    resources.getString(R.string.AallowPLocation),
                    null,
                    0,
                )

                dialog.body(
                    resources.getString(R.string.AllowPlocationpre),
                    null,
                    0,
                )

                dialog.onPositive(
                    resources.getString(R.string.Allow),
                    R.drawable.btn,
                    ContextCompat.getColor(this, android.R.color.white),
                    {
                        // ask again while the system still allows it, otherwise open the app settings
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(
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
                            // Request code 15 brings control back to onActivityResult, which
                            // checks the permissions again.
                            startActivityForResult(intent, 15)
                        }

                    }
                )


                dialog.onNegative(
                    resources.getString(R.string.Exit),
                    R.drawable.button_state,
                    ContextCompat.getColor(this, android.R.color.white),
                    {
                        // Leaving without permissions closes the screen with no address chosen.
                        finish()
                    }
                )

            }
        }
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun updateAddressFromLocation() {
        // Any failure falls back to requestCurrentLocation: unparsable coordinates, an unset
        // longitude, a geocoder error or an empty result list.
        try {
            try {
                // Clearing first keeps at most one marker on the map.
                mMap.clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            geocoder = Geocoder(this, Locale.getDefault())
            // Only one result is asked for, and an empty list makes the index below throw, which
            // the outer catch handles.
            addresses = geocoder!!.getFromLocation(
                getLatitude().toDouble(), getLongitude().toDouble(),
                1
            )
            address = addresses!![0].getAddressLine(0)
            // Every literal "null" text in the address line is replaced by a space; "5 Road, null"
            // becomes "5 Road,  ".
            address = getAddress().replace("null", " ")
            findViewById<android.widget.TextView>(R.id.t_address).setText(getAddress())
            val latLng = LatLng(getLatitude().toDouble(), getLongitude().toDouble())
            val marker = MarkerOptions().apply {
                position(latLng)
                title = getAddress()
            }
            mMap.addMarker(marker)

            // Zoom 17 centres the camera on the chosen point at street level.
            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(latLng, 17f)
            mMap.moveCamera(cameraUpdate)
        } catch (e: Exception) {
            requestCurrentLocation()
        }
    }

    fun getAddress(): String {
        return address
    }

    fun getLatitude(): String {
        return latitude
    }

    fun getLongitude(): String {
        return longitude
    }


    /**
     * Stores the newest fix as strings, then reparses them in updateAddressFromLocation to refresh
     * the text and marker.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.getLastLocation()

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
    /**
     * resultCode is ignored; requestCurrentLocation checks the permissions again itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("Ggg","yyyy")
        // back from the app settings screen
        if (requestCode == 15) {
            requestCurrentLocation()
        }
    }
}
