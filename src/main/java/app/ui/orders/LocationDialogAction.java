package app.ui.orders;

import android.content.Intent;
import android.net.Uri;

/**
 * Button action of the location permission dialog: 0 retries or opens the app settings, 1 closes the activity.
 */
public final class LocationDialogAction extends c.x.c.k_2 implements c.x.b.a {
    public final int action;
    public final Object target;

    public LocationDialogAction(int action, Object target) {
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object c() {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                // Any action code other than 0 or 1 throws NullPointerException.
                throw null;
            }
            ((HomeFragment) target).requireActivity().finish();
            return c.r.a;
        }
        // If both permission checks pass, the location is fetched again.
        if (g.i.b.a.f(((HomeFragment) target).requireActivity(), "android.permission.ACCESS_COARSE_LOCATION")
                && g.i.b.a.f(((HomeFragment) target).requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
            HomeFragment homeFragment = (HomeFragment) target;
            String latitude = HomeFragment.latitude;
            homeFragment.fetchLocation();
        } else {
            // Otherwise this app's settings page opens, and its return reaches
            // LocationPermissionResult as request 15, which fetches again.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", ((HomeFragment) target).requireActivity().getPackageName(), null);
            c.x.c.j_2.d(uri,
                    "fromParts(\n                                            \"package\",\n                                            requireActivity().packageName,\n                                            null\n                                        )");
            intent.setData(uri);
            ((HomeFragment) target).requireActivity().startActivityForResult(intent, 15);
        }
        return c.r.a;
    }
}
