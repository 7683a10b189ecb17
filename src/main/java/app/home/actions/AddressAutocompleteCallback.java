package app.home.actions;

import com.google.android.gms.maps.GoogleMap;
import com.prirara.wafierplus.ui.home.ChooseAddress;

/**
 * Only carries the ChooseAddress reference and declares no methods of its own.
 */
public final class AddressAutocompleteCallback implements GoogleMap.OnMyLocationClickListener {
    public final ChooseAddress chooser;

    public AddressAutocompleteCallback(ChooseAddress chooser) {
        this.chooser = chooser;
    }
}
