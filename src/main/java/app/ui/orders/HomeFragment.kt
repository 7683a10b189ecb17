/*
 * Finds the device's location and turns it into an address line shown in t_deliver, then loads
 * home data for those coordinates through MainViewModel. Control runs from onViewCreated (or swipe
 * refresh) to requestLocation, then to LocationCompleteListener or locationCallback, then
 * reverseGeocode, and finally fetchHomeData. Coordinates and the address sit in the companion
 * object, so they are shared state and must be set before they are read. If the permission is
 * refused, a dialog offers PermissionDialogAction choices that either restart this chain or leave.
 */
package app.ui.orders

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.orhanobut.hawk.Hawk
import com.smarteist.autoimageslider.SliderAnimations
import com.squareup.picasso.Picasso
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.UserModel
import com.smarteist.autoimageslider.SliderView
import app.viewmodel2.MainViewModel
import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import com.example.awesomedialog.body
import com.example.awesomedialog.onNegative
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title
import java.util.HashMap
import java.util.Locale

class HomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var userModel: UserModel
    /**
     * Assigned in onViewCreated; requestLocation reads it, so it must not run before that.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    private var geocoder: Geocoder? = null
    private var addresses: List<Address>? = null
    lateinit var viewModel: MainViewModel

    /**
     * Copies the fix into the companion coordinates and reverse-geocodes it, so each delivered
     * update ends in a fresh home-data request.
     */
    @JvmField val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation

            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            reverseGeocode()
        }

    }



    /**
     * Needs both location permissions. If either is missing, both are requested with code 102,
     * which onRequestPermissionsResult answers. If they are granted but neither the GPS nor the
     * network provider is on, the user is sent to the location settings.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                        requireContext(),
                        ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // The last known location goes to LocationCompleteListener. Because the listener
                // is registered with the activity, the Task drops it once that activity stops.
                mFusedLocationClient.lastLocation
                        .addOnCompleteListener(requireActivity(), LocationCompleteListener(this))
            } else {
                Toast.makeText(requireContext(), "Turn on location",Toast.LENGTH_LONG).show()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        } else {
            (ActivityCompat.requestPermissions(requireActivity(),
                    arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), 102))

        }
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun reverseGeocode(){
        try{
            geocoder = Geocoder(requireContext(), Locale.getDefault())
            addresses = geocoder!!.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
            address = addresses!![0].getAddressLine(0)
            // Any literal "null" text inside the address line becomes a space.
            address = address.replace("null", " ")
            requireView().findViewById<TextView>(R.id.t_deliver).text = address
            // Home data is fetched only after an address is shown, so the request uses the
            // coordinates just geocoded.
            fetchHomeData()
        } catch (e: Exception) {
            requestLocation()
        }
    }

    /**
     * Code 15 matches the one PermissionDialogAction uses when it opens the app settings, so
     * coming back retries location. For 51, a missing "lat" or "lang" extra becomes the text
     * "null", which reverseGeocode's parse rejects.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            15 -> {
                requestLocation()
            }
            51 -> {
                latitude = data?.getStringExtra("lat").toString()
                longitude = data?.getStringExtra("lang").toString()
                reverseGeocode()
            }
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        if (requestCode == 102) {
            // Both results must be granted, as requestLocation needs both permissions.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                requestLocation()
            } else {
                val builder = AlertDialog.Builder(requireActivity(),R.style.full_screen_dialog)
                builder.setView(R.layout.awesome_dilaog)
                val alertDialog = builder.create()
                alertDialog.show()
                alertDialog.title(resources.getString(R.string.AallowPLocation))
                alertDialog.body(resources.getString(R.string.AllowPlocationpre))
                // Action 0 is the positive choice and action 1 the negative one, as
                // PermissionDialogAction defines them.
                alertDialog.onPositive(resources.getString(R.string.Allow), R.drawable.btn,
                        ContextCompat.getColor(requireContext(), android.R.color.white), PermissionDialogAction(0,this))
                alertDialog.onNegative(resources.getString(R.string.Exit), R.drawable.button_state,
                        ContextCompat.getColor(requireContext(), android.R.color.white), PermissionDialogAction(1,this))
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }


    override fun onResume() {
        // Cart badge text comes from Hawk's "Cart_count", with "0" when nothing is stored.
        requireView().findViewById<TextView>(R.id.actionbar_carttextview).text = Hawk.get("Cart_count", "0")
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory wraps an ApiRepository over RetrofitClient.apiService.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory(ApiRepository(RetrofitClient.apiService))).get(MainViewModel::class.java)

        activityResultListener = LocationPermissionResult(this)
        // Starts empty, so reverseGeocode before a real fix fails parsing and falls back to
        // requesting location.
        latitude = ""
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        geocoder = Geocoder(requireContext(), Locale.getDefault())

        val sliderView: SliderView = requireView().findViewById(R.id.imageSlider)
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        sliderView.autoCycleDirection = 2
        sliderView.setIndicatorSelectedColor(ContextCompat.getColor(requireContext(),R.color.colorAccent))
        sliderView.setIndicatorUnselectedColor(Color.GRAY)
        // The slider waits 60 seconds between slides.
        sliderView.scrollTimeInSec = 60
        sliderView.startAutoCycle()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swip).setOnRefreshListener(this)
        // Starts the location, geocode and fetch chain for the first load.
        requestLocation()

        requireView().findViewById<LinearLayout>(R.id.all_offers).setOnClickListener(TabSelectClickListener.INSTANCE)
        requireView().findViewById<LinearLayout>(R.id.t_allnerserrt).setOnClickListener(StoreByCategoryClickListener(this))
        // signed-in user: show name and avatar
        if (Hawk.get("accessToken", "") != "") {
            userModel = Hawk.get("user")
            requireView().findViewById<TextView>(R.id.t_guestname).text = userModel.name
            // Picasso shows the avatar drawable on load errors; anything thrown here is swallowed
            // so view setup continues.
            try {
                Picasso.get()
                        .load(userModel.image)
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(requireView().findViewById<ImageView>(R.id.img_user), null)

            } catch (e: Exception) {
            }
        }

        requireView().findViewById<View>(R.id.cart_layout).setOnClickListener(CartClickListener(this))
        requireView().findViewById<View>(R.id.notifcations).setOnClickListener(NotificationsClickListener(this))

        requireView().findViewById<TextView>(R.id.t_deliver).setOnClickListener(ChooseAddressClickListener(this))

        requireView().findViewById<EditText>(R.id.et_extsearch).setOnEditorActionListener(SearchEditorListener(this))


        requireView().findViewById<TextView>(R.id.btn_ccanel).setOnClickListener(SearchCloseListener(this))

    }

    /**
     * Counts as online only when an active network is both available and connected. An exception
     * during the check leaves isConnected false and shows the network toast. When online, the
     * coordinate strings go out as "latitude" and "longitude" params. The observer is bound to
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    fun fetchHomeData() {
        var isConnected = false
        try {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            isConnected = activeNetwork?.isAvailable == true && activeNetwork.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        if (isConnected) {
            val params = HashMap<String, String>()
            params["latitude"] = latitude
            params["longitude"] = longitude

            // Shows the loading panel while the request runs.
            requireView().findViewById<LinearLayout>(R.id.progress_home).visibility = View.VISIBLE
            viewModel.fetchHome(params)
                    .observe(this.viewLifecycleOwner, HomeDataObserver(this))

        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.PleaseChecknetwork),Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Class-level state outlives any single fragment instance. latitude, longitude, address and
     * activityResultListener are lateinit, so reading one before it is assigned throws.
     */
    companion object {
        @JvmField var mediaPlayer: MediaPlayer? = null
        lateinit var  latitude:String
        lateinit var longitude:String
        lateinit var address: String
        lateinit var music: String
        lateinit var activityResultListener:ActivityResultListener
        var pendingValue:String? = null
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once; progress_home in fetchHomeData shows loading
        // instead.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swip).isRefreshing = false
        requestLocation()

    }

    /**
     * Callback form stored in activityResultListener: it receives a request code, the returned
     * intent and the permission results.
     */
    interface ActivityResultListener {
        fun onResult(requestCode: Int, data: Intent?, permissions: IntArray)
    }


}
