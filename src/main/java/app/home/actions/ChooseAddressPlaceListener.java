package app.home.actions;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.prirara.wafierplus.ui.home.ChooseAddress;

/**
 * Takes the place chosen in the Places selection widget and passes its coordinates to
 * ChooseAddress.
 */
public final class ChooseAddressPlaceListener implements PlaceSelectionListener {
    public final ChooseAddress chooseAddress;

    public ChooseAddressPlaceListener(ChooseAddress chooseAddress) {
        this.chooseAddress = chooseAddress;
    }

    @Override
    public void onError(Status status) {
        c.x.c.j_2.e(status, "status");
        // Errors are only logged, and the stored address stays unchanged.
        Log.i("com", c.x.c.j_2.j("An error occurred: ", status));
    }

    @Override
    public void onPlaceSelected(Place place) {
        c.x.c.j_2.e(place, "place");
        LatLng latLang = place.getLatLng();
        ChooseAddress chooseAddress = this.chooseAddress;
        c.x.c.j_2.c(latLang);
        // Both coordinates are set before updateLocation runs, so it sees the new pair.
        chooseAddress.setLatitude(String.valueOf(latLang.q));
        this.chooseAddress.setLongitude(String.valueOf(latLang.r));
        this.chooseAddress.updateLocation();
    }
}
