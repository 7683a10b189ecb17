package app.address.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prirara.wafierplus.ui.morepages.AddNewAddress;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Click listener for the "Add New Address" button.
 * Opens the AddNewAddress activity with type "1".
 */
public final class AddAddressClickListener implements View.OnClickListener {

    public final SelectAddressFragment fragment;

    public AddAddressClickListener(SelectAddressFragment selectAddressFragment) {
        this.fragment = selectAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        SelectAddressFragment selectAddressFragment = this.fragment;
        int code = SelectAddressFragment.ADDRESS_REQUEST_CODE;
        FragmentActivity requireActivity = selectAddressFragment.requireActivity();
        // The extra has key "type" and the String value "1", not an int.
        selectAddressFragment.startActivity(AnkoInternals.createIntent(requireActivity, AddNewAddress.class, new Pair[]{new Pair<>("type", "1")}));
    }
}
