/*
 * Opens ChooseAddress for result with request code 51 after setting addressType to "0". The
 * from-address button uses the same code with "1", so addressType is the only difference between
 * the two launches.
 */
package app.ui.magicorder;

import android.view.View;

import com.prirara.wafierplus.ui.home.ChooseAddress;
import com.prirara.wafierplus.ui.magic.MagicOrder;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final  class ChooseToAddressClickListener implements View.OnClickListener {

    public ChooseToAddressClickListener( MagicOrder activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.addressType = "0";
        AnkoInternals.internalStartActivityForResult(activity, ChooseAddress.class, 51,new Pair[0]);
    }

    public final MagicOrder activity;
}
