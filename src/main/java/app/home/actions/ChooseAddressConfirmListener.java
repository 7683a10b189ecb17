/*
 * Returns a picked location to whatever started ChooseAddress: once a latitude has been set, the
 * click packs latitude, longitude and address into an Intent, sets it as the result with code 51
 * and finishes the screen.
 */
package app.home.actions;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.home.ChooseAddress;

public final class ChooseAddressConfirmListener implements View.OnClickListener {
    public final ChooseAddress chooser;

    public ChooseAddressConfirmListener(ChooseAddress chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(View view) {
        // An empty latitude string means no location has been found yet, so the click does nothing
        // and the screen stays open.
        if (!Intrinsics.areEqual(chooser.getLatitude(), "")) {
            Intent intent = new Intent();
            intent.putExtra("lat", chooser.getLatitude());
            intent.putExtra("lang", chooser.getLongitude());
            intent.putExtra("address", chooser.getAddress());
            chooser.setResult(51, intent);
            chooser.finish();
        }
    }
}
