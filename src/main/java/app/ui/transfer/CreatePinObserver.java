/*
 * Reflects a PIN-creation request, delivered as a Resource through LiveData, onto the MyWallet
 * screen. Each state change toggles the progress_offers view. On success the observer reads the
 * reply body's own status code and shows the server's error or message as a toast. Only a 200
 * makes it call back into the activity to reload the wallet.
 */
package app.ui.transfer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.wallet.MyWallet;

/**
 * Handles the Resource like the other wallet observers: LOADING shows the progress
 * view, ERROR logs and hides it, and SUCCESS hides it and reports.
 */
public final class CreatePinObserver implements androidx.lifecycle.Observer {
    /**
     * The screen whose progress view is toggled; it is also the toast's context and gets the
     * wallet reload.
     */
    public final MyWallet activity;

    public CreatePinObserver(MyWallet wallet) {
        this.activity = wallet;
    }

    @Override
    public final void onChanged(Object value) {
        // The Observer is implemented raw, so the value arrives as Object and is cast here; a null
        // value changes nothing.
        Resource resource = (Resource)value;
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    Log.e("error", String.valueOf(resource.message));
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    ((LinearLayout)activity.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                    ApiResponse response = (ApiResponse)resource.data;
                    Intrinsics.checkNotNull(response);
                    Integer status = response.getStatus();
                    // A missing status counts as failure. A status of 200 shows msg and reloads
                    // the wallet, while any other value, such as 401 or null, only shows error.
                    if (status == null || status.intValue() != 200) {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getError(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, ((ApiResponse)resource.data).getMsg(), Toast.LENGTH_LONG).show();
                        activity.loadWalletActivity();
                    }
                    break;
            }
        }

    }
}
