package app.store.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.resource.Resource
import app.store.adapter.WorkingSheetAdapter
import com.google.android.gms.maps.model.LatLng
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.AboutStoreModel
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.ui.store.AboutStore
import com.rishabhharit.roundedimageview.RoundedImageView

/**
 * Fills the store screen from the about-store load result. A null emission is ignored, and status
 * ordinals other than 0, 1 and 2 do nothing.
 */
class AboutStoreObserver(aboutStore: AboutStore) : androidx.lifecycle.Observer<Resource<*>?> {
    val aboutStore: AboutStore

    override fun onChanged(response: Resource<*>?) {
        if (response == null) return
        // status ordinal: 0 = loaded, 1 = failed, 2 = loading
        when (response.status.ordinal) {
            0 -> {
                aboutStore.findViewById<LinearLayout>(R.id.progress_offers).visibility = LinearLayout.GONE
                // This unchecked cast throws if data is null or is not an ApiResponse.
                val apiResponse: ApiResponse<*> = response.data as ApiResponse<*>
                // Only status 200 fills the screen. Any other status just hides the progress bar
                // and leaves the views empty.
                if (apiResponse.status != null && apiResponse.status == 200) {
                    aboutStore.aboutStore = apiResponse.data as AboutStoreModel.AboutStore

                    // If the store has no latitude or longitude, !! throws here. Nothing below
                    // runs then, including name, address and working hours.
                    val latLng: LatLng = LatLng(aboutStore.aboutStore.latitude!!, aboutStore.aboutStore.longitude!!)

                    val inflater =
                        aboutStore.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val customMarkerView = inflater.inflate(R.layout.view_custom_marker, null)

                    // render the custom marker view into a bitmap used as the marker icon
                    val markerImageView =
                        customMarkerView.findViewById(R.id.profile_image) as ImageView
                    markerImageView.setImageResource(R.drawable.storemarker)
                    // UNSPECIFIED lets the marker view take its natural size. layout() then
                    // applies that size so measuredWidth and measuredHeight can size the bitmap.
                    customMarkerView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    customMarkerView.layout(
                        0, 0,
                        customMarkerView.measuredWidth,
                        customMarkerView.measuredHeight
                    )
                    customMarkerView.buildDrawingCache()
                    // createBitmap throws if the measured width or height is 0.
                    val returnedBitmap = Bitmap.createBitmap(
                        customMarkerView.measuredWidth,
                        customMarkerView.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(returnedBitmap)
                    canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    val drawable: Drawable? = customMarkerView.background
                    // The background is drawn before the view so the view's content lands on top
                    // of it.
                    drawable?.draw(canvas)
                    customMarkerView.draw(canvas)

                    val markerOptions = com.google.android.gms.maps.model.MarkerOptions()
                    markerOptions.position(latLng)
                    markerOptions.icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(returnedBitmap)
                    aboutStore.map.addMarker(markerOptions)
                    val cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                    aboutStore.map.moveCamera(cameraUpdate)

                    aboutStore.findViewById<TextView>(R.id.txt_shop_name).text = aboutStore.aboutStore.name
                    aboutStore.findViewById<TextView>(R.id.txt_shop_address).text = aboutStore.aboutStore.address

                    val logo = com.squareup.picasso.Picasso.get().load(aboutStore.aboutStore.logo?.takeIf { it.isNotEmpty() })
                    logo.placeholder(R.drawable.logo)
                    logo.error(R.drawable.logo)
                    logo.into(aboutStore.findViewById<RoundedImageView>(R.id.img_shop_logo), null)

                    aboutStore.findViewById<TextView>(R.id.txt_delivery_time).text =
                        aboutStore.aboutStore.deliveryTime.toString()
                    aboutStore.findViewById<TextView>(R.id.txt_delivery_min).text =
                        aboutStore.aboutStore.minOrderCost.toString()
                    aboutStore.findViewById<TextView>(R.id.txt_delivery_cost).text =
                        aboutStore.aboutStore.deliveryPrice.toString()

                    aboutStore.findViewById<RecyclerView>(R.id.rec_view_works).layoutManager = LinearLayoutManager(
                        aboutStore,
                        RecyclerView.VERTICAL,
                        false
                    )
                    // If workingSheets is null, !! throws. An empty list just shows an empty list.
                    aboutStore.findViewById<RecyclerView>(R.id.rec_view_works).adapter =
                        WorkingSheetAdapter(aboutStore, aboutStore.aboutStore.workingSheets!!)
                }
            }
            1 -> {
                // The progress bar is hidden on failure too, so the spinner never stays on after
                // an error.
                Log.e("error", response.message.toString())
                aboutStore.findViewById<LinearLayout>(R.id.progress_offers).visibility = LinearLayout.GONE
            }
            2 -> {
                aboutStore.findViewById<LinearLayout>(R.id.progress_offers).visibility = LinearLayout.VISIBLE
            }
        }
    }

    init {
        this.aboutStore = aboutStore
    }
}
