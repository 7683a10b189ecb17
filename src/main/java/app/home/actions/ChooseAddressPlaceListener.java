/*
 * Passes a place picked in the Places autocomplete widget to ChooseAddress. The place's
 * coordinates are written into ChooseAddress as strings, and then updateAddressFromLocation is
 * called. Errors are only logged and never touch ChooseAddress.
 */
package app.home.actions;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.prirara.wafierplus.ui.home.ChooseAddress;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseAddressPlaceListener implements PlaceSelectionListener {
    public final ChooseAddress chooseAddress;

    public ChooseAddressPlaceListener(ChooseAddress chooseAddress) {
        this.chooseAddress = chooseAddress;
    }

    @Override
    public void onError(Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only logs the status under the tag com. The address fields stay as they were.
        Log.i("com", Intrinsics.stringPlus("An error occurred: ", status));
    }

    @Override
    public void onPlaceSelected(Place place) {
        Intrinsics.checkNotNullParameter(place, "place");
        LatLng latLng = place.getLatLng();
        // A place without coordinates throws here, before either setter runs, so ChooseAddress
        // keeps its previous pair.
        Intrinsics.checkNotNull(latLng);
        // Both coordinates are set before updateAddressFromLocation runs, so it sees the new pair.
        this.chooseAddress.setLatitude(String.valueOf(latLng.latitude));
        this.chooseAddress.setLongitude(String.valueOf(latLng.longitude));
        this.chooseAddress.updateAddressFromLocation();
    }
}
