/*
 * Places a phone call to the driver of OrderAdapter's last order from the TrackOrder screen, first
 * asking for the CALL_PHONE permission when it is missing.
 */
package app.orders.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prirara.wafierplus.network.models.OrdersModel;
import com.prirara.wafierplus.ui.orders.TrackOrder;

import app.cart.adapter2.OrderAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallDriverListener implements View.OnClickListener {
    public final TrackOrder trackOrder;

    @Override
    public final void onClick(View view) {
        // The call is placed only on the branch where the CALL_PHONE permission is granted. The other
        // branch never calls, so the user must tap again once allowed.
        if (ContextCompat.checkSelfPermission(trackOrder, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            // TrackOrder receives request code 42 in its permission-result callback for this
            // request.
            ActivityCompat.requestPermissions(trackOrder, new String[]{"android.permission.CALL_PHONE"}, 42);
        } else {
            OrdersModel ordersModel = OrderAdapter.lastOrder;
            if (ordersModel != null) {
                // The number is prefixed with "tel:", so a phone of 12345 gives "tel:12345", and
                // ACTION_CALL then dials it directly.
                Uri phoneUri = Uri.parse(Intrinsics.stringPlus("tel:", ordersModel.getDriver_phone()));
                trackOrder.startActivity(new Intent("android.intent.action.CALL", phoneUri));
                return;
            }
            // With no last order, the tap throws UninitializedPropertyAccessException instead of
            // dialing.
            Intrinsics.throwUninitializedPropertyAccessException("orderModel");
            throw null;
        }
    }

    public CallDriverListener(TrackOrder trackOrder) {
        this.trackOrder = trackOrder;
    }
}
