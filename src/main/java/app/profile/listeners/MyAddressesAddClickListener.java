/*
 * Opens the AddNewAddress page from MyAddresses when clicked, passing the extra "type" with the
 * string value "1" in the intent Anko builds.
 */
package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.AddNewAddress;
import com.prirara.wafierplus.ui.morepages.MyAddresses;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class MyAddressesAddClickListener implements View.OnClickListener {
    public final MyAddresses activity;

    public MyAddressesAddClickListener(MyAddresses page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        // This is a plain startActivity, so no result returns to MyAddresses.
        activity.startActivity(AnkoInternals.createIntent(activity, AddNewAddress.class, new Pair[]{new Pair<>("type", "1")}));
    }
}
