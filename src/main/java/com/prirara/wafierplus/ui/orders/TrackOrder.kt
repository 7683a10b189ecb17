/*
 * Shows a live map of the driver for the order held in OrderAdapter.lastOrder. onCreate sets the
 * layout and asks for the map. onMapReady stores the map, subscribes to drivers/<driver_id> in
 * Firebase Realtime Database, wires the call and back buttons and shows the driver name. Each
 * driver update parses the latitude and longitude strings. The first update draws the driver,
 * pickup and drop-off markers and requests a driving route from pickup to drop-off, which is
 * handed to TrackOrderCallback; later updates only move the driver marker and the camera.
 * onDestroy detaches the listener.
 */
package com.prirara.wafierplus.ui.orders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.akexorcist.googledirection.GoogleDirection
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.prirara.wafierplus.R
import app.cart.adapter2.OrderAdapter
import app.orders.listeners.CallDriverListener
import app.orders.listeners.CloseOrderListener
import app.orders.listeners.TrackOrderCallback
import com.prirara.wafierplus.utils.MarkerBitmaps

class TrackOrder : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Set in onMapReady before the listener is attached, so onDataChange can use it without a
     * check.
     */
    lateinit var mMap: GoogleMap
    /**
     * Stays null until the map is ready; onDestroy uses a safe call for the case where the map
     * never loaded.
     */
    private var driverRef: DatabaseReference? = null

    /**
     * Latest driver position, overwritten on every update.
     */
    lateinit var latLng: LatLng
    lateinit var driverMarkerOptions: MarkerOptions
    /**
     * Handle to the driver marker added on first load; later updates move this marker instead of
     * adding new ones.
     */
    private var driverMarker: Marker? = null
    private var database = FirebaseDatabase.getInstance()
    /**
     * Markers and the route are drawn once, on the first driver update, where the camera starts;
     * later updates move the driver's marker and the camera.
     */
    private var firstLoad = true

    /**
     * Attached to drivers/<driver_id>; Firebase calls onDataChange once with the current value and
     * again on each change.
     */
    private var driverListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {

        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {


            // Coordinates are stored as strings and parsed, e.g. "30.05" becomes 30.05; if either
            // child is absent or null, the update is ignored.
            var lat =
                dataSnapshot.child("latitude").getValue(String::class.java) ?: return
            var lng =
                dataSnapshot.child("longitude").getValue(String::class.java) ?: return
            Log.e("fg", lng.toString())
            latLng = LatLng(lat.toDouble(), lng.toDouble())




            if (firstLoad) {
                // First update: draw the driver, pickup and drop-off markers and request the route
                driverMarkerOptions = MarkerOptions()
                driverMarkerOptions.position(latLng)


                driverMarkerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(



                        // Render the driver marker layout into a bitmap
                        this@TrackOrder.let {
                            val marker =
                                (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                                    R.layout.customdriver,
                                    null
                                )
                            // Measured with no constraints so the layout reports its natural size;
                            // the bitmap below is sized from these measured values, not from the
                            // 70x70 layout bounds.
                            marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                            marker.layout(0, 0, 70, 70)
                            marker.buildDrawingCache()
                            val bitmap = Bitmap.createBitmap(
                                marker.measuredWidth,
                                marker.measuredHeight, Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap).apply {
                                drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
                            }
                            val drawable = marker.background
                            // The background is drawn first, then the view's content on top, both
                            // onto the same canvas.
                            drawable?.draw(canvas)
                            marker.draw(canvas)
                            bitmap
                        }
                    )
                )


                // Wipes the map before the three markers are added, so each is present once.
                mMap.clear()
                driverMarker = mMap.addMarker(driverMarkerOptions)
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                var from = MarkerOptions()
                // Pickup and drop-off come from the shared last order; each of its four
                // coordinates must be non-null or the !! calls throw.
                var lastOrder = OrderAdapter.lastOrder


                from.position(
                    LatLng(
                        lastOrder.deliver_from_lat!!.toDouble(),
                        lastOrder.deliver_from_lng!!.toDouble()
                    )
                )
                from.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        MarkerBitmaps.pickupMarker(this@TrackOrder)
                    )
                )
                mMap.addMarker(from)


                var to = MarkerOptions()


                to.position(
                    LatLng(
                        lastOrder.deliver_to_lat!!.toDouble(),
                        lastOrder.deliver_to_lng!!.toDouble()
                    )
                )
                to.icon(
                    BitmapDescriptorFactory.fromBitmap(


                        MarkerBitmaps.dropOffMarker(this@TrackOrder)
                    )
                )
                mMap.addMarker(to)


                // This local shadows the latLng field: it is the pickup point used as the route
                // origin, not the driver's position.
                var latLng =
                    LatLng(lastOrder.deliver_from_lat!!.toDouble(), lastOrder.deliver_from_lng!!.toDouble())
                var dropOff =
                    LatLng(lastOrder.deliver_to_lat!!.toDouble(), lastOrder.deliver_to_lng!!.toDouble())
                var request = GoogleDirection.withServerKey(
                    "YOUR_GOOGLE_MAPS_API_KEY"
                ).from(latLng).to(dropOff)

                // The route result goes to TrackOrderCallback, which receives this activity; what
                // is drawn from it is decided there.
                var callback = TrackOrderCallback(this@TrackOrder)
                request.transportMode("driving")
                request.execute(callback)
                // Cleared only after the route request is made, so this branch runs once per
                // activity instance.
                firstLoad = false
            } else {
                // Keeps the options in step, but the visible move comes from setting the marker's
                // position; moveCamera re-centres at the current zoom without animation.
                driverMarkerOptions.position(latLng)
                driverMarker?.position = latLng
                var camera = CameraUpdateFactory.newLatLng(latLng)
                mMap.moveCamera(camera)
            }


        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        // Attached here rather than in onCreate, so no update can reach onDataChange before mMap
        // is set.
        driverRef = database.getReference("drivers/" + OrderAdapter.lastOrder.driver_id)
        driverRef!!.addValueEventListener(driverListener);
        findViewById<ImageView>(R.id.btnCallCustomerStore)
            .setOnClickListener(CallDriverListener(this))
        var lastOrder = OrderAdapter.lastOrder
        var driverName = findViewById<TextView>(R.id.tvStoreName)
        driverName.setText(
            lastOrder.driver_name
        )
        findViewById<ImageView>(R.id.btnback)
            .setOnClickListener(CloseOrderListener(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout extend behind the status bar while keeping insets stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        setContentView(R.layout.activity_track_order)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches so Firebase stops delivering updates to this destroyed activity.
        driverRef?.removeEventListener(driverListener)
    }
}
