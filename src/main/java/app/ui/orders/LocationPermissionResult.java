package app.ui.orders;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;

import com.prirara.wafierplus.R;

/**
 * Handles HomeFragment's location results. Code 15 is the return from app settings, 51 is a picked
 * location and 102 is the permission prompt.
 */
public final class LocationPermissionResult implements HomeFragment.ActivityResultListener {
    public final HomeFragment fragment;

    public LocationPermissionResult(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionResult(int requestCode, Intent data, int[] grantResults) {
        c.x.c.j_2.e(grantResults, "grantResults");
        // Request 15 skips every branch below and fetches the location again.
        if (requestCode != 15) {
            if (requestCode == 51) {
                // Without data, both coordinates become the string "null". Longitude is read from
                // the extra "lang".
                HomeFragment.setLatitude(String.valueOf(data == null ? null : data.getStringExtra("lat")));
                HomeFragment.setLongitude(String.valueOf(data != null ? data.getStringExtra("lang") : null));
                this.fragment.onLocationReady();
                return;
            }
            // Any other request code is ignored.
            if (requestCode != 102) {
                return;
            }
            // Only the first result is checked. An empty or denied result shows the full-screen
            // dialog with Allow and Exit, and a grant falls through to fetchLocation.
            if (grantResults.length == 0 || grantResults[0] != 0) {
                g.m.b.m_2 requireActivity = this.fragment.requireActivity();
                c.x.c.j_2.d(requireActivity, "requireActivity()");
                c.x.c.j_2.f(requireActivity, "context");
                c.x.c.j_2.b(LayoutInflater.from(requireActivity), "LayoutInflater.from(context)");
                g.b.c.h_2.a builder = new g.b.c.h_2.a(requireActivity, R.style.full_screen_dialog);
                AlertController.b_2 params = builder.a;
                params.m = null;
                params.l = R.layout.awesome_dilaog;
                g.b.c.h_2 create = builder.a();
                c.x.c.j_2.b(create, "alertDialog.create()");
                create.show();
                String string = this.fragment.getResources().getString(R.string.AallowPLocation);
                c.x.c.j_2.d(string, "resources.getString(R.string.AallowPLocation)");
                g.p.i0.a.N(create, string, null, 0, 6);
                String string2 = this.fragment.getResources().getString(R.string.AllowPlocationpre);
                c.x.c.j_2.d(string2, "resources.getString(R.string.AllowPlocationpre)");
                g.p.i0.a.c(create, string2, null, 0, 6);
                String string3 = this.fragment.getResources().getString(R.string.Allow);
                c.x.c.j_2.d(string3, "resources.getString(R.string.Allow)");
                g.p.i0.a.C(create, string3, R.drawable.btn, g.i.c.a.b(this.fragment.requireContext(), android.R.color.white), new LocationDialogAction(0, this.fragment));
                String string4 = this.fragment.getResources().getString(R.string.Exit);
                c.x.c.j_2.d(string4, "resources.getString(R.string.Exit)");
                g.p.i0.a.B(create, string4, R.drawable.button_state, g.i.c.a.b(this.fragment.requireContext(), android.R.color.white), new LocationDialogAction(1, this.fragment));
                return;
            }
        }
        HomeFragment homeFragment = this.fragment;
        String latitude = HomeFragment.latitude;
        homeFragment.fetchLocation();
    }
}
