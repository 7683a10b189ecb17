/*
 * Keeps the ChooseAddress screen for use as the GoogleMap listener called when the my-location dot
 * is tapped.
 */
package app.home.actions;

import com.google.android.gms.maps.GoogleMap;
import com.prirara.wafierplus.ui.home.ChooseAddress;

public final class MyLocationClickListener implements GoogleMap.OnMyLocationClickListener {
    public final ChooseAddress chooser;

    public MyLocationClickListener(ChooseAddress chooser) {
        this.chooser = chooser;
    }
}
