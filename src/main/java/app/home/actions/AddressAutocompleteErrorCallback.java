package app.home.actions;

import com.google.android.gms.maps.GoogleMap;
import com.prirara.wafierplus.ui.home.ChooseAddress;

/**
 * Only carries the ChooseAddress reference and declares no methods of its own.
 */
public final class AddressAutocompleteErrorCallback implements GoogleMap.OnMyLocationButtonClickListener {
    public final ChooseAddress chooser;

    public AddressAutocompleteErrorCallback(ChooseAddress chooser) {
        this.chooser = chooser;
    }
}
