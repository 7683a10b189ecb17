/*
 * A zero-argument callback that holds an action code and a target, and casts the target to
 * HomeFragment on every call. Code 1 finishes the fragment's activity. Code 0 calls
 * requestLocation again when the rationale should be shown for both coarse and fine location.
 * Otherwise code 0 opens this app's details screen in system settings for result, with request
 * code 15.
 */
package app.ui.orders;

import android.content.Intent;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button action of the location permission dialog: 0 retries or opens the app settings, 1 closes the activity.
 */
public final class LocationDialogAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Set at construction and fixed. LocationPermissionResult passes 0 for its Allow button and 1
     * for Exit.
     */
    public final int action;
    /**
     * Held as Object and cast to HomeFragment on every use, so a target of another type fails with
     * ClassCastException when invoked.
     */
    public final Object target;

    public LocationDialogAction(int action, Object target) {
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        if (action != 0) {
            if (action != 1) {
                throw null;
            }
            ((HomeFragment) target).requireActivity().finish();
            return Unit.INSTANCE;
        }
        // Both rationale checks must be true to retry in place. If either is false, as after a
        // denial with "don't ask again", the user is sent to settings instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(((HomeFragment) target).requireActivity(), "android.permission.ACCESS_COARSE_LOCATION")
                && ActivityCompat.shouldShowRequestPermissionRationale(((HomeFragment) target).requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
            HomeFragment homeFragment = (HomeFragment) target;
            homeFragment.requestLocation();
        } else {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI carries this app's package name, so the settings screen opens on
            // this app.
            Uri uri = Uri.fromParts("package", ((HomeFragment) target).requireActivity().getPackageName(), null);
            Intrinsics.checkNotNullExpressionValue(uri,
                    "fromParts(\n                                            \"package\",\n                                            requireActivity().packageName,\n                                            null\n                                        )");
            intent.setData(uri);
            ((HomeFragment) target).requireActivity().startActivityForResult(intent, 15);
        }
        return Unit.INSTANCE;
    }
}
