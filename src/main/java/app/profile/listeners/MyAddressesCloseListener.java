/*
 * Closes the MyAddresses page it was built with by calling finish on it whenever the attached view
 * is clicked.
 */
package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.MyAddresses;

public final class MyAddressesCloseListener implements View.OnClickListener {
    public final MyAddresses activity;

    public MyAddressesCloseListener(MyAddresses page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
