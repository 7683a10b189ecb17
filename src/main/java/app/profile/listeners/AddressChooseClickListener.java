package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.home.ChooseAddress;
import com.prirara.wafierplus.ui.morepages.AddNewAddress;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Click handler on AddNewAddress that hands ChooseAddress.class and 51 to AnkoInternals.internalStartActivityForResult, with an
 * empty pair array.
 */
public final class AddressChooseClickListener implements View.OnClickListener {
    public final AddNewAddress activity;

    public AddressChooseClickListener(AddNewAddress page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        AnkoInternals.internalStartActivityForResult(activity, ChooseAddress.class, 51, new Pair[0]);
    }
}
