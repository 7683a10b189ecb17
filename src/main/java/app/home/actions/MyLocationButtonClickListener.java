/*
 * Keeps the ChooseAddress screen for use as the GoogleMap listener called when the my-location
 * button is tapped.
 */
package app.home.actions;

import com.google.android.gms.maps.GoogleMap;
import com.prirara.wafierplus.ui.home.ChooseAddress;

public final class MyLocationButtonClickListener implements GoogleMap.OnMyLocationButtonClickListener {
    public final ChooseAddress chooser;

    public MyLocationButtonClickListener(ChooseAddress chooser) {
        this.chooser = chooser;
    }
}
