/*
 * Opens the AddNewAddress screen for the tapped row. The address is stored in the static
 * AddressAdapter.address field, and the adapter's context then starts the activity with a "type"
 * extra of "0". The intent carries only that extra, so the new screen can get the address only
 * through the shared field, which is why it is written first.
 */
package app.address.adapter;

import android.content.Context;
import android.view.View;

import com.prirara.wafierplus.network.models.AddressModel;
import com.prirara.wafierplus.ui.morepages.AddNewAddress;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class EditAddressClickListener implements View.OnClickListener {
    public final AddressModel address;
    public final AddressAdapter addressAdapter;

    public EditAddressClickListener(AddressModel address, AddressAdapter addressAdapter) {
        this.address = address;
        this.addressAdapter = addressAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddressAdapter.address = address;
        Context context = addressAdapter.context;
        // A null adapter context throws NullPointerException here, before any activity starts, but
        // after the shared address field has already been overwritten.
        Intrinsics.checkNotNull(context);
        Context context2 = addressAdapter.context;
        Intrinsics.checkNotNull(context2);
        context.startActivity(AnkoInternals.createIntent(context2, AddNewAddress.class, new Pair[]{new Pair<>("type", "0")}));
    }
}
