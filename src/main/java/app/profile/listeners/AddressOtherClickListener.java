package app.profile.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.morepages.AddNewAddress;

import app.ui.helpers.UiHelper;

/**
 * Click handler on AddNewAddress that picks "Other" as the address type and moves the highlight to
 * its slot.
 */
public final class AddressOtherClickListener implements View.OnClickListener {
    public final AddNewAddress activity;

    public AddressOtherClickListener(AddNewAddress page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        // The four address listeners differ only in this string and in which slot gets
        // roundaddres, which here is the other slot.
        activity.setType("Other");
        // Highlight the selected address type and reset the others
        ((RelativeLayout) UiHelper.setBackgroundAndFind(activity, R.drawable.grayborder, (RelativeLayout) UiHelper.setBackgroundAndFind(activity, R.drawable.grayborder, (RelativeLayout) UiHelper.setBackgroundAndFind(activity, R.drawable.grayborder, (RelativeLayout) activity.findViewById(R.id.address_home), R.id.address_work), R.id.address_unversity), R.id.address_other)).setBackground(activity.getResources().getDrawable(R.drawable.roundaddres));
    }
}
