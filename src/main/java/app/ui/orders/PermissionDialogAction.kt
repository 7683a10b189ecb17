/*
 * A Function0 that the permission dialog calls when an option is chosen. Action 0 retries location
 * or opens the app's details settings with code 15. Action 1 finishes the activity. Any other
 * value does nothing. fragment must be a HomeFragment, or the cast throws.
 */
package app.ui.orders

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

// action 0: retry location or open the app's settings; action 1: close the activity
class PermissionDialogAction(val action:Int,private val fragment: Any):Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                // A rationale for both permissions means asking can still succeed. Otherwise the
                // user must grant the permissions in settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        (fragment as HomeFragment).requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) && ActivityCompat.shouldShowRequestPermissionRationale(
                        (fragment).requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    fragment.requestLocation()
                } else {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts(
                        "package",
                        fragment.requireActivity().packageName, null)
                    intent.data = uri
                    fragment.requireActivity().startActivityForResult(intent, 15)
                }
            }
            1 -> {
                (fragment as HomeFragment).requireActivity().finish()
            }
        }
    }
}
