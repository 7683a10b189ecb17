/*
 * Handles results that reach HomeFragment, chosen by request code. Code 51 takes coordinates from
 * the returned Intent and calls reverseGeocode. Code 102 checks the answer to the location
 * permission request. Code 15 calls requestLocation. For 102, an empty result or any denial opens
 * a full-screen dialog whose Allow and Exit buttons run LocationDialogAction; a full grant calls
 * requestLocation. Every other code is ignored.
 */
package app.ui.orders;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import com.example.awesomedialog.AwesomeDialogKt;

import com.prirara.wafierplus.R;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionResult implements HomeFragment.ActivityResultListener {
    /**
     * The fragment whose resources, activity and location calls the result is applied to.
     */
    public final HomeFragment fragment;

    public LocationPermissionResult(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int requestCode, Intent data, int[] grantResults) {
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Code 15 skips this whole block and reaches requestLocation at the end.
        if (requestCode != 15) {
            if (requestCode == 51) {
                // Without data the picker was left unanswered, and the location stays as it was.
                // Longitude is read from the extra "lang".
                if (data == null) {
                    return;
                }
                // String.valueOf turns a missing extra into the string "null", so an absent value
                // is stored as that text rather than as a Java null.
                HomeFragment.latitude = String.valueOf(data == null ? null : data.getStringExtra("lat"));
                HomeFragment.longitude = String.valueOf(data != null ? data.getStringExtra("lang") : null);
                this.fragment.reverseGeocode();
                return;
            }
            // Codes other than 15, 51 and 102 end here with no effect.
            if (requestCode != 102) {
                return;
            }
            // An empty result, or one with either permission denied, shows the full-screen dialog
            // with Allow and Exit, and a grant of both falls through to requestLocation.
            if (grantResults.length == 0 || ArraysKt.contains(grantResults, PackageManager.PERMISSION_DENIED)) {
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Intrinsics.checkNotNullExpressionValue(LayoutInflater.from(activity), "LayoutInflater.from(context)");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.full_screen_dialog);
                builder.setView(R.layout.awesome_dilaog);
                AlertDialog alertDialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog.create()");
                // The dialog is shown before its title, body and buttons are set, so they are
                // applied to a dialog already on screen.
                alertDialog.show();
                String title = this.fragment.getResources().getString(R.string.AallowPLocation);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.AallowPLocation)");
                AwesomeDialogKt.title(alertDialog, title, null, 0);
                String body = this.fragment.getResources().getString(R.string.AllowPlocationpre);
                Intrinsics.checkNotNullExpressionValue(body, "resources.getString(R.string.AllowPlocationpre)");
                AwesomeDialogKt.body(alertDialog, body, null, 0);
                String allowLabel = this.fragment.getResources().getString(R.string.Allow);
                Intrinsics.checkNotNullExpressionValue(allowLabel, "resources.getString(R.string.Allow)");
                // Allow uses the btn background and Exit uses button_state, both with white text.
                AwesomeDialogKt.onPositive(alertDialog, allowLabel, R.drawable.btn, ContextCompat.getColor(this.fragment.requireContext(), android.R.color.white), new LocationDialogAction(0, this.fragment));
                String exitLabel = this.fragment.getResources().getString(R.string.Exit);
                Intrinsics.checkNotNullExpressionValue(exitLabel, "resources.getString(R.string.Exit)");
                AwesomeDialogKt.onNegative(alertDialog, exitLabel, R.drawable.button_state, ContextCompat.getColor(this.fragment.requireContext(), android.R.color.white), new LocationDialogAction(1, this.fragment));
                // Returning here skips requestLocation, so location is requested again only
                // through the dialog's Allow path.
                return;
            }
        }
        // Reached for code 15, and for a 102 result where every entry is granted, for example {0,
        // 0}.
        fragment.requestLocation();
    }
}
