/*
 * Sets the AddNewAddress type to "work" on click and restyles the four address-type slots, giving
 * roundaddres to the work slot only.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.morepages.AddNewAddress;

import app.ui.helpers.UiHelper;

public final class AddressWorkClickListener implements View.OnClickListener {
    public final AddNewAddress activity;

    public AddressWorkClickListener(AddNewAddress page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        // The chained call below runs innermost first: grayborder goes with address_home,
        // roundaddres with address_work, grayborder with address_unversity, and the final
        // setBackground gives address_other grayborder.
        activity.setType("work");
        // Highlight the selected address type and reset the others
        ((RelativeLayout) UiHelper.setBackgroundAndFind(activity, R.drawable.grayborder, (RelativeLayout) UiHelper.setBackgroundAndFind(activity, R.drawable.roundaddres, (RelativeLayout) UiHelper.setBackgroundAndFind(activity, R.drawable.grayborder, (RelativeLayout) activity.findViewById(R.id.address_home), R.id.address_work), R.id.address_unversity), R.id.address_other)).setBackground(activity.getResources().getDrawable(R.drawable.grayborder));
    }
}
