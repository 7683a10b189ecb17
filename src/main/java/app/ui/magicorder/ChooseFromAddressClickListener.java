/*
 * Opens ChooseAddress for result with request code 51 after setting addressType to "1". The
 * to-address button uses the same code with "0", so addressType is the only difference between the
 * two launches.
 */
package app.ui.magicorder;

import android.view.View;

import com.prirara.wafierplus.ui.home.ChooseAddress;
import com.prirara.wafierplus.ui.magic.MagicOrder;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final  class ChooseFromAddressClickListener implements View.OnClickListener {

    public final MagicOrder activity;


    public ChooseFromAddressClickListener( MagicOrder activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.addressType = "1";
        AnkoInternals.internalStartActivityForResult(activity, ChooseAddress.class, 51, new Pair[0]);
    }
}
