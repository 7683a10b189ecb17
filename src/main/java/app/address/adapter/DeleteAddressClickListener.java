/*
 * Handles a tap on an address row's delete control. It publishes the row's address through the
 * static AddressAdapter.address field, then calls the delete callback held statically by
 * MyAddresses, which takes no argument. If that callback was never set, the click throws instead
 * of doing nothing.
 */
package app.address.adapter;

import android.view.View;

import com.prirara.wafierplus.network.models.AddressModel;
import com.prirara.wafierplus.ui.morepages.MyAddresses;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAddressClickListener implements View.OnClickListener {
    public final AddressModel address;

    public DeleteAddressClickListener(AddressModel address) {
        this.address = address;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This must run before the callback, because the handler gets no parameter and this shared
        // field is the only place that says which address was tapped.
        AddressAdapter.address = this.address;
        MyAddresses.DeleteAddressListener addressListener = MyAddresses.deleteAddressListener;
        if (addressListener != null) {
            addressListener.onDeleteAddress();
        } else {
            // This helper always throws UninitializedPropertyAccessException, so the throw on the
            // next line never runs.
            Intrinsics.throwUninitializedPropertyAccessException("dltet");
            throw null;
        }
    }
}
