/*
 * Reacts to the address request that DeleteAddressCallback starts on MyAddresses, keyed on the
 * Resource load status. LOADING shows progress_address, and ERROR logs the message and hides it.
 * SUCCESS hides it, toasts the server message and, only when the ApiResponse status is 200, asks
 * the page to reload its address list.
 */
package app.profile.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.morepages.MyAddresses;

import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of an address action on MyAddresses.
 */
public final class AddressDeleteObserver implements Observer {
    public final MyAddresses activity;

    public AddressDeleteObserver(MyAddresses page) {
        this.activity = page;
    }

    @Override
    public final void onChanged(Object value) {
        // The raw Observer hands in an Object, so a value that is not a Resource throws a
        // ClassCastException here.
        Resource it = (Resource) value;
        if (it != null) {
            switch (it.status) {
                case ERROR:
                    // String.valueOf turns a null message into the text "null" rather than
                    // failing.
                    Log.e("error", String.valueOf(it.message));
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.GONE);
                    break;
                case LOADING:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    ((LinearLayout) activity.findViewById(R.id.progress_address)).setVisibility(View.GONE);
                    ApiResponse apiResponse = (ApiResponse) it.data;
                    // Throws if a success carries no data. The message is toasted for every
                    // response, whatever its status.
                    Intrinsics.checkNotNull(apiResponse);
                    Toast.makeText(activity, apiResponse.getMsg(), Toast.LENGTH_LONG).show();
                    // The data was checked above, so reading it again cannot be null; a null
                    // status skips the refresh, as does any code other than 200.
                    Integer status = ((ApiResponse) it.data).getStatus();
                    if (status != null && status == 200) {
                        activity.refreshAddresses();
                    }
            }

        }
    }
}
